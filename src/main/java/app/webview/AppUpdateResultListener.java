/*
 * Handles the object passed to callback a by casting it to the a type. When its field c equals 2
 * and a(...) with c.a(0) returns non-null, the value is passed to updateManager.b with the
 * activity and c.a(1).
 */
package app.webview;

import android.content.IntentSender;

import io.bribenix.webview.MainActivity;

import j.e.a.f.a.a.s_2;

final public class AppUpdateResultListener<ResultT> implements j.e.a.f.a.h.b {

    final public MainActivity activity;
    final public j.e.a.f.a.a.b updateManager;

    public AppUpdateResultListener(MainActivity activity, j.e.a.f.a.a.b updateManager){
        this.activity = activity;
        this.updateManager = updateManager;
    }

    @Override
    public void a(Object result) {
        j.e.a.f.a.a.a appUpdateInfo = (j.e.a.f.a.a.a) result;
        if (((s_2) appUpdateInfo).c == 2
                && appUpdateInfo.a(j.e.a.f.a.a.c.a(0)) != null) {
            try {
                updateManager.b(appUpdateInfo, activity,
                        j.e.a.f.a.a.c.a(1));
            }
            catch (IntentSender.SendIntentException e) {
                // A send-intent failure is only printed, so the callback ends with nothing
                // retried.
                e.printStackTrace();
            }
        }
    }
}
