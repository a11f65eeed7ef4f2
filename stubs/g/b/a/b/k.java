// Stand-in for RxJava's SingleObserver (minified name used by the app).
package g.b.a.b;

import g.b.a.c.b;

public interface k<T> {
    void onSubscribe(b d);

    void onSuccess(T t);

    void onError(Throwable e);
}
