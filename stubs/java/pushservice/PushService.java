package pushservice;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Stand-in for the push service (a third-party push SDK that the app would ship with; no registry
 * serves one). Started by the app, a background thread asks the push server for a channel id and
 * hands it to the app's PushReceiver (onBind); then, every few seconds, it fetches the pushes queued
 * for that channel, hands each to the receiver (onMessage) and posts a notification whose tap
 * reaches the receiver again (onNotificationClicked). The push server is the project's stub back
 * end, reached through the JVM proxy settings like every other request of the app. A later start
 * replaces the running thread.
 */
public final class PushService {
    private static final String SERVER = "http://push.invalid/push/";
    private static final long PERIOD = 2000;
    private static volatile Thread worker;
    private static int notificationId;

    private PushService() {
    }

    public static synchronized void start(Context context) {
        Context app = context.getApplicationContext();
        if (Build.VERSION.SDK_INT >= 26) {
            ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel("push", "推送", NotificationManager.IMPORTANCE_HIGH));
        }
        worker = new Thread(() -> run(app), "push-service");
        worker.setDaemon(true);
        worker.start();
    }

    private static void run(Context context) {
        String channelId = null;
        while (worker == Thread.currentThread()) {
            try {
                Thread.sleep(PERIOD);
                if (channelId == null) {
                    channelId = post("bind", "").getString("data");
                    hand(context, PushReceiver.ACTION_BIND, channelId);
                    continue;
                }
                JSONObject reply = post("fetch", "channelId=" + URLEncoder.encode(channelId, "UTF-8"));
                if (!"success".equals(reply.getString("type"))) {
                    return; // the server no longer knows the channel
                }
                JSONArray pushes = reply.getJSONArray("data");
                for (int i = 0; i < pushes.length() && worker == Thread.currentThread(); i++) {
                    JSONObject push = pushes.getJSONObject(i);
                    hand(context, PushReceiver.ACTION_MESSAGE, push.getString("message"));
                    notify(context, push.getString("text"), push.getString("message"));
                }
            } catch (InterruptedException e) {
                return;
            } catch (Exception e) {
                System.err.println("push service: " + e); // tried again next time
            }
        }
    }

    /** What reaches the app's PushReceiver. */
    private static Intent toReceiver(Context context, String action, String value) {
        return new Intent(action).setPackage(context.getPackageName()).putExtra(PushReceiver.EXTRA, value);
    }

    private static void hand(Context context, String action, String value) {
        context.sendBroadcast(toReceiver(context, action, value));
    }

    private static void notify(Context context, String text, String message) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        int id = ++notificationId;
        PendingIntent tap = PendingIntent.getBroadcast(context, id, toReceiver(context, PushReceiver.ACTION_CLICK, message),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        manager.notify(id, new NotificationCompat.Builder(context, "push")
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setContentText(text)
                .setContentIntent(tap)
                .setAutoCancel(true)
                .build());
    }

    private static JSONObject post(String path, String form) throws IOException, org.json.JSONException {
        HttpURLConnection connection = (HttpURLConnection) new URL(SERVER + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes("UTF-8"));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
        } finally {
            connection.disconnect();
        }
        return new JSONObject(body.toString("UTF-8"));
    }
}
