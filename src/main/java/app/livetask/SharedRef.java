package app.livetask;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.HashMap;

/**
 * Kind 21 answers the platform views channel, kind 22 the process text channel (value is the
 * kind-23 PlatformHandler, whose map is the PackageManager); any other kind is a plain holder.
 */
public final class SharedRef implements channels.CallHandler, transport.ValueProvider {
    public final int kind;
    public Object value;

    public SharedRef(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object get() {
        return this.value;
    }

    @Override
    public void onMethodCall(channels.ChannelCall call, channels.CallResult result) {
        if (this.kind != 22 || !call.method.equals("ProcessText.queryTextActions")) {
            result.notImplemented();
            return;
        }
        PackageManager packageManager = (PackageManager) ((PlatformHandler) this.value).map;
        HashMap actions = new HashMap();
        for (Object o : packageManager.queryIntentActivities(new Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain"), 0)) {
            ResolveInfo info = (ResolveInfo) o;
            actions.put(info.activityInfo.name, info.loadLabel(packageManager).toString());
        }
        result.success(actions);
    }
}
