// Stand-in for AndroidX BackStackRecord (minified name used by the app).
package p.l.d;

public final class a extends k0 {
    public a(c0 manager) {
        super(manager);
    }
}
