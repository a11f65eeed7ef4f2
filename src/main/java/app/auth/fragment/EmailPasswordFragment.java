/*
 * Runs the sign-in and sign-up form against AuthLoginViewModel. Text edits go to the model through
 * FieldWatcher, and the model's currency list fills the spinner. The spinner's choice is written
 * back to the model. Submit sends the current loginMode. While loading is true the button stays
 * disabled, and error messages show as a ToastView. A close event hands control to the parent
 * AuthFormFragment's callbacks: the code dialog if a session still waits, otherwise the authorized
 * path. loginMode can be set before the views exist; s0 applies it once they do.
 */
package app.auth.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.fragment.app.FragmentViewModelLazyKt;

import com.google.android.material.textfield.TextInputLayout;

import app.auth.R;
import app.market.Currency;
import app.modules.auth.view.AuthFormFragment;
import app.toast.ToastView;

import io.bribenix.feature_auth.viewmodel.AuthLoginViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import p.o.x_2;

import util.android.view.ext.ViewExtensions;

/**
 * The sign-in / sign-up form: email and password, and in register mode the account currency.
 */
public final class EmailPasswordFragment extends HiltPasswordInputFragment {
    public HashMap viewCache;
    /**
     * Defaults to sign-in. AuthFormFragment.showForm sets this field before the fragment is added,
     * and setLoginMode changes it later.
     */
    public boolean loginMode = true;

    /**
     * Lazily created like EmailFragment's model, with the store taken from o() and the default
     * factory.
     */
    public final Lazy viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AuthLoginViewModel.class), new Function0<x_2>() {
        @Override
        public x_2 invoke() {
            return EmailPasswordFragment.this.o();
        }
    }, null);

    @Override
    public View b0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_email_password, container, false);
    }

    @Override
    public void s0(View view, Bundle savedInstanceState) {
        super.s0(view, savedInstanceState);
        final AuthLoginViewModel viewModel = getPasswordState();
        getEditText().addTextChangedListener(new FieldWatcher(viewModel::setEmail));
        ((EditText) findCachedView(R.id.passwordEt)).addTextChangedListener(new FieldWatcher(viewModel::setPassword));

        final Spinner currencySpinner = (Spinner) findCachedView(R.id.currencySpinner);
        viewModel.currencies.e(L(), new p.o.p_2<List<Currency>>() {
            @Override
            public void a(List<Currency> currencies) {
                // The spinner lists each currency's name in the model's order, so a position maps
                // straight back to a name.
                List<String> codes = new ArrayList<>();
                for (Currency currency : currencies) {
                    codes.add(currency.name);
                }
                currencySpinner.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item, codes));
                // indexOf returns -1 when currency.d() is not among the names, or is null, and
                // Math.max turns that into 0. For example, names [X, Y] with "Y" select 1, but "Z"
                // selects 0, the first entry.
                currencySpinner.setSelection(Math.max(0, codes.indexOf(viewModel.currency.d())));
            }
        });
        currencySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View item, int position, long id) {
                // The chosen name string is written to currency through j, and submit reads it
                // from there in register mode.
                viewModel.currency.j((String) parent.getItemAtPosition(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        final Button submitBtn = (Button) findCachedView(R.id.submitBtn);
        // loginMode is read at click time, so a later setLoginMode takes effect without rebinding
        // the listener.
        submitBtn.setOnClickListener(v -> viewModel.submit(loginMode));
        findCachedView(R.id.forgotBtn).setOnClickListener(v -> ((AuthFormFragment) getParentFragment()).showForgot());
        // The button is disabled while loading is true, which stops a second submit during a call.
        viewModel.loading.e(L(), loading -> submitBtn.setEnabled(!loading));
        // Messages are drawn over the android.R.id.content frame reached through z0().
        viewModel.errorMessage.e(L(), message -> ToastView.companion.show(
                (FrameLayout) z0().findViewById(android.R.id.content), message));
        // A finished call opens trade; one whose session still waits for a code opens the code dialog.
        viewModel.closeEvent.e(L(), closed -> {
            AuthFormFragment form = (AuthFormFragment) getParentFragment();
            if (viewModel.useCase.session != null) {
                form.callbacks.onCodeRequired(this);
            } else {
                form.callbacks.onAuthorized(this);
            }
        });
        // Applies the mode to the views now that they exist. An earlier setLoginMode call had no K
        // and only stored the field.
        setLoginMode(loginMode);
    }

    public void setLoginMode(boolean loginMode) {
        this.loginMode = loginMode;
        // Without K only the field is stored. With K, register mode shows the currency spinner,
        // login mode hides it, and the button text follows the mode.
        if (K != null) {
            ViewExtensions.setVisible(findCachedView(R.id.currencySpinner), !loginMode);
            ((Button) findCachedView(R.id.submitBtn)).setText(loginMode ? R.string.submit_login : R.string.submit_register);
        }
    }

    @Override
    public AuthLoginViewModel getPasswordState() {
        return (AuthLoginViewModel) viewModelDelegate.getValue();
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
        // Shows the email state's error on the email layout, then runs the parent's
        // onFieldUpdated.
        showError(getInputLayout(), getViewModel().emailState.d());
        onFieldUpdated();
    }

    public View findCachedView(int id) {
        if (viewCache == null) viewCache = new HashMap<>();
        View view = (View) viewCache.get(id);
        // As in EmailFragment, a null result is cached but searched for again on the next call.
        if (view == null) {
            if (K == null) return null;
            view = K.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void d0() {
        // Cleared after super.d0 so later lookups search the new K.
        super.d0();
        if (viewCache != null) {
            viewCache.clear();
        }
    }
}
