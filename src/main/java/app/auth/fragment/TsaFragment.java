/*
 * Shows the two-step verification dialog from layout fragment_tsa and ties it to a TSAViewModel
 * that is created lazily in the fragment's own store. s0 styles the window, fills the support text
 * from HTML, and then registers three click listeners and six observers. Views are fetched through
 * findCachedView, whose map d0 empties so that a new view hierarchy is never served stale entries.
 */
package app.auth.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;

import app.auth.R;

import io.bribenix.feature_auth.viewmodel.TSAViewModel;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import p.o.x_2;

/**
 * Dialog with back, login and resend buttons, fed by six view-model streams; any errorEvent
 * closes it.
 */
public final class TsaFragment extends HiltDialogFragment {

    @Override
    public View b0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Intrinsics.checkNotNullParameter throws for a null argument, so this branch ends in an
        // exception.
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            throw null;
        }
        return inflater.inflate(R.layout.fragment_tsa, container, false);
    }

    @Override
    public void q0() {
        super.q0();
        Dialog dialog = this.n0;
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the dialog spans the width and is only
            // as tall as its content.
            window.setLayout(-1, -2);
        }
    }

    @Override
    public void s0(View view, Bundle savedInstanceState) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        }
        Dialog dialog = this.n0;
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            window.setBackgroundDrawableResource(R.drawable.rounded_general_white_with_padding);
        }
        // checkNotNullExpressionValue throws if the view lookup found nothing, for example when
        // the root view is gone.
        TextView supportText = (TextView) findCachedView(R.id.supportText);
        Intrinsics.checkNotNullExpressionValue(supportText, "supportText");
        supportText.setText(Html.fromHtml(K(R.string.tsd_support)));
        ((TextView) findCachedView(R.id.backBtn)).setOnClickListener(new TsaClickListener(0, this));
        ((TextView) findCachedView(R.id.loginBtn)).setOnClickListener(new TsaClickListener(1, this));
        ((TextView) findCachedView(R.id.resendBtn)).setOnClickListener(new TsaClickListener(2, this));

        // The same TsaEventObserver and TsaStateObserver classes serve several streams, told apart
        // by the index passed first.
        getViewModel().errorEvent.e(L(), new TsaDismissObserver(this));
        getViewModel().sentEvent.e(L(), new TsaEventObserver(0, this));
        getViewModel().timerEvent.e(L(), new TsaStateObserver(0, this));
        getViewModel().description.e(L(), new TsaEventObserver(1, this));
        getViewModel().isPhoneFlow.e(L(), new TsaStateObserver(1, this));
        getViewModel().errorMessage.e(L(), new TsaEventObserver(2, this));
    }

    /**
     * Kotlin Lazy: the view model is built on the first getValue and the same instance is returned
     * after that.
     */
    public final Lazy viewModelDelegate;

    public final TSAViewModel getViewModel() {
        return (TSAViewModel) viewModelDelegate.getValue();
    }

    /**
     * Creates the view model lazily, scoped to this fragment's own view model store.
     */
    public TsaFragment() {
        // A null factory producer is passed, and the store comes from o() of this fragment, so the
        // view model is not shared with the activity.
        viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TSAViewModel.class), new Function0<x_2>() {
            @Override
            public x_2 invoke() {
                x_2 viewModelStore = TsaFragment.this.o();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
                return viewModelStore;
            }
        }, null);
    }

    /**
     * Looks up a view of the fragment's root view by id, caching the result.
     */
    public View findCachedView(int id) {
        if (viewCache == null) viewCache = new HashMap<>();
        // Boxed int keys; a view already found is returned without another findViewById.
        View view = (View) viewCache.get(id);
        if (view == null) {
            View fragVie = K;
            // With no root view, nothing is cached and null is returned, so a later call retries.
            if (fragVie == null) return null;
            view = fragVie.findViewById(id);
            // findViewById may return null; that null is stored, but the null check above treats
            // it as a miss and looks again.
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void d0() {
        super.d0();
        // Emptying the map makes lookups after d0 search the next root view instead of returning
        // views from the old one.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public HashMap viewCache;
}
