// 推送 SDK（com.igexin.sdk）的替身：SDK 的推送服务，应用继承它；替身什么也不做。
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
