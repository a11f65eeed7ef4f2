// Stand-in for Play Core's app-update component (minified name used by the app).
package j.e.a.f.a.a;

public final class v_2 {
    /** Provider of the one manager of this component. */
    public final Provider f;

    public v_2(i module) {
        f = new Provider(new b(module.context));
    }

    public static final class Provider {
        private final b manager;

        Provider(b manager) {
            this.manager = manager;
        }

        public b a() {
            return manager;
        }
    }
}
