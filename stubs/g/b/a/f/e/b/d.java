// Stand-in for RxJava's ObservableObserveOn (minified name used by the app).
package g.b.a.f.e.b;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

/** Delivers the source's signals on the scheduler, one at a time and in order. */
public final class d<T> extends g.b.a.b.e<T> {
    final g.b.a.b.e<T> source;
    final g.b.a.b.h scheduler;

    /**
     * delayError and bufferSize are ignored; an error always waits behind queued items, while
     * RxJava without delayError drops them and signals the error first.
     */
    public d(g.b.a.b.e<T> source, g.b.a.b.h scheduler, boolean delayError, int bufferSize) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(g.b.a.b.g<? super T> observer) {
        source.a(new On<T>(observer, scheduler));
    }

    static final class On<T> implements g.b.a.b.g<T>, Runnable {
        final g.b.a.b.g<? super T> downstream;
        final g.b.a.b.h scheduler;
        final ConcurrentLinkedQueue<Object> queue = new ConcurrentLinkedQueue<>();
        final AtomicInteger pending = new AtomicInteger();

        On(g.b.a.b.g<? super T> downstream, g.b.a.b.h scheduler) {
            this.downstream = downstream;
            this.scheduler = scheduler;
        }

        @Override
        public void onSubscribe(g.b.a.c.b d) {
            // Disposing does not drop signals already queued, unlike RxJava.
            downstream.onSubscribe(d);
        }

        @Override
        public void onNext(T t) {
            signal(t);
        }

        @Override
        public void onError(Throwable e) {
            signal(new g.b.a.f.h.c.a(e));
        }

        @Override
        public void onComplete() {
            signal(g.b.a.f.h.c.COMPLETE);
        }

        void signal(Object value) {
            queue.offer(value);
            if (pending.getAndIncrement() == 0) scheduler.scheduleDirect(this);
        }

        /** Drains on the scheduler: one queued signal per pending count. */
        @Override
        @SuppressWarnings("unchecked")
        public void run() {
            do {
                Object value = queue.poll();
                if (value == g.b.a.f.h.c.COMPLETE) {
                    downstream.onComplete();
                } else if (value instanceof g.b.a.f.h.c.a) {
                    downstream.onError(((g.b.a.f.h.c.a) value).e);
                } else {
                    downstream.onNext((T) value);
                }
            } while (pending.decrementAndGet() != 0);
        }
    }
}
