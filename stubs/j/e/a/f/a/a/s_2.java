// Stand-in for Play Core's AppUpdateInfo implementation (minified name used by the app).
package j.e.a.f.a.a;

public final class s_2 extends a {
    /** updateAvailability: 1 = not available, 2 = available. */
    public final int c;
    public final int availableVersionCode;

    public s_2(int availability, int availableVersionCode) {
        this.c = availability;
        this.availableVersionCode = availableVersionCode;
    }

    /** Both update types (0 flexible, 1 immediate) are allowed when an update is available. */
    @Override
    public Object a(c options) {
        boolean allowed = options != null && (options.type == 0 || options.type == 1);
        return c == 2 && allowed ? Integer.valueOf(availableVersionCode) : null;
    }
}
