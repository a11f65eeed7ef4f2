// Stand-in for AndroidX NavHostFragment: shows each destination's fragment in its own view.
package androidx.navigation.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.navigation.NavController;

import p.l.d.m;
import p.s.k;

public class NavHostFragment extends m {
    private NavController navController;
    private int graphId;

    // findNavController: the controller of the nearest NavHostFragment at or above the fragment.
    public static NavController M0(m fragment) {
        // Unlike AndroidX, only the parent chain is checked, not the primary navigation fragment
        // or the fragment's view, and a host with no controller yet is passed over.
        for (m current = fragment; current != null; current = current.getParentFragment()) {
            if (current instanceof NavHostFragment && ((NavHostFragment) current).navController != null) {
                return ((NavHostFragment) current).navController;
            }
        }
        throw new IllegalStateException("Fragment " + fragment + " does not have a NavController set");
    }

    @Override
    public void onInflate(Context context, AttributeSet attrs) {
        // defaultNavHost is not read.
        graphId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "navGraph", 0);
    }

    @Override
    public View b0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout layout = new FrameLayout(inflater.getContext());
        layout.setId(getId());
        return layout;
    }

    @Override
    public void s0(View view, Bundle savedInstanceState) {
        navController = new NavController(z0(), this);
        if (graphId != 0) {
            navController.setGraph(graphId);
        }
    }

    public void show(k destination) {
        try {
            m fragment = (m) Class.forName(destination.className).getDeclaredConstructor().newInstance();
            p.l.d.a transaction = new p.l.d.a(p());
            transaction.g(getId(), fragment);
            transaction.d();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Unable to instantiate fragment " + destination.className, e);
        }
    }
}
