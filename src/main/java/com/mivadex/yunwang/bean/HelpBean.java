/*
 * Holds one help entry's id and title, both read-only.
 */
package com.mivadex.yunwang.bean;

public class HelpBean {

    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
