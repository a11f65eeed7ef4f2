// Stand-in for Firebase Crashlytics' FirebaseCrashlytics: records exceptions locally, sends nothing.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseCrashlytics {
    /** Every throwable recorded, in order (for tests to inspect). */
    public final List<Throwable> recorded = new CopyOnWriteArrayList<>();

    protected FirebaseCrashlytics() {}

    /** The one shared instance (the same object as j.e.b.l.e.a()). */
    public static FirebaseCrashlytics getInstance() {
        return j.e.b.l.e.a();
    }

    public void recordException(Throwable throwable) {
        recorded.add(throwable);
        Log.w("FirebaseCrashlytics", "recordException", throwable);
    }
}
