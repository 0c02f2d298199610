package com.talvonia.uuquan.module.mine.entity;

import com.talvonia.uuquan.base.BaseBean;
import java.util.List;

/**
 * A notice shown by UUNoticeDialog (image/json/notice2.json, notice3.json). type is set by the
 * screen to tell which notice it is; id goes back to the server when the user agrees.
 */
public class NoticeBean extends BaseBean {
    private String id;
    private String title;
    private List<String> content;
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getContent() {
        return content;
    }

    public void setContent(List<String> content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
