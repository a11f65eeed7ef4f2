// Stand-in for RxJava's Schedulers (minified name used by the app).
package g.b.a.g;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class a {
    private a() {}

    /**
     * Fixed at two threads, where RxJava's computation scheduler by default sizes its pool to the
     * number of available processors.
     */
    private static final ScheduledExecutorService COMPUTATION =
            Executors.newScheduledThreadPool(2, daemon("RxComputationThreadPool-"));

    /** io: cached pool of daemon threads (periodic tasks run on the computation threads). */
    public static final g.b.a.b.h b =
            new Pool(Executors.newCachedThreadPool(daemon("RxCachedThreadScheduler-")));

    /** computation: scheduled pool of 2 daemon threads. */
    public static final g.b.a.b.h a_5 = new Pool(COMPUTATION);

    private static ThreadFactory daemon(String prefix) {
        AtomicInteger count = new AtomicInteger();
        return r -> {
            Thread thread = new Thread(r, prefix + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        };
    }

    /** Prints what a task throws (a scheduled pool would otherwise swallow it). */
    private static Runnable guard(Runnable r) {
        return () -> {
            try {
                r.run();
            } catch (RuntimeException | Error e) {
                e.printStackTrace();
                throw e;
            }
        };
    }

    static final class Pool extends g.b.a.b.h {
        final ExecutorService executor;

        Pool(ExecutorService executor) {
            this.executor = executor;
        }

        @Override
        public void scheduleDirect(Runnable r) {
            executor.execute(guard(r));
        }

        @Override
        public g.b.a.c.b schedulePeriodicallyDirect(Runnable r, long initialDelay, long period, TimeUnit unit) {
            ScheduledFuture<?> future = COMPUTATION.scheduleAtFixedRate(guard(r), initialDelay, period, unit);
            return new g.b.a.c.b() {
                @Override
                public void d() {
                    future.cancel(false);
                }

                @Override
                public boolean isDisposed() {
                    return future.isCancelled();
                }
            };
        }
    }
}
