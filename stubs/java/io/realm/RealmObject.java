// Stand-in for Realm (io.realm), which is not served here in a form that runs: realm-android needs
// its Gradle plugin and Android native code. The base class of the app's stored models.
package io.realm;

public abstract class RealmObject {
}
