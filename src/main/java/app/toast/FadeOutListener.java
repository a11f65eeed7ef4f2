/*
 * When the toast's display timer ends, fades the toast out over 300 ms and passes its end to
 * CleanupListener.
 */
package app.toast;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class FadeOutListener extends AnimatorListenerAdapter {
  public final ToastView toast;

  public FadeOutListener(ToastView toastView) {
    this.toast = toastView;
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    this.toast.animate()
      .alpha(0.0f)
      .setDuration(300L)
      .setListener(new CleanupListener(this.toast))
      .start();
  }
}
