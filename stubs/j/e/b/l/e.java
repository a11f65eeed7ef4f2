// Stand-in for FirebaseCrashlytics (minified name used by the app).
package j.e.b.l;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class e extends FirebaseCrashlytics {
    private static final e INSTANCE = new e();

    private e() {}

    /** getInstance */
    public static e a() {
        return INSTANCE;
    }

    /** recordException */
    public void b(Throwable throwable) {
        recordException(throwable);
    }
}
