// Stand-in for Realm (io.realm), which is not served here in a form that runs: realm-android needs
// its Gradle plugin and Android native code. A query over the rows of one model class.
package io.realm;

public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final Class<E> clazz;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    /** Every row of the class, as a live list: it always shows the rows stored now. */
    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, clazz);
    }
}
