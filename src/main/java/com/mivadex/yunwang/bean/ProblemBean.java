/*
 * Models one study-mode question: its text, title picture, annotation, sort code, difficulty, up
 * to five group pictures and a list of options. Each option carries its own id, text, group and
 * correctness, all as strings.
 */
package com.mivadex.yunwang.bean;

import java.util.List;

/**
 * 学习模式的一道题，保存时整题转成 JSON 发回服务器，所以保留服务器的全部字段
 */
public class ProblemBean {

    private String annotation;
    private String id;
    private String title;
    private String sort;
    private String groupPic1;
    private String groupPic2;
    private String groupPic3;
    private String groupPic4;
    private String groupPic5;
    private String difficultyDegree;
    /**
     * No getter reads theType, so the only thing that uses it is the JSON written from the whole
     * object.
     */
    private String theType;
    private String titlePic;
    private List<OptionListBean> optionList;

    public String getAnnotation() {
        return annotation;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSort() {
        return sort;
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

    public String getDifficultyDegree() {
        return difficultyDegree;
    }

    public String getTitlePic() {
        return titlePic;
    }

    public List<OptionListBean> getOptionList() {
        return optionList;
    }

    /**
     * Options are nested in the question, so they go back inside the same JSON.
     */
    public static class OptionListBean {

        private String id;
        private String optionTile;
        private String theGroup;
        private String isOk;
        /**
         * Like theType, problemId has no getter and is only carried along with the option.
         */
        private String problemId;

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
