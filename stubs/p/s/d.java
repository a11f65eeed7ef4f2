// Stand-in for AndroidX NavAction (minified name used by the app).
package p.s;

import android.os.Bundle;

public final class d {
    public final int a;
    public final q_2 b;
    public final Bundle c;

    public d(int destinationId, q_2 navOptions, Bundle defaultArguments) {
        this.a = destinationId;
        this.b = navOptions;
        this.c = defaultArguments;
    }
}
