// Stand-in for RxJava's Single operators (SingleMap, SingleObserveOn, SingleSubscribeOn, ...) behind g.b.a.b.i.
package g.b.a.f.e.c;

import g.b.a.b.h;
import g.b.a.b.i;
import g.b.a.b.k;
import g.b.a.c.b;

import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class SingleOperators {
    private SingleOperators() {}

    /** Passes every signal on to down; operators override the ones they change. */
    static class Pass<T> implements k<T> {
        final k down;

        Pass(k down) {
            this.down = down;
        }

        @Override
        public void onSubscribe(b d) {
            down.onSubscribe(d);
        }

        @Override
        public void onSuccess(T t) {
            down.onSuccess(t);
        }

        @Override
        public void onError(Throwable e) {
            down.onError(e);
        }
    }

    public static <T> T blockingGet(i<T> source) {
        CountDownLatch latch = new CountDownLatch(1);
        Object[] box = new Object[2];
        source.subscribe(new k<T>() {
            @Override
            public void onSubscribe(b d) {}

            @Override
            public void onSuccess(T t) {
                box[0] = t;
                latch.countDown();
            }

            @Override
            public void onError(Throwable e) {
                box[1] = e;
                latch.countDown();
            }
        });
        try {
            // Unlike RxJava, an interrupt leaves the upstream undisposed.
            latch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new RuntimeException(e);
        }
        Throwable error = (Throwable) box[1];
        if (error instanceof RuntimeException) throw (RuntimeException) error;
        if (error instanceof Error) throw (Error) error;
        if (error != null) throw new RuntimeException(error);
        return (T) box[0];
    }

    public static <T> i<T> observeOn(i<T> source, h scheduler) {
        return new i<T>() {
            @Override
            protected void subscribeActual(k<? super T> observer) {
                source.subscribe(new Pass<T>(observer) {
                    @Override
                    public void onSuccess(T t) {
                        // Delivery is scheduled and runs even after dispose, where RxJava's
                        // SingleObserveOn would cancel it.
                        scheduler.scheduleDirect(() -> down.onSuccess(t));
                    }

                    @Override
                    public void onError(Throwable e) {
                        scheduler.scheduleDirect(() -> down.onError(e));
                    }
                });
            }
        };
    }

    public static <T> i<T> subscribeOn(i<T> source, h scheduler) {
        return new i<T>() {
            @Override
            protected void subscribeActual(k<? super T> observer) {
                b.Ref upstream = new b.Ref();
                observer.onSubscribe(upstream);
                scheduler.scheduleDirect(() -> {
                    if (upstream.isDisposed()) return;
                    source.subscribe(new Pass<T>(observer) {
                        @Override
                        public void onSubscribe(b d) {
                            upstream.setOnce(d);
                        }
                    });
                });
            }
        };
    }

    /** Consumer subscriber: at most one of the two consumers runs, and none after dispose. */
    public static <T> b.Ref subscribe(i<T> source, g.b.a.e.b onSuccess, g.b.a.e.b onError) {
        Objects.requireNonNull(onSuccess, "onSuccess is null");
        Objects.requireNonNull(onError, "onError is null");
        b.Ref upstream = new b.Ref();
        source.subscribe(new k<T>() {
            @Override
            public void onSubscribe(b d) {
                upstream.setOnce(d);
            }

            @Override
            public void onSuccess(T t) {
                if (upstream.finish()) accept(onSuccess, t);
            }

            @Override
            public void onError(Throwable e) {
                // Errors arriving after finish or dispose, and errors thrown by either consumer in
                // accept, are printed instead of going to RxJavaPlugins.onError as in RxJava.
                if (upstream.finish()) accept(onError, e);
                else e.printStackTrace();
            }
        });
        return upstream;
    }

    static void accept(g.b.a.e.b consumer, Object value) {
        try {
            consumer.a(value);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static <T, R> i<R> map(i<T> source, g.b.a.e.c mapper) {
        return new i<R>() {
            @Override
            protected void subscribeActual(k<? super R> observer) {
                source.subscribe(new Pass<T>(observer) {
                    @Override
                    public void onSuccess(T t) {
                        Object mapped;
                        try {
                            // Unlike RxJava, fatal errors such as VirtualMachineError thrown by
                            // the mapper are also sent to onError rather than rethrown.
                            mapped = Objects.requireNonNull(mapper.a(t), "The mapper function returned a null value.");
                        } catch (Throwable e) {
                            down.onError(e);
                            return;
                        }
                        down.onSuccess(mapped);
                    }
                });
            }
        };
    }

    public static <T> i<T> onErrorReturn(i<T> source, g.b.a.e.c mapper) {
        return new i<T>() {
            @Override
            protected void subscribeActual(k<? super T> observer) {
                source.subscribe(new Pass<T>(observer) {
                    @Override
                    public void onError(Throwable e) {
                        Object value;
                        try {
                            value = Objects.requireNonNull(mapper.a(e), "Value supplied was null");
                        } catch (Throwable ex) {
                            // RxJava sends a CompositeException of both errors; here the thrown
                            // error is sent with the original added as suppressed, and fatal
                            // errors are not rethrown.
                            ex.addSuppressed(e);
                            down.onError(ex);
                            return;
                        }
                        down.onSuccess(value);
                    }
                });
            }
        };
    }

    /** Runs the action once, after the result is delivered or on dispose. */
    public static <T> i<T> doFinally(i<T> source, g.b.a.e.a action) {
        return new i<T>() {
            @Override
            protected void subscribeActual(k<? super T> observer) {
                AtomicBoolean ran = new AtomicBoolean();
                Runnable runOnce = () -> {
                    if (ran.compareAndSet(false, true)) {
                        try {
                            action.run();
                        } catch (Throwable e) {
                            // Errors from the action are printed here, not passed to
                            // RxJavaPlugins.onError.
                            e.printStackTrace();
                        }
                    }
                };
                source.subscribe(new Pass<T>(observer) {
                    @Override
                    public void onSubscribe(b upstream) {
                        down.onSubscribe(new b() {
                            @Override
                            public void d() {
                                upstream.d();
                                runOnce.run();
                            }

                            @Override
                            public boolean isDisposed() {
                                return upstream.isDisposed();
                            }
                        });
                    }

                    @Override
                    public void onSuccess(T t) {
                        down.onSuccess(t);
                        runOnce.run();
                    }

                    @Override
                    public void onError(Throwable e) {
                        down.onError(e);
                        runOnce.run();
                    }
                });
            }
        };
    }
}
