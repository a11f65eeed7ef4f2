// Stand-in for AndroidX Lifecycle: the states a fragment, its view or an activity moves through.
package androidx.lifecycle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Lifecycle {

    public enum State {
        DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED;

        public boolean isAtLeast(State state) {
            return compareTo(state) >= 0;
        }
    }

    public interface Observer {
        void onStateChanged(State state);
    }

    private final List<Observer> observers = new CopyOnWriteArrayList<>();
    private State state = State.INITIALIZED;

    public State getCurrentState() {
        return state;
    }

    public void addObserver(Observer observer) {
        // No catch-up here: AndroidX's LifecycleRegistry replays events to a new observer up to
        // the current state.
        observers.add(observer);
    }

    public void setCurrentState(State newState) {
        if (state == newState || state == State.DESTROYED) {
            return;
        }
        state = newState;
        for (Observer observer : observers) {
            observer.onStateChanged(newState);
        }
        if (newState == State.DESTROYED) {
            observers.clear();
        }
    }
}
