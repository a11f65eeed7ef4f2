// Stand-in for Play Core's AppUpdateOptions (minified name used by the app).
package j.e.a.f.a.a;

public final class c {
    /** AppUpdateType: 0 flexible, 1 immediate. */
    public final int type;

    private c(int type) {
        this.type = type;
    }

    /** defaultOptions */
    public static c a(int type) {
        return new c(type);
    }
}
