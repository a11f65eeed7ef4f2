/*
 * Maps every kind of ApiResult for the TSA screen. A Success passes TRUE to errorEvent, a Failure
 * becomes network_error_domain with its message or plain network_error, and an Error or ErrorList
 * goes to TSAViewModel.handleCodeResult.
 */
package app.auth.viewmodel;

import app.client.auth.R;
import app.network.ApiResult;
import io.bribenix.feature_auth.viewmodel.TSAViewModel;

public final class TsaResultObserver<T> implements g.b.a.e.b {
    public final TSAViewModel viewModel;

    @Override
    public void a(Object o) {
        ApiResult result = (ApiResult) o;
        if (result instanceof ApiResult.Success) {
            // Success carries no value that is read here; only the event fires, and loading is not
            // changed by this observer.
            viewModel.errorEvent.j(Boolean.TRUE);
        } else if (result instanceof ApiResult.Failure) {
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

    public TsaResultObserver(TSAViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
