/*
 * Holds one user's profile and tokens as public string fields; getDbName returns the fixed text
 * "db_".
 */
package com.talvonia.uuquan.account;

public class Account {
    public String nickname;
    public String token;
    public String access_token;
    public String mobile;
    public String avatar;
    public String uucode;
    public String is_agent;

    public String getDbName() {
        return "db_";
    }
}
