/*
 * Runs as a started, non-bindable service that performs one task. When the start intent carries
 * "type" equal to TASK_TYPE_LOGIN_DATA_TYPE, it posts two form fields to the server's getVersion
 * action on a new thread and logs the reply. The base URL comes from the default preferences file
 * under SERVER_URL, with a built-in fallback. onStartCommand defers to the base class, which
 * forwards to onStart, where the work happens.
 */
package com.example.system;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.example.utils.OkHttpClientManager;
import com.example.utils.SharedPreferencesUtil;

import java.io.IOException;

import okhttp3.FormBody;

public class NetHallService extends Service {
    private static final String log = "NetHallService";
    private NotificationManager notificationManager;
    /**
     * The "type" intent extra must equal 1 for the request to run.
     */
    public static final int TASK_TYPE_LOGIN_DATA_TYPE = 0x01;
    OkHttpClientManager okHttpClient = new OkHttpClientManager();
    @Override
    public IBinder onBind(Intent intent) {
        Log.i(log, "-onBind");
        return null;
    }

    @Override
    public void onCreate() {

        if(notificationManager == null) {

            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        }
        super.onCreate();
    }

    @Override
    public void onStart(Intent intent, int startid) {
        // The system can deliver a null intent when it restarts the service, and in that case
        // there is nothing to do.
        if(intent == null)
        {
            return;
        }
        // A missing extra yields -1, which matches no task, so the call does nothing.
        int type = intent.getIntExtra("type", -1);
        if(type == TASK_TYPE_LOGIN_DATA_TYPE)
        {

            // Android does not allow network calls on the main thread, so each matching start
            // spawns its own worker thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String jsondata;
                    FormBody.Builder builder = new FormBody.Builder();
                    builder.add("username", "demo_user");
                    builder.add("password", "YOUR_PASSWORD");

                    try {
                        // The path is appended directly to the stored base, so a base saved with a
                        // trailing slash produces a double slash. An IOException is only printed,
                        // and the reply is used for nothing but the log.
                        jsondata=okHttpClient.postJson(SharedPreferencesUtil.getStringExtra(NetHallService.this,SystemConfigkey.SERVER_URL,"http://192.168.0.126:8099")+"/SmartServer/system/smart.action?method=getVersion",builder.build());
                        Log.i("-----", "jsondata"+jsondata);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            }).start();

        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i(log, "onStart");
        // The base implementation forwards the call to onStart(intent, startId).
        return super.onStartCommand(intent, flags, startId);
    }
}
