package app.client.base;

import androidx.lifecycle.ViewModel;

import p.o.o_2;

/**
 * Holds the subscriptions of a screen's calls, disposed with the model, and the message and loading
 * states every screen shows.
 */
public abstract class BaseViewModel extends ViewModel {
    public final g.b.a.c.a disposables = new g.b.a.c.a();
    public final o_2<String> errorMessage = new o_2<>();
    public final o_2<Boolean> loading = new o_2<>(Boolean.FALSE);

    @Override
    protected void onCleared() {
        disposables.d();
    }
}
