// Stand-in for Play Core's AppUpdateInfo (minified name used by the app).
package j.e.a.f.a.a;

public abstract class a {
    /** Token for starting an update of the options' type, or null when no such update is allowed. */
    public abstract Object a(c options);
}
