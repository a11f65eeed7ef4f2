// Stand-in for Play Core's TaskExecutors (minified name used by the app).
package j.e.a.f.a.h;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class d {
    private d() {}

    /** MAIN_THREAD: posts to a Handler on the main Looper. */
    public static final Executor a = r -> new Handler(Looper.getMainLooper()).post(r);
}
