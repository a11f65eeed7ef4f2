// Stand-in for RxJava's NotificationLite (minified name used by the app).
package g.b.a.f.h;

public enum c {
    COMPLETE;

    /** Error holder. */
    public static final class a {
        public final Throwable e;

        public a(Throwable e) {
            this.e = e;
        }
    }
}
