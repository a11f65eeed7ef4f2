// Stand-in for Material's TextInputLayout: a vertical layout showing the error text below its child.
package com.google.android.material.textfield;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TextInputLayout extends LinearLayout {
    private TextView errorView;
    private CharSequence error;

    public TextInputLayout(Context context) {
        this(context, null);
    }

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Shows the error under the child; null or empty hides it. */
    public void setError(CharSequence errorText) {
        error = errorText == null || errorText.length() == 0 ? null : errorText;
        if (error == null) {
            if (errorView != null) errorView.setVisibility(GONE);
            return;
        }
        if (errorView == null) {
            errorView = new TextView(getContext());
            errorView.setTextColor(Color.RED);
            addView(errorView);
        }
        errorView.setText(error);
        errorView.setVisibility(VISIBLE);
    }

    public CharSequence getError() {
        return error;
    }

    /** false clears and hides the error. */
    public void setErrorEnabled(boolean enabled) {
        if (!enabled) setError(null);
    }
}
