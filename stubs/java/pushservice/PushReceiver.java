package pushservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the push service's receiver base class (see PushService; the service is outside the
 * project and no registry serves it). The app declares its subclass in its manifest for the three
 * actions below; the service hands it the channel id it bound, each pushed message, and the message
 * of a push whose notification was tapped.
 */
public abstract class PushReceiver extends BroadcastReceiver {
    public static final String ACTION_BIND = "pushservice.action.BIND";
    public static final String ACTION_MESSAGE = "pushservice.action.MESSAGE";
    public static final String ACTION_CLICK = "pushservice.action.CLICK";
    static final String EXTRA = "pushservice.extra";

    public abstract void onBind(Context context, String channelId);

    public abstract void onMessage(Context context, String message);

    public abstract void onNotificationClicked(Context context, String message);

    @Override
    public final void onReceive(Context context, Intent intent) {
        String value = intent.getStringExtra(EXTRA);
        if (ACTION_BIND.equals(intent.getAction())) {
            onBind(context, value);
        } else if (ACTION_MESSAGE.equals(intent.getAction())) {
            onMessage(context, value);
        } else if (ACTION_CLICK.equals(intent.getAction())) {
            onNotificationClicked(context, value);
        }
    }
}
