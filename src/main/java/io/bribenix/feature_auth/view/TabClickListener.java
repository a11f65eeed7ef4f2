/*
 * Switches the auth screen between its login and register sections when a tab is clicked. The mode
 * fixed at construction picks the section to show and the tab to mark selected, and target must be
 * an AuthFragment or the casts throw.
 */
package io.bribenix.feature_auth.view;

import android.view.View;

public final class TabClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        // Mode 0 is the login tab and mode 1 the register tab.
        switch (mode) {
            case 0:
                AuthFragment.showLoginSection((AuthFragment) target);
                ((AuthFragment) target).selectTab(true);
                break;
            case 1:
                AuthFragment.showRegisterSection((AuthFragment) target);
                ((AuthFragment) target).selectTab(false);
                break;
            default:
                // Any mode other than 0 or 1 throws a NullPointerException on click.
                throw null;
        }
    }

    public TabClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    public final int mode;
    public final Object target;
}
