/*
 * Puts Hilt injection on top of TextInputFragmentBase, injecting through EmailFragmentComponent
 * into EmailFragment. As in the other Hilt bases, U or V builds the wrapped context once and
 * injects once, q() returns that wrapper, and f0 wraps the inflater from z(). generatedComponent
 * builds its FragmentComponentManager on first use, and every later call reuses it.
 */
package app.auth.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import app.auth.fragment.base.TextInputFragmentBase;

import dagger.hilt.internal.Preconditions;

import p.o.w_2;

public abstract class HiltTextInputFragment extends TextInputFragmentBase implements GeneratedComponentManager {

	/**
	 * Component manager, created lazily in {@link #generatedComponent()}.
	 */
	public volatile FragmentComponentManager componentManager;

	public final Object componentLock = new Object();

	public ContextWrapper componentContext;
	public boolean injected = false;

	@Override
	public void U(Activity activity) {
		// The Preconditions check below reads componentContext before ensureContextWrapper can set
		// it, so a re-attach is compared against the original activity.
		I = true;
		ContextWrapper contextWrapper = componentContext;
		Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
		  "onAttach called multiple times with different Context! Hilt Fragments "
		  + "should not be retained.");
		ensureContextWrapper();
		injectIfNeeded();
	}

	@Override
	public void V(Context context) {
		super.V(context);
		ensureContextWrapper();
		injectIfNeeded();
	}

	@Override
	public Context q() {
		// Creates the wrapper on demand when super.q() is available, even if neither U nor V has
		// run.
		if (super.q() == null && componentContext == null) {
			return null;
		}
		ensureContextWrapper();
		return componentContext;
	}

	public final void ensureContextWrapper() {
		if (componentContext == null) {
			componentContext = new ViewComponentManager.FragmentContextWrapper(super.q(), this);
		}
	}

	@Override
	public LayoutInflater f0(Bundle savedInstanceState) {
		LayoutInflater baseLayoutInflater = z();
		return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(baseLayoutInflater, this));
	}

	@Override
	public final Object generatedComponent() {
		// Only the first caller to win the lock creates the manager; callers after that return
		// through the unlocked volatile read.
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new FragmentComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}

	/**
	 * Injects this fragment once.
	 */
	public void injectIfNeeded() {
		// Guarded by the injected flag so EmailFragment receives its dependencies once, however
		// many times U and V fire.
		if (!injected) {
			injected = true;
			((EmailFragmentComponent) generatedComponent()).inject((EmailFragment) this);
		}
	}

	@Override
	public w_2.b r() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.r());
	}
}
