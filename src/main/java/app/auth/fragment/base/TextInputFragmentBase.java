/*
 * Base for fragments with one validated text input. s0 calls observeViewModel, which binds three
 * streams of the view model from getViewModel(): emailState keeps the EditText and its
 * TextInputLayout error in step, validEvent re-shows the current error and calls the
 * onFieldUpdated hook, and errorEvent calls onEventTriggered. Subclasses supply the view model,
 * both views and the event handler.
 */
package app.auth.fragment.base;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import app.auth.field.EmailField;

import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.internal.Intrinsics;

import p.l.d.m;
import p.o.p_2;

public abstract class TextInputFragmentBase extends m {

	public interface DismissListener {
		void onDismissed();
	}

	@Override
	public void s0(View view, Bundle savedInstanceState) {
		if (view == null) {
			Intrinsics.checkNotNullParameter(view, "view");
			throw null;
		}
		observeViewModel();
	}

	@Override
	public void d0() {
		I = true;
		// Runs on every d0; the default is empty, so subclasses opt in.
		resetFields();
	}

	public void resetFields() {}

	public abstract EmailField getViewModel();

	public void observeViewModel() {
		EmailField viewModel = this.getViewModel();
		viewModel.emailState.e(L(), (p_2<EmailField.ValidatedValue<String>>)createTextObserver(this
			.getEditText(), this.getInputLayout()));
		this.getViewModel().validEvent.e(L(),new p_2() {
			public final void a(Object obj) {
				Boolean bool = (Boolean) obj;
				// Payload is ignored; the error shown comes from emailState.d(), and subclasses
				// can add more through onFieldUpdated.
				TextInputFragmentBase.this.showError(TextInputFragmentBase.this.getInputLayout(), TextInputFragmentBase.this.getViewModel().emailState.d());
				TextInputFragmentBase.this.onFieldUpdated();
			}
		});
		this.getViewModel().errorEvent.e(L(), new p_2() {
			public final void a(Object obj) {
				Boolean bool = (Boolean) obj;
				TextInputFragmentBase.this.onEventTriggered();
			}
		});
	}

	public abstract EditText getEditText();

	public abstract TextInputLayout getInputLayout();

	public abstract void onEventTriggered();

	public void onFieldUpdated() {}

	public final p_2<EmailField.ValidatedValue<String>> createTextObserver(final EditText et, final TextInputLayout til) {
		if (et == null) {
			Intrinsics.checkNotNullParameter(et, "et");
			throw null;
		} else if (til != null) {
			return (p_2) new p_2() {
				public final void a(Object obj) {
					EmailField.ValidatedValue validatedValue = (EmailField.ValidatedValue) obj;
					// Writes only when the text differs, so an update equal to what is typed, for
					// example "a@b" against "a@b", leaves the field and its cursor alone.
					if (!Intrinsics.areEqual(validatedValue.value, et.getText().toString())) {
						et.setText((CharSequence)validatedValue.value);
					}
					// The error is refreshed even when the text was not rewritten.
					TextInputFragmentBase.this.showError(til, validatedValue);
				}
			};
		} else {
			Intrinsics.checkNotNullParameter(til, "til");
			throw null;
		}
	}

	public final void showError(TextInputLayout til, EmailField.ValidatedValue<?> validatedValue) {
		if (til == null) {
			Intrinsics.checkNotNullParameter(til, "til");
			throw null;
		} else if (validatedValue == null) {} else if (validatedValue.isValid()) {
			til.setError(null);
			til.setErrorEnabled(false);
		} else {
			til.setError(validatedValue.error);
		}
	}
}
