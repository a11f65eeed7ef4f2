// Stand-in for RxJava's BehaviorSubject (minified name used by the app); only the current value is kept.
package g.b.a.h;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class a<T> {
    /** Current value: a plain value, or NotificationLite COMPLETE / error holder once terminated. */
    public final AtomicReference<Object> e_3 = new AtomicReference<>();

    /** create */
    public static <T> a<T> f() {
        return new a<>();
    }

    /** onNext: becomes the current value unless terminated. */
    public void h(T value) {
        Objects.requireNonNull(value, "onNext called with null.");
        e_3.getAndUpdate(current -> current == g.b.a.f.h.c.COMPLETE || current instanceof g.b.a.f.h.c.a ? current : value);
    }
}
