// Stand-in for AndroidX NavDirections (minified name used by the app): arguments and action id.
package p.s;

import android.os.Bundle;

public interface l {
    Bundle a();

    int b();
}
