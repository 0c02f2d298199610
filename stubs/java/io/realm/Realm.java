// Stand-in for Realm (io.realm), which is not served here in a form that runs: realm-android needs
// its Gradle plugin and Android native code. An in-memory store, kept for the life of the process: rows per model class, written only
// inside a transaction, rolled back when a transaction fails or is cancelled.
package io.realm;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm {
    public interface Transaction {
        void execute(Realm realm);
    }

    private static final Object LOCK = new Object();
    private static Context sContext;
    private static Realm sDefault;

    private final Map<Class<?>, List<RealmObject>> tables = new HashMap<>();
    private Map<Class<?>, List<RealmObject>> snapshot;

    private Realm() {
    }

    public static void init(Context context) {
        synchronized (LOCK) {
            sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public static Realm getDefaultInstance() {
        synchronized (LOCK) {
            if (sContext == null) {
                throw new IllegalStateException("Call Realm.init(Context) before using Realm.");
            }
            if (sDefault == null) {
                sDefault = new Realm();
            }
            return sDefault;
        }
    }

    @SuppressWarnings("unchecked")
    <E extends RealmObject> List<E> rowsOf(Class<E> clazz) {
        synchronized (tables) {
            List<RealmObject> rows = tables.get(clazz);
            if (rows == null) {
                rows = new ArrayList<>();
                tables.put(clazz, rows);
            }
            return (List<E>) rows;
        }
    }

    void checkInTransaction() {
        if (!isInTransaction()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    public boolean isInTransaction() {
        return snapshot != null;
    }

    public void beginTransaction() {
        if (isInTransaction()) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        Map<Class<?>, List<RealmObject>> copy = new HashMap<>();
        synchronized (tables) {
            for (Map.Entry<Class<?>, List<RealmObject>> e : tables.entrySet()) {
                copy.put(e.getKey(), new ArrayList<>(e.getValue()));
            }
        }
        snapshot = copy;
    }

    public void commitTransaction() {
        checkInTransaction();
        snapshot = null;
    }

    /** Puts the rows back as they were when the transaction began. */
    public void cancelTransaction() {
        checkInTransaction();
        synchronized (tables) {
            tables.clear();
            tables.putAll(snapshot);
        }
        snapshot = null;
    }

    /** Runs the transaction and commits it; if it throws, nothing it did is kept. */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException | Error e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    /** Adds a new, empty row of the class and returns it; only inside a transaction. */
    public <E extends RealmObject> E createObject(Class<E> clazz) {
        checkInTransaction();
        E row = newInstance(clazz);
        rowsOf(clazz).add(row);
        return row;
    }

    /** Detached copies of the rows: they stay readable whatever happens to the rows later. */
    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> rows) {
        List<E> out = new ArrayList<>();
        for (E row : rows) {
            out.add(copyOf(row));
        }
        return out;
    }

    private static <E> E newInstance(Class<E> clazz) {
        try {
            Constructor<E> c = clazz.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(clazz.getName() + " needs a no-argument constructor", e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends RealmObject> E copyOf(E row) {
        Class<E> clazz = (Class<E>) row.getClass();
        E copy = newInstance(clazz);
        for (Class<?> c = clazz; c != null && c != RealmObject.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers())) continue;
                try {
                    f.setAccessible(true);
                    f.set(copy, f.get(row));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return copy;
    }
}
