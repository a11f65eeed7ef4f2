/*
 * Routes an ApiResult from the login call to the AuthLoginViewModel's outputs. Afterwards it
 * always passes FALSE to loading, whichever branch ran, even when no branch matched.
 */
package app.auth.viewmodel;

import app.client.auth.R;
import app.network.ApiResult;
import io.bribenix.feature_auth.viewmodel.AuthLoginViewModel;

public final class AuthLoginObserver<T> implements g.b.a.e.b {
    public final AuthLoginViewModel viewModel;

    @Override
    public void a(Object o) {
        ApiResult result = (ApiResult) o;
        if (result instanceof ApiResult.Success) {
            // The Success value is cast to Boolean. A TRUE value also fires validEvent, while
            // closeEvent fires for every Success.
            if ((Boolean) ((ApiResult.Success) result).value) {
                viewModel.validEvent.j(Boolean.TRUE);
            }
            viewModel.closeEvent.j(Boolean.TRUE);
        } else if (result instanceof ApiResult.Failure) {
            String message = ((ApiResult.Failure) result).message;
            // For example, a message "timeout" gives network_error_domain formatted with
            // "timeout", and a null message gives the plain network_error text.
            if (message != null) {
                viewModel.errorMessage.j(viewModel.context.getString(R.network_error_domain, message));
            } else {
                viewModel.errorMessage.j(viewModel.context.getString(R.network_error));
            }
        } else if (result instanceof ApiResult.Error || result instanceof ApiResult.ErrorList) {
            AuthLoginViewModel.handleResult(viewModel, result);
        }
        viewModel.loading.j(Boolean.FALSE);
    }

    public AuthLoginObserver(AuthLoginViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
