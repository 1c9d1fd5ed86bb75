/*
 * Requests the device OAID through UMConfigure.getOaid, with a callback picked by mode. Mode 0
 * uses OaidListener, which forwards the result to the UI thread, and any other mode uses
 * MainCallback. The owner and context are passed on unchanged to whichever callback is built.
 */
package app.subscribe.callbacks;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

import callback.MainCallback;

public final class OaidTask implements Runnable {
    public final OaidHost owner;
    public final Context context;
    public final int mode;

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                final OaidHost activity = owner;
                final Context context = this.context;
                UMConfigure.getOaid(context, new OaidListener(activity, context));
                return;
            }
            default: {
                final OaidHost activity = owner;
                final Context context = this.context;
                UMConfigure.getOaid(context, new MainCallback(activity, context));
            }
        }
    }

    public OaidTask(final OaidHost owner, final Context context, final int mode) {
        this.mode = mode;
        this.owner = owner;
        this.context = context;
    }
}
