package app.core.auth.ui.fragment.base;

import app.auth.fragment.base.TextInputFragmentBase;

/**
 * The activity's side of TextInputFragmentBase.DismissListener: one listener under both names, so an
 * activity implementing this one is found by the dialogs that check for the other.
 */
public interface DismissListener extends TextInputFragmentBase.DismissListener {
}
