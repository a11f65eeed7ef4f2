/*
 * Runs when the fade-out ends. It cancels the toast's 3000 ms timer animator, runs each pending
 * action, such as removing the toast from its layout, and then clears the list so no action runs
 * twice.
 */
package app.toast;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CleanupListener extends AnimatorListenerAdapter {
  public final ToastView toast;

  public CleanupListener(ToastView toastView) {
    this.toast = toastView;
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    ValueAnimator valueAnimator = this.toast.animator;
    if (valueAnimator != null) {
      valueAnimator.cancel();
    }
    // Actions run in the order they were added.
    Iterator<Function0<Unit>> iterator = this.toast.pendingActions.iterator();
    while (iterator.hasNext()) {
      iterator.next().invoke();
    }
    this.toast.pendingActions.clear();
  }
}
