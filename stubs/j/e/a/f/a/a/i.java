// Stand-in for Play Core's AppUpdateModule (minified name used by the app).
package j.e.a.f.a.a;

import android.content.Context;

public final class i {
    public final Context context;

    public i(Context context) {
        this.context = context;
    }
}
