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

    public void setId(String id) {
        this.id = id;
    }

    public String getLogId() {
        return logId;
    }

    public void setLogId(String logId) {
        this.logId = logId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitlePic() {
        return titlePic;
    }

    public void setTitlePic(String titlePic) {
        this.titlePic = titlePic;
    }

    public String getAnnotation() {
        return annotation;
    }

    public void setAnnotation(String annotation) {
        this.annotation = annotation;
    }

    public String getGroupPic1() {
        return groupPic1;
    }

    public void setGroupPic1(String groupPic1) {
        this.groupPic1 = groupPic1;
    }

    public String getGroupPic2() {
        return groupPic2;
    }

    public void setGroupPic2(String groupPic2) {
        this.groupPic2 = groupPic2;
    }

    public String getGroupPic3() {
        return groupPic3;
    }

    public void setGroupPic3(String groupPic3) {
        this.groupPic3 = groupPic3;
    }

    public String getGroupPic4() {
        return groupPic4;
    }

    public void setGroupPic4(String groupPic4) {
        this.groupPic4 = groupPic4;
    }

    public String getGroupPic5() {
        return groupPic5;
    }

    public void setGroupPic5(String groupPic5) {
        this.groupPic5 = groupPic5;
    }

    public List<OptionListBean> getOptionList() {
        return optionList;
    }

    public void setOptionList(List<OptionListBean> optionList) {
        this.optionList = optionList;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public static class OptionListBean {

        private String id;
        private String optionTile;
        private String theGroup;
        private String isOk;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOptionTile() {
            return optionTile;
        }

        public void setOptionTile(String optionTile) {
            this.optionTile = optionTile;
        }

        public String getTheGroup() {
            return theGroup;
        }

        public void setTheGroup(String theGroup) {
            this.theGroup = theGroup;
        }

        public String getIsOk() {
            return isOk;
        }

        public void setIsOk(String isOk) {
            this.isOk = isOk;
        }
    }
}
