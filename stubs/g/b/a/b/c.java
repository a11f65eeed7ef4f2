// Stand-in for RxJava's Flowable (minified name used by the app); only its buffer size is used.
package g.b.a.b;

public abstract class c<T> {
    /** bufferSize */
    public static final int a = 128;
}
