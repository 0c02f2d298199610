// Stand-in for Realm (io.realm), which is not served here in a form that runs: realm-android needs
// its Gradle plugin and Android native code. A live list of the rows of one model class.
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final Realm realm;
    private final Class<E> clazz;

    RealmResults(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    private List<E> rows() {
        return realm.rowsOf(clazz);
    }

    @Override
    public E get(int index) {
        return rows().get(index);
    }

    @Override
    public int size() {
        return rows().size();
    }

    /** Deletes every row these results show; only inside a transaction. */
    public boolean deleteAllFromRealm() {
        realm.checkInTransaction();
        List<E> rows = rows();
        boolean any = !rows.isEmpty();
        rows.clear();
        return any;
    }
}
