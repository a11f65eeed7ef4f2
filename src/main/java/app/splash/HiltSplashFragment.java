/*
 * Base fragment that sets up Hilt injection for SplashFragment. generatedComponent lazily builds
 * one FragmentComponentManager under a double-checked lock. Both attach overrides, U and V, build
 * a FragmentContextWrapper around the base context and then inject. The injected flag makes
 * injection run only on the first of these calls. q hands out the wrapper instead of the base
 * context, and f0 wraps the layout inflater the same way, so views created through them are tied
 * to this fragment. r gives ViewModel creation Hilt's default factory.
 */
package app.splash;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import io.bribenix.featuresplash.SplashFragment;

import p.l.d.m;
import p.o.w_2;

public abstract class HiltSplashFragment extends m implements GeneratedComponentManager {
  public ContextWrapper contextWrapper;
  /**
   * volatile, so a thread that sees the field non-null also sees a fully built manager in the
   * unlocked first check.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  /**
   * Both U and V call inject; this flag limits it to one run.
   */
  public boolean injected = false;

  public HiltSplashFragment() {
  }

  public HiltSplashFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    if (this.componentManager == null) {
      synchronized (this.componentLock) {
        if (this.componentManager == null) {
          this.componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return this.componentManager.generatedComponent();
  }

  /**
   * Built once from super.q() and then reused. Later calls do nothing.
   */
  public final void initContextWrapper() {
    if (this.contextWrapper == null) {
      this.contextWrapper = new FragmentContextWrapper(super.q(), this);
    }
  }

  @Override
  public void U(Activity activity) {
    this.I = true;
    ContextWrapper wrapper = this.contextWrapper;
    // Throws when a wrapper already exists for a different activity than the one passed in.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater f0(Bundle savedInstanceState) {
    LayoutInflater inflater = z();
    // Views inflated through this inflater get a context tied to this fragment.
    return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
  }

  /**
   * The flag is set before the call, so a failed injection is not tried again. The cast requires
   * this instance to be a SplashFragment.
   */
  public void inject() {
    if (!this.injected) {
      this.injected = true;
      ((SplashFragmentInjector) generatedComponent()).injectSplashFragment((SplashFragment) this);
    }
  }

  @Override
  public void V(Context context) {
    super.V(context);
    initContextWrapper();
    inject();
  }

  @Override
  public Context q() {
    // Returns null only while there is neither a base context nor a wrapper. Otherwise it always
    // returns the wrapper, building it if needed.
    if (super.q() == null && this.contextWrapper == null) {
      return null;
    }
    initContextWrapper();
    return this.contextWrapper;
  }

  @Override
  public w_2.b r() {
    // Wraps the factory from super.r() with Hilt's default ViewModel factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.r());
  }
}
