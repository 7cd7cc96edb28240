/*
 * Holds one answer category from the server with its id, name and picture, plus a flag that only
 * setSelect changes.
 */
package com.mivadex.yunwang.bean;

/**
 * select 只在客户端使用，表示是否选中
 */
public class AnswerTypeBean {

    private String id;
    private String sortName;
    private String picture;
    private boolean select;

    public String getId() {
        return id;
    }

    public String getSortName() {
        return sortName;
    }

    public String getPicture() {
        return picture;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
