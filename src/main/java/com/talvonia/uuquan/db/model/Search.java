package com.talvonia.uuquan.db.model;

import io.realm.RealmObject;

/**
 * One search term typed on the search screen; a row per search.
 */
public class Search extends RealmObject {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
