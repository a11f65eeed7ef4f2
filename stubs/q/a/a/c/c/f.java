// Stand-in for Hilt's FragmentComponentManager (minified name used by the app).
package q.a.a.c.c;

import android.app.Activity;
import android.content.Context;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import p.l.d.m;

public final class f extends FragmentComponentManager {
    public f(m fragment) {
        super(fragment);
    }

    public Object g() {
        return generatedComponent();
    }

    public static Activity b(Context context) {
        return findActivity(context);
    }
}
