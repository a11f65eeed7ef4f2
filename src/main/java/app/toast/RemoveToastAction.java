package app.toast;

import android.widget.FrameLayout;

import t.k;
import t.p.c.i;

/**
 * Has the same type as ToastView.pendingActions entries; when run, it detaches the toast from
 * layout.
 */
public final class RemoveToastAction extends i implements t.p.b.a<k> {
  public final FrameLayout layout;
  public final ToastView toast;

  public RemoveToastAction(FrameLayout layout, ToastView toastView, boolean flag, int number) {
    super(0);
    this.layout = layout;
    this.toast = toastView;
  }

  @Override
  public k a() {
    this.layout.removeView(this.toast);
    return k.a;
  }
}
