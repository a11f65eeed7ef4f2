/*
 * Passes a field's full text to its setter after every edit. The before-change and on-change hooks
 * do nothing.
 */
package app.auth.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Hands what the user types in a field to its view-model setter.
 */
public final class FieldWatcher implements TextWatcher {
    public final p.o.p_2<String> setter;

    public FieldWatcher(p.o.p_2<String> setter) {
        this.setter = setter;
    }

    @Override
    public void afterTextChanged(Editable text) {
        // The whole text is sent, not just the changed part, so the setter always receives the
        // field's current value, including an empty string.
        setter.a(text.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
