/*
 * Holds username, gender and avatar, each marked @Expose for Gson serialization.
 */
package com.talvonia.uuquan.module.mine.view;

import com.google.gson.annotations.Expose;

public class ChangeUserInfoRequsetBean {
    @Expose
    public String username;
    @Expose
    public String gender;
    @Expose
    public String avatar;
}
