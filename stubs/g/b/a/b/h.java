// Stand-in for RxJava's Scheduler (minified name used by the app).
package g.b.a.b;

import g.b.a.c.b;

import java.util.concurrent.TimeUnit;

public abstract class h {
    public abstract void scheduleDirect(Runnable r);

    public abstract b schedulePeriodicallyDirect(Runnable r, long initialDelay, long period, TimeUnit unit);
}
