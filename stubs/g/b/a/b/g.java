// Stand-in for RxJava's Observer (minified name used by the app).
package g.b.a.b;

import g.b.a.c.b;

public interface g<T> {
    void onSubscribe(b d);

    void onNext(T t);

    void onError(Throwable e);

    void onComplete();
}
