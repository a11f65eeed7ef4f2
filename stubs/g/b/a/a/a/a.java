// Stand-in for RxAndroid's AndroidSchedulers (minified name used by the app).
package g.b.a.a.a;

import android.os.Handler;
import android.os.Looper;

import g.b.a.b.h;
import g.b.a.c.b;

import java.util.concurrent.TimeUnit;

public final class a {
    private a() {}

    private static final h MAIN = new h() {
        @Override
        public void scheduleDirect(Runnable r) {
            new Handler(Looper.getMainLooper()).post(r);
        }

        @Override
        public b schedulePeriodicallyDirect(Runnable r, long initialDelay, long period, TimeUnit unit) {
            Handler handler = new Handler(Looper.getMainLooper());
            long periodMillis = unit.toMillis(period);
            final class Periodic implements Runnable, b {
                volatile boolean disposed;

                @Override
                public void run() {
                    if (disposed) return;
                    r.run();
                    // Each run re-posts itself a period after it finishes, so ticks drift by the
                    // task's run time, unlike RxJava's drift-corrected periodic scheduling.
                    if (!disposed) handler.postDelayed(this, periodMillis);
                }

                @Override
                public void d() {
                    disposed = true;
                    handler.removeCallbacks(this);
                }

                @Override
                public boolean isDisposed() {
                    return disposed;
                }
            }
            Periodic task = new Periodic();
            handler.postDelayed(task, unit.toMillis(initialDelay));
            return task;
        }
    };

    /** mainThread: posts to a Handler on the main Looper. */
    public static h b() {
        return MAIN;
    }
}
