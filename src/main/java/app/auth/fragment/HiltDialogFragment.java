/*
 * Adds Hilt field injection to a dialog fragment base. Whichever of U or V runs first builds a
 * FragmentContextWrapper around super.q() and injects the fragment once through a lazily built
 * component. After that, q() and f0 hand out that wrapped context and inflater, and r() goes
 * through Hilt's DefaultViewModelFactories. injectIfNeeded casts this to TsaFragment and the
 * component to TsaFragmentComponent.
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
import dagger.hilt.internal.Preconditions;

import p.o.w_2;

public abstract class HiltDialogFragment extends p.l.d.l implements GeneratedComponentManager {

	/**
	 * Component manager, created lazily in {@link #generatedComponent()}.
	 */
	public volatile FragmentComponentManager componentManager;

	/**
	 * Monitor for the one-time creation of componentManager; being final, every caller locks the
	 * same object.
	 */
	public final Object componentLock = new Object();

	public ContextWrapper componentContext;
	/**
	 * Set before inject runs, so the second of U and V finds it true and injects nothing.
	 */
	public boolean injected = false;

	@Override
	public void U(Activity activity) {
		I = true;
		ContextWrapper contextWrapper = componentContext;
		// A wrapper already built for one activity must belong to the activity passed in now;
		// otherwise Preconditions.checkState fails with the message below.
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
		// Returns null only while both super.q() and the wrapper are missing; once the wrapper
		// exists it is returned even if super.q() is null.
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
		LayoutInflater baseLayoutInflater = super.f0(savedInstanceState);
		// LayoutInflater.from on the wrapper yields an inflater whose context is tied to this
		// fragment, not just to the base inflater.
		return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(baseLayoutInflater, this));
	}

	@Override
	public final Object generatedComponent() {
		// Double-checked locking: the volatile read skips the lock once the manager exists, and
		// the check inside the lock stops two threads from each creating one.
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
		if (!injected) {
			injected = true;
			((TsaFragmentComponent) generatedComponent()).inject((TsaFragment) this);
		}
	}

	@Override
	public w_2.b r() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.r());
	}
}
