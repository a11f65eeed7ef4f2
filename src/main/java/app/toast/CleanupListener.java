package app.toast;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import java.util.Iterator;

import t.k;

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
    Iterator<t.p.b.a<k>> iterator = this.toast.pendingActions.iterator();
    while (iterator.hasNext()) {
      iterator.next().a();
    }
    this.toast.pendingActions.clear();
  }
}
