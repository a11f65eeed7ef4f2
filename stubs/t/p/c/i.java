// Stand-in for Kotlin's Lambda base class (minified name used by the app).
package t.p.c;

/**
 * Not a kotlin.jvm.internal.Lambda: that one is a kotlin.Function&lt;R&gt;, which would clash with the
 * Function1&lt;P, Boolean&gt; of the app's subclasses that extend this raw type and implement t.p.b.l.
 */
public abstract class i {
    public final int arity;

    public i(int arity) {
        this.arity = arity;
    }
}
