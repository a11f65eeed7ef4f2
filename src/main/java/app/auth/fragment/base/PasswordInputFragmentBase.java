/*
 * Adds a password field to the email input flow: observeViewModel first registers the base email
 * observers, then binds passwordState to passwordEt and passwordTil. onFieldUpdated, which the
 * base calls on each validEvent, refreshes the password error as well. Views are looked up through
 * EmailPasswordFragment.findCachedView, so the instance must be that class.
 */
package app.auth.fragment.base;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.auth.R;
import app.auth.field.EmailField;
import app.auth.field.PasswordField;
import app.auth.fragment.EmailPasswordFragment;

import kotlin.jvm.internal.Intrinsics;

public abstract class PasswordInputFragmentBase extends TextInputFragmentBase {

	@Override
	public void s0(View view, Bundle savedInstanceState) {
		if (view == null) {
			Intrinsics.checkNotNullParameter(view, "view");
			throw null;
		}
		// Does not call super.s0; observeViewModel alone does the registration, and it still
		// reaches the base version through super.
		observeViewModel();
	}

	@Override
	public void d0() {
		// super.d0() already calls resetFields, so with this line an overriding resetFields runs
		// twice per d0.
		super.d0();
		resetFields();
	}

	@Override
	public void resetFields() {}

	@Override
	public void observeViewModel() {
		super.observeViewModel();
		final PasswordField viewModel = getPasswordState();
		// The cast throws ClassCastException unless this is an EmailPasswordFragment.
		final TextInputEditText passwordEt = (TextInputEditText) ((EmailPasswordFragment) this).findCachedView(R.id.passwordEt);
		Intrinsics.checkNotNullExpressionValue(passwordEt, "passwordEt");
		final TextInputLayout passwordTil = (TextInputLayout) ((EmailPasswordFragment) this).findCachedView(R.id.passwordTil);
		Intrinsics.checkNotNullExpressionValue(passwordTil, "passwordTil");
		viewModel.passwordState.e(L(), this.createTextObserver(passwordEt, passwordTil));
	}

	@Override
	public void onFieldUpdated() {
		final TextInputLayout passwordTil = (TextInputLayout) ((EmailPasswordFragment) this).findCachedView(R.id.passwordTil);
		Intrinsics.checkNotNullExpressionValue(passwordTil, "passwordTil");
		// Re-applies the error for the value from passwordState.d(); showError does nothing when
		// that value is null.
		this.showError(passwordTil, getPasswordState().passwordState.d());
	}

	public abstract PasswordField getPasswordState();
}
