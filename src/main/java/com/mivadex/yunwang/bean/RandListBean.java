/*
 * Holds one test record: when it was added, the score, and how many problems it covered, all as
 * strings.
 */
package com.mivadex.yunwang.bean;

public class RandListBean {

    private String addDate;
    private String score;
    private String problemNum;

    public String getAddDate() {
        return addDate;
    }

    public String getScore() {
        return score;
    }

    public String getProblemNum() {
        return problemNum;
    }
}
