// Stand-in for Play Core's AppUpdateManager (minified name used by the app): a local store, no network.
package j.e.a.f.a.a;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;

import j.e.a.f.a.h.o_2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class b {
    /** Version code the store offers; 0 = the installed version is current. */
    private static volatile int availableVersionCode;

    /** Update flows started, in order. */
    public static final List<Flow> startedFlows = new CopyOnWriteArrayList<>();

    /** Times the store was asked for update info. */
    public static volatile int infoRequests;

    public static final class Flow {
        public final Activity activity;
        public final int updateType;

        Flow(Activity activity, int updateType) {
            this.activity = activity;
            this.updateType = updateType;
        }
    }

    final Context context;

    public b(Context context) {
        this.context = context;
    }

    /** For a test's own call: the store offers versionCode; 0 goes back to "no update". */
    public static void setAvailableUpdate(int versionCode) {
        availableVersionCode = versionCode;
    }

    /** getAppUpdateInfo: an already complete task. */
    public o_2<a> a() {
        infoRequests++;
        int version = availableVersionCode;
        return new o_2<>(new s_2(version > 0 ? 2 : 1, version));
    }

    /** startUpdateFlowForResult: records the flow; false when the info does not allow that update. */
    public boolean b(a info, Activity activity, c options) throws IntentSender.SendIntentException {
        if (info.a(options) == null) return false;
        startedFlows.add(new Flow(activity, options.type));
        return true;
    }
}
