/*
 * An input-free action that passes FALSE to the TSAViewModel's loading through j. It has no other
 * effect.
 */
package app.auth.viewmodel;

import io.bribenix.feature_auth.viewmodel.TSAViewModel;

public final class TsaResetAction implements g.b.a.e.a {
    public final TSAViewModel viewModel;

    @Override
    public final void run() {
        viewModel.loading.j(Boolean.FALSE);
    }

    public TsaResetAction(TSAViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
