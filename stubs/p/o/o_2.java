// Stand-in for AndroidX MutableLiveData (minified name used by the app).
package p.o;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class o_2<T> {
    private static final Object NOT_SET = new Object();

    private Object value = NOT_SET;
    private int version = -1;
    private final List<ObserverWrapper> observers = new CopyOnWriteArrayList<>();

    public o_2() {
    }

    public o_2(T value) {
        this.value = value;
        this.version = 0;
    }

    @SuppressWarnings("unchecked")
    public T d() {
        return value == NOT_SET ? null : (T) value;
    }

    // Sets the value and hands it to every observer whose owner is at least started.
    public void j(T newValue) {
        value = newValue;
        version++;
        for (ObserverWrapper wrapper : observers) {
            wrapper.dispatch();
        }
    }

    // Observes while the owner lives; an observer gets the latest value when its owner is started.
    public void e(LifecycleOwner owner, p_2<? super T> observer) {
        Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        ObserverWrapper wrapper = new ObserverWrapper(lifecycle, observer, firstVersion(version));
        observers.add(wrapper);
        lifecycle.addObserver(wrapper);
        wrapper.dispatch();
    }

    // The version an observer starts from: -1 means it also gets the value set before it came.
    protected int firstVersion(int currentVersion) {
        return -1;
    }

    private final class ObserverWrapper implements Lifecycle.Observer {
        final Lifecycle lifecycle;
        final p_2<? super T> observer;
        int lastVersion;

        ObserverWrapper(Lifecycle lifecycle, p_2<? super T> observer, int lastVersion) {
            this.lifecycle = lifecycle;
            this.observer = observer;
            this.lastVersion = lastVersion;
        }

        void dispatch() {
            if (!observers.contains(this) || value == NOT_SET || lastVersion >= version
                    || !lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                return;
            }
            lastVersion = version;
            observer.a(d());
        }

        @Override
        public void onStateChanged(Lifecycle.State state) {
            if (state == Lifecycle.State.DESTROYED) {
                observers.remove(this);
            } else {
                dispatch();
            }
        }
    }
}
