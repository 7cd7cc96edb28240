/*
 * Holds one shared record: when it was added, its score, and a sort code with its display name,
 * all kept as the server's strings.
 */
package com.mivadex.yunwang.bean;

public class MyShareBean {

    private String addDate;
    private String score;
    private String sort;
    private String sortName;

    public String getAddDate() {
        return addDate;
    }

    public String getScore() {
        return score;
    }

    public String getSort() {
        return sort;
    }

    public String getSortName() {
        return sortName;
    }
}
