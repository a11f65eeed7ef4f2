/*
 * Toast view that is shown over a FrameLayout and then goes away by itself. Companion.show builds
 * it, sets the message, queues a removal action and adds it to the layout. Attaching to a window
 * fills in the text and starts a 3000 ms timer while the view fades in over 300 ms. The timer's
 * end starts FadeOutListener's 300 ms fade-out, and CleanupListener then runs and clears the
 * queued actions. message must be set before attaching, since it is read only in
 * onAttachedToWindow.
 */
package app.toast;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.Ids;
import app.Layouts;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ToastView extends FrameLayout {
  public static final Companion companion = new Companion(null);
  /**
   * Shown as HTML text.
   */
  public String message;
  /**
   * Invoked and cleared by CleanupListener.
   */
  public List<Function0<Unit>> pendingActions;
  /**
   * Kept so CleanupListener can cancel it.
   */
  public ValueAnimator animator;
  public HashMap _$_findViewCache;

  public ToastView(Context context, int backgroundRes) {
    super(context);
    this.message = "";
    this.pendingActions = new ArrayList();
    // The inflated view is attached to this view, so the root lookup below finds it.
    LayoutInflater.from(context).inflate(Layouts.view_toast, this, true);
    ((FrameLayout) _$_findCachedViewById(Ids.root)).setBackgroundResource(backgroundRes);
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    TextView textView = (TextView) _$_findCachedViewById(Ids.textView);
    Intrinsics.checkNotNullExpressionValue(textView, "textView");
    textView.setText(Html.fromHtml(this.message));
    // Only the 3000 ms length and the end event matter; the 0 to 100 values are never read.
    ValueAnimator animator = ValueAnimator.ofInt(new int[]{0, 100});
    animator.setDuration(3000L);
    animator.addListener(new FadeOutListener(this));
    animator.start();
    this.animator = animator;
    // Alpha starts at 0 and rises to 1. The view moves down by its current height, which is 0 if
    // it has not been laid out yet.
    setAlpha(0.0f);
    animate()
      .translationYBy(getHeight())
      .alpha(1.0f)
      .setDuration(300L)
      .start();
  }

  /**
   * Views are cached by id. A null lookup is cached as null, so the next call searches again.
   */
  public View _$_findCachedViewById(int i) {
    if (this._$_findViewCache == null) {
      this._$_findViewCache = new HashMap();
    }
    View view = (View) this._$_findViewCache.get(i);
    if (view == null) {
      view = findViewById(i);
      this._$_findViewCache.put(i, view);
    }
    return view;
  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {
    }

    // Shows the message over the layout; once faded out, the toast takes itself off it.
    public final ToastView show(FrameLayout layout, String message) {
      ToastView toast = new ToastView(layout.getContext(), io.bribenix.marketviewer.R.drawable.toast_background);
      toast.message = message;
      toast.pendingActions.add(new RemoveToastAction(layout, toast, false, 0));
      // If the layout is attached to a window, adding the toast starts onAttachedToWindow, which
      // is why message is set first.
      layout.addView(toast);
      return toast;
    }
  }
}
