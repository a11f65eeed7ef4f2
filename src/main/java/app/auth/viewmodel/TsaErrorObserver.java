/*
 * On a Throwable, passes the unknown_error text to the TSAViewModel's errorMessage through j, then
 * prints the stack trace. Loading and the events are left untouched.
 */
package app.auth.viewmodel;

import app.client.auth.R;
import io.bribenix.feature_auth.viewmodel.TSAViewModel;

public final class TsaErrorObserver<T> implements g.b.a.e.b {
    public final TSAViewModel viewModel;

    @Override
    public void a(Object o) {
        Throwable error = (Throwable) o;
        viewModel.errorMessage.j(viewModel.context.getString(R.unknown_error));
        error.printStackTrace();
    }

    public TsaErrorObserver(TSAViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
