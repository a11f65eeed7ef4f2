// Stand-in for AndroidX Fragment under its real name: the real-named hooks the app overrides, joined to the
// minified ones of p.l.d.m.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import p.l.d.m;
import p.o.w_2;

public class Fragment extends m {
    public Fragment() {
    }

    public Fragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void V(Context context) {
        onAttach(context);
    }

    public void onAttach(Context context) {
        super.V(context);
    }

    @Override
    public void U(Activity activity) {
        onAttach(activity);
    }

    public void onAttach(Activity activity) {
        super.U(activity);
    }

    @Override
    public Context q() {
        return getContext();
    }

    public Context getContext() {
        return super.q();
    }

    @Override
    public LayoutInflater f0(Bundle savedInstanceState) {
        return onGetLayoutInflater(savedInstanceState);
    }

    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return super.f0(savedInstanceState);
    }

    /**
     * A factory that is not a w_2.b throws ClassCastException here; the AndroidX Fragment returns
     * its factory with no such cast.
     */
    @Override
    public w_2.b r() {
        return (w_2.b) getDefaultViewModelProviderFactory();
    }

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return super.r();
    }
}
