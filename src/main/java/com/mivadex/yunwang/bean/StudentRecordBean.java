/*
 * Holds one category line of a study record: its picture, its name and how many problems were
 * done, all as strings.
 */
package com.mivadex.yunwang.bean;

public class StudentRecordBean {

    private String picture;
    private String sortName;
    private String problemNum;

    public String getPicture() {
        return picture;
    }

    public String getSortName() {
        return sortName;
    }

    public String getProblemNum() {
        return problemNum;
    }
}
