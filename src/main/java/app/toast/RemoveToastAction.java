/*
 * Pending toast action that takes the toast off the layout it was shown in. CleanupListener
 * invokes it once the fade-out is over.
 */
package app.toast;

import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RemoveToastAction extends Lambda<Unit> implements Function0<Unit> {
  public final FrameLayout layout;
  public final ToastView toast;

  public RemoveToastAction(FrameLayout layout, ToastView toastView, boolean flag, int number) {
    super(0);
    this.layout = layout;
    this.toast = toastView;
  }

  /**
   * Returns Unit because the action is a Kotlin Function0.
   */
  @Override
  public Unit invoke() {
    this.layout.removeView(this.toast);
    return Unit.INSTANCE;
  }
}
