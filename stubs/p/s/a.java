// Stand-in for AndroidX ActionOnlyNavDirections (minified name used by the app).
package p.s;

import android.os.Bundle;

public final class a implements l {
    private final int actionId;

    public a(int actionId) {
        this.actionId = actionId;
    }

    @Override
    public Bundle a() {
        return new Bundle();
    }

    @Override
    public int b() {
        return actionId;
    }
}
