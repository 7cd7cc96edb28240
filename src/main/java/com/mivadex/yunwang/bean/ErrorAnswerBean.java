/*
 * Carries one wrongly answered question: its text and picture, an annotation, up to five group
 * pictures and its options, along with the log id and a client-side flag. OptionListBean describes
 * a single option. Every field of both types is a String as sent, and select is the only writable
 * one.
 */
package com.mivadex.yunwang.bean;

import java.util.List;

/**
 * logId 为错题记录 id；select 只在客户端使用，表示已答对
 */
public class ErrorAnswerBean {

    private String id;
    private String logId;
    private String title;
    private String titlePic;
    private String annotation;
    private String groupPic1;
    private String groupPic2;
    private String groupPic3;
    private String groupPic4;
    private String groupPic5;
    private List<OptionListBean> optionList;
    private boolean select;

    public String getId() {
        return id;
    }

    public String getLogId() {
        return logId;
    }

    public String getTitle() {
        return title;
    }

    public String getTitlePic() {
        return titlePic;
    }

    public String getAnnotation() {
        return annotation;
    }

    public String getGroupPic1() {
        return groupPic1;
    }

    public String getGroupPic2() {
        return groupPic2;
    }

    public String getGroupPic3() {
        return groupPic3;
    }

    public String getGroupPic4() {
        return groupPic4;
    }

    public String getGroupPic5() {
        return groupPic5;
    }

    public List<OptionListBean> getOptionList() {
        return optionList;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Has the same fields as ProblemBean.OptionListBean except problemId, but it is a separate
     * type, so one can't be assigned to the other.
     */
    public static class OptionListBean {

        private String id;
        private String optionTile;
        private String theGroup;
        /**
         * Kept as the server's text, so callers compare strings rather than reading a boolean.
         */
        private String isOk;

        public String getId() {
            return id;
        }

        public String getOptionTile() {
            return optionTile;
        }

        public String getTheGroup() {
            return theGroup;
        }

        public String getIsOk() {
            return isOk;
        }
    }
}
