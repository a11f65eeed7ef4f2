// Stand-in for Firebase Crashlytics' FirebaseCrashlytics: records exceptions locally, sends nothing.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    /** Every throwable recorded, in order (for tests to inspect). */
    public final List<Throwable> recorded = new CopyOnWriteArrayList<>();

    private FirebaseCrashlytics() {}

    /** The one shared instance. */
    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        recorded.add(throwable);
        Log.w("FirebaseCrashlytics", "recordException", throwable);
    }
}
