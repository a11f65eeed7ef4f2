/*
 * Handles a Throwable for the login screen by passing the unknown_error text to the view model's
 * errorMessage through j, then printing the stack trace. The loading flag is not changed here.
 */
package app.auth.viewmodel;

import app.client.auth.R;
import io.bribenix.feature_auth.viewmodel.AuthLoginViewModel;

public final class AuthLoginErrorObserver<T> implements g.b.a.e.b {
    public final AuthLoginViewModel viewModel;

    @Override
    public void a(Object o) {
        Throwable error = (Throwable) o;
        viewModel.errorMessage.j(viewModel.context.getString(R.unknown_error));
        error.printStackTrace();
    }

    public AuthLoginErrorObserver(AuthLoginViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
