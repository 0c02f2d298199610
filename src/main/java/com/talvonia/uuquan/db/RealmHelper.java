package com.talvonia.uuquan.db;

import io.realm.Realm;

/**
 * One Realm for the app (the default one, set up by Realm.init in MyApplication), shared by the
 * screens that keep local data such as the search history.
 */
public class RealmHelper {
    private static RealmHelper instance;
    private final Realm realm;

    private RealmHelper() {
        realm = Realm.getDefaultInstance();
    }

    public static synchronized RealmHelper getInstance() {
        if (instance == null) {
            instance = new RealmHelper();
        }
        return instance;
    }

    public Realm getRealm() {
        return realm;
    }

    public static void beginTransaction() {
        getInstance().realm.beginTransaction();
    }

    public static void commitTransaction() {
        getInstance().realm.commitTransaction();
    }
}
