/*
 * Puts Hilt injection on top of PasswordInputFragmentBase with the same attach, wrap and inject
 * steps as HiltDialogFragment. It differs in three places: the component is cast to
 * EmailPasswordFragmentComponent and this to EmailPasswordFragment; the inflater to wrap comes
 * from z() rather than super.f0; and getViewModel returns getPasswordState(). The state shared
 * across calls is the lazily built componentManager, the wrapped componentContext and the injected
 * flag.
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

import app.auth.field.EmailField;
import app.auth.fragment.base.PasswordInputFragmentBase;

import dagger.hilt.internal.Preconditions;

import p.o.w_2;

public abstract class HiltPasswordInputFragment extends PasswordInputFragmentBase implements GeneratedComponentManager {

	/**
	 * Component manager, created lazily in {@link #generatedComponent()}.
	 */
	public volatile FragmentComponentManager componentManager;

	public final Object componentLock = new Object();

	public ContextWrapper componentContext;
	/**
	 * Flipped before inject is called, so a call that re-enters injectIfNeeded, or the later of U
	 * and V, skips injection.
	 */
	public boolean injected = false;

	@Override
	public void U(Activity activity) {
		I = true;
		ContextWrapper contextWrapper = componentContext;
		// A second attach with a different activity than the one the existing wrapper was built
		// from fails here; a first attach, with no wrapper yet, always passes.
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
		// Example: with the wrapper already built and super.q() now null, this check fails, and
		// the cached wrapper is returned instead of null.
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
		// Ignores savedInstanceState and wraps the inflater from z().
		LayoutInflater baseLayoutInflater = z();
		return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(baseLayoutInflater, this));
	}

	@Override
	public final Object generatedComponent() {
		// The volatile field plus a second check under componentLock means exactly one
		// FragmentComponentManager is created even under concurrent first calls.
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
			((EmailPasswordFragmentComponent) generatedComponent()).inject((EmailPasswordFragment) this);
		}
	}

	@Override
	public w_2.b r() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.r());
	}

	@Override
	public EmailField getViewModel() {
		return getPasswordState();
	}
}
