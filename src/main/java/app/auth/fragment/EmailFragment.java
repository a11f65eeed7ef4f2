/*
 * Runs the forgot-password screen. It inflates fragment_email, passes every edit of the email
 * field to the AuthForgotViewModel, and switches the step text whenever the model's step changes.
 * Views are found through findCachedView, which keeps them in viewCache until d0 clears it. The
 * back button asks the parent AuthFormFragment to show the form again, so this fragment must be
 * hosted inside one.
 */
package app.auth.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;

import com.google.android.material.textfield.TextInputLayout;

import app.auth.R;
import app.modules.auth.view.AuthFormFragment;

import io.bribenix.feature_auth.viewmodel.AuthForgotViewModel;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import p.o.x_2;

/**
 * The forgot-password screen: the email, then the second step's text once it is sent.
 */
public final class EmailFragment extends HiltTextInputFragment {
    public HashMap viewCache;

    /**
     * The view model is created lazily on the first getValue call. The Function0 supplies the
     * store that createViewModelLazy needs from o(), and the null factory producer means the
     * fragment's default factory is used.
     */
    public final Lazy viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AuthForgotViewModel.class), new Function0<x_2>() {
        @Override
        public x_2 invoke() {
            return EmailFragment.this.o();
        }
    }, null);

    @Override
    public View b0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_email, container, false);
    }

    @Override
    public void s0(View view, Bundle savedInstanceState) {
        super.s0(view, savedInstanceState);
        final AuthForgotViewModel viewModel = getViewModel();
        getEditText().addTextChangedListener(new FieldWatcher(viewModel::setEmail));
        final TextView stepText = (TextView) findCachedView(R.id.stepText);
        // Only Step.FIRST shows the first-step text; any other step shows the second.
        viewModel.step.e(L(), step -> stepText.setText(step == AuthForgotViewModel.Step.FIRST
                ? R.string.forgot_first_step : R.string.forgot_second_step));
        findCachedView(R.id.sendBtn).setOnClickListener(v -> viewModel.send());
        // The cast fails if the parent fragment is not an AuthFormFragment.
        findCachedView(R.id.backToLoginBtn).setOnClickListener(v -> ((AuthFormFragment) getParentFragment()).showForm());
    }

    @Override
    public AuthForgotViewModel getViewModel() {
        return (AuthForgotViewModel) viewModelDelegate.getValue();
    }

    @Override
    public EditText getEditText() {
        return (EditText) findCachedView(R.id.emailEt);
    }

    @Override
    public TextInputLayout getInputLayout() {
        return (TextInputLayout) findCachedView(R.id.emailTil);
    }

    @Override
    public void onEventTriggered() {
        showError(getInputLayout(), getViewModel().emailState.d());
    }

    public View findCachedView(int id) {
        if (viewCache == null) viewCache = new HashMap<>();
        // A raw HashMap keyed by the boxed int id, so each id is searched for only once while the
        // cache holds it.
        View view = (View) viewCache.get(id);
        if (view == null) {
            // With no K there is nothing to search. Null is returned without caching, so a later
            // call tries again.
            if (K == null) return null;
            view = K.findViewById(id);
            // A null from findViewById is stored too, but get then returns null again, so that id
            // is searched for on every call.
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void d0() {
        // The cache is cleared after super.d0, so views from a discarded K are not handed out once
        // a new one exists.
        super.d0();
        if (viewCache != null) {
            viewCache.clear();
        }
    }
}
