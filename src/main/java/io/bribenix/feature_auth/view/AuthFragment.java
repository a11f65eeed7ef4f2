/*
 * Shows an auth screen that embeds one AuthFormFragment child in authChildContainer and switches
 * it between login and register mode. The child is created lazily through formLazy, wired to this
 * fragment through AuthCallbacks, and the same instance is reused both for the view and for
 * forwarded activity results. findCachedView memoizes findViewById lookups, and d0 clears that
 * cache so a rebuilt view is never served views from an older layout. s0 adds the child, selects
 * the login tab and attaches the tab click listeners.
 */
package io.bribenix.feature_auth.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.modules.auth.R;
import app.modules.auth.view.AuthCallbacks;
import app.modules.auth.view.AuthFormFragment;
import app.user.request.ActivityResultListener;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import p.l.d.c0;
import p.l.d.k0;
import p.l.d.m;

/**
 * Hosts the login/register tabs and passes activity results on to its form.
 */
public final class AuthFragment extends m implements ActivityResultListener {
    public HashMap viewCache;
    /**
     * Holds the single form instance; the first getValue call runs FormInitializer, and every
     * later call returns the same object.
     */
    public final Lazy formLazy;

    public AuthFragment() {
        // Creates the child fragment on first access.
        final class FormInitializer extends Lambda<AuthFormFragment> implements Function0<AuthFormFragment> {
            @Override
            public AuthFormFragment invoke() {
                AuthFormFragment form = new AuthFormFragment();
                // The callbacks are set before the form is returned, so the form never reaches a
                // caller without them.
                form.callbacks = new AuthCallbacks(AuthFragment.this);
                return form;
            }

            public FormInitializer() {
                super(0);
            }
        }
        formLazy = LazyKt.lazy(new FormInitializer());
    }

    /**
     * These helpers change only the form's mode; they do not call selectTab, so the tab buttons'
     * selected state is not updated here.
     */
    public static final void showLoginSection(AuthFragment fragment) {
        fragment.getForm().setLoginMode(true);
    }

    public static final void showRegisterSection(AuthFragment fragment) {
        fragment.getForm().setLoginMode(false);
    }

    /**
     * A lookup that finds nothing is stored as null, and because null is treated as a miss, that
     * id is searched again on the next call.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = K;
            // With no K, nothing can be looked up, so null is returned and nothing is cached.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public View b0(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_auth, viewGroup, false);
    }

    @Override
    public void d0() {
        I = true;
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            // The cache is emptied so that lookups after a new view is built search the new
            // layout.
            hashMap.clear();
        }
    }

    @Override
    public void s0(View view, Bundle bundle) {
        c0 fragmentManager = p();
        k0 transaction = new p.l.d.a(fragmentManager);
        transaction.b_3 = android.R.anim.slide_in_left;
        transaction.c = android.R.anim.slide_out_right;
        transaction.d = 0;
        transaction.e = 0;
        // This may be the first call to getForm, which is what creates the child.
        transaction.g(R.id.authChildContainer, getForm());
        transaction.d();
        // The login tab starts out selected whenever the view is created.
        selectTab(true);
        TextView loginButton = (TextView) findCachedView(R.id.loginBtn);
        loginButton.setOnClickListener(new TabClickListener(0, this));
        TextView registerButton = (TextView) findCachedView(R.id.registerBtn);
        registerButton.setOnClickListener(new TabClickListener(1, this));
    }

    public final AuthFormFragment getForm() {
        return (AuthFormFragment) this.formLazy.getValue();
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Returns whether the form handled the result.
        return getForm().onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Exactly one of the two tab buttons ends up selected; the divider becomes INVISIBLE whichever
     * tab is chosen.
     */
    public final void selectTab(boolean loginSelected) {
        TextView loginButton = (TextView) findCachedView(R.id.loginBtn);
        loginButton.setSelected(loginSelected);
        TextView registerButton = (TextView) findCachedView(R.id.registerBtn);
        registerButton.setSelected(!loginSelected);
        View divider = findCachedView(R.id.authSectionsDivider);
        // The divider is hidden but still takes its space.
        divider.setVisibility(View.INVISIBLE);
    }
}
