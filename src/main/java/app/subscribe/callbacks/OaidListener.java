/*
 * Umeng OAID callback that does no work itself: it posts AccountTask mode 4 to the UI thread with
 * the host, the received OAID and the context, so the handling happens on the main thread.
 */
package app.subscribe.callbacks;

import android.content.Context;

import com.umeng.commonsdk.listener.OnGetOaidListener;

import thread.ThreadHelper;

public final class OaidListener implements OnGetOaidListener {
    public final OaidHost owner;
    public final Context context;

    @Override
    public final void onGetOaid(final String oaid) {
        final OaidHost activity = owner;
        final Context context = this.context;
        ThreadHelper.runOnUiThread(new AccountTask(4, activity, oaid, context));
    }

    public OaidListener(final OaidHost owner, final Context context) {
        this.owner = owner;
        this.context = context;
    }
}
