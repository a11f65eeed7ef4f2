// Stand-in for RxJava's Functions (minified name used by the app).
package g.b.a.f.b;

public final class a {
    private a() {}

    /** ON_ERROR_MISSING: prints the unhandled error. */
    public static final g.b.a.e.b<Throwable> d =
            e -> new IllegalStateException("The exception was not handled due to missing onError handler", e).printStackTrace();

    /** EMPTY_ACTION */
    public static final g.b.a.e.a b = () -> {};

    /** emptyConsumer */
    public static final g.b.a.e.b<Object> c = value -> {};
}
