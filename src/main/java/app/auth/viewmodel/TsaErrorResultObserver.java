/*
 * Handles only the failing kinds of ApiResult for the TSA screen. A Failure becomes a network
 * error text, with its message inserted when present, and an Error or ErrorList goes to
 * TSAViewModel.handleCodeResult. A Success does nothing, and loading is never changed.
 */
package app.auth.viewmodel;

import app.client.auth.R;
import app.network.ApiResult;
import io.bribenix.feature_auth.viewmodel.TSAViewModel;

public final class TsaErrorResultObserver<T> implements g.b.a.e.b {
    public final TSAViewModel viewModel;

    @Override
    public void a(Object o) {
        ApiResult result = (ApiResult) o;
        if (result instanceof ApiResult.Failure) {
            String message = ((ApiResult.Failure) result).message;
            if (message != null) {
                viewModel.errorMessage.j(viewModel.context.getString(R.network_error_domain, message));
            } else {
                viewModel.errorMessage.j(viewModel.context.getString(R.network_error));
            }
        } else if (result instanceof ApiResult.Error || result instanceof ApiResult.ErrorList) {
            TSAViewModel.handleCodeResult(viewModel, result);
        }
    }

    public TsaErrorResultObserver(TSAViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
