// Stand-in for AndroidX NavBackStackEntry (minified name used by the app).
package p.s;

import android.os.Bundle;

public final class f {
    public final k e;
    public final Bundle f_3;

    public f(k destination, Bundle arguments) {
        this.e = destination;
        this.f_3 = arguments;
    }
}
