/*
 * Manual end-to-end run. It points SERVER_URL at a local port and builds MainActivity. It then
 * replays the splash activity and the NetHallService start that were recorded from their saved
 * intents. Finally it waits for the service's reply log, advances the main looper, and prints the
 * resulting screen state.
 */
package com.example.nethall_app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.TextView;

import com.example.system.NetHallService;
import com.example.system.SystemConfigkey;
import com.example.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * 应用的启动（README 的启动命令，不在默认测试里）：在 Robolectric 上启动 MainActivity，
 * 服务器地址指向 127.0.0.1:8099 上的 SmartServer 替身，应用日志打到控制台。
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Sends Robolectric's captured Log output to stdout so the service's logs appear while the
        // run proceeds.
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferencesUtil.putStringExtra(app, SystemConfigkey.SERVER_URL, "http://127.0.0.1:8099");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Robolectric 只记下启动的页面和服务，这里照记下的 intent 运行它们
        ActivityController<VideoviewActivity> splash =
                Robolectric.buildActivity(VideoviewActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        // The service runs on the intent MainActivity recorded, so it gets the same "type" extra
        // as in the app. startCommand(0, 1) passes flags 0 and startId 1.
        Robolectric.buildService(NetHallService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        // Polls up to 50 times at 100 ms, about five seconds, until something is logged under tag
        // "-----", where the service logs the reply. It does not fail when nothing arrives.
        for (int i = 0; i < 50 && ShadowLog.getLogsForTag("-----").isEmpty(); i++) {
            Thread.sleep(100);
        }
        // Runs main-looper tasks due within three seconds, which covers the splash activity's
        // delayed finish checked below.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        System.out.println("main screen: " + ((TextView) main.findViewById(R.id.tv_push)).getText()
                + "; splash finished: " + splash.get().isFinishing());
    }
}
