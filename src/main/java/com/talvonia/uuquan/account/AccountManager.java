/*
 * Stores one Account in a private SharedPreferences file named "AccountManager", reached through a
 * lazily created singleton. getAccount rebuilds an Account from the stored keys, and reads any
 * missing key as an empty string. saveAccount writes only non-empty fields, so a save merges with
 * what is already stored. logout wipes the whole file, after which every field reads back as "".
 */
package com.talvonia.uuquan.account;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.talvonia.uuquan.MyApplication;

public class AccountManager {

    // Sharedpreference里面的key的主键
    private final String TAG_NICKNAME = "nickname";
    private final String TAG_TOKEN = "token";
    private final String TAG_ACCESS_TOKEN = "access_token";
    private final String TAG_MOBILE = "mobile";
    private final String TAG_AVATAR = "avatar";
    private final String TAG_UUCODE = "uucode";
    private final String TAG_IS_AGENT = "is_agent";

    private final SharedPreferences mSp;

    /**
     * MyApplication.getContext() must already return a context when getInstance is first called,
     * because that call is what builds the instance.
     */
    private AccountManager() {
        this.mSp = MyApplication.getContext().getSharedPreferences("AccountManager", Context.MODE_PRIVATE);
    }

    /**
     * The holder class is initialised only when getInstance first touches it, and JVM class
     * initialisation makes that creation happen once even across threads.
     */
    private static class SingletonHolder {
        static final AccountManager INSTANCE = new AccountManager();
    }

    public static AccountManager getInstance() {
        return AccountManager.SingletonHolder.INSTANCE;
    }

    /**
     * 获取账户信息
     */
    public Account getAccount() {
        Account account = new Account();
        account.nickname = mSp.getString(TAG_NICKNAME, "");
        account.token = mSp.getString(TAG_TOKEN, "");
        account.access_token = mSp.getString(TAG_ACCESS_TOKEN, "");
        account.mobile = mSp.getString(TAG_MOBILE, "");
        account.avatar = mSp.getString(TAG_AVATAR, "");
        account.uucode = mSp.getString(TAG_UUCODE, "");
        account.is_agent = mSp.getString(TAG_IS_AGENT, "");
        return account;
    }

    /**
     * 保存账户信息
     */
    public void saveAccount(Account account) {
        // A null account writes nothing and leaves the stored values as they are.
        if (account == null) {
            return;
        }

        SharedPreferences.Editor editor = mSp.edit();
        // Each empty or null field is skipped. Saving an Account that carries only a new token
        // therefore keeps the stored nickname, mobile and the rest, and no single field can be
        // cleared this way; only logout removes values.
        if (!TextUtils.isEmpty(account.nickname)) {
            editor.putString(TAG_NICKNAME, account.nickname);
        }
        if (!TextUtils.isEmpty(account.token)) {
            editor.putString(TAG_TOKEN, account.token);
        }
        if (!TextUtils.isEmpty(account.access_token)) {
            editor.putString(TAG_ACCESS_TOKEN, account.access_token);
        }
        if (!TextUtils.isEmpty(account.mobile)) {
            editor.putString(TAG_MOBILE, account.mobile);
        }
        if (!TextUtils.isEmpty(account.avatar)) {
            editor.putString(TAG_AVATAR, account.avatar);
        }
        if (!TextUtils.isEmpty(account.uucode)) {
            editor.putString(TAG_UUCODE, account.uucode);
        }
        if (!TextUtils.isEmpty(account.is_agent)) {
            editor.putString(TAG_IS_AGENT, account.is_agent);
        }
        // apply updates the in-memory map at once and writes to disk in the background, so a
        // getAccount right after this already sees the new values.
        editor.apply();
    }

    /**
     * 退出登录
     */
    public void logout() {
        // clear drops every key in this file, tokens included.
        mSp.edit().clear().apply();
    }

}
