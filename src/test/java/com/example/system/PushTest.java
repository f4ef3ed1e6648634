/*
 * Feeds intents to the app's own IntentService in this package, through
 * GTIntentService.onStartCommand, as the push SDK would. It checks that client ids and clicked
 * notifications land in the cidconfig store, and that a click opens MainActivity in a new task. It
 * also checks that PushService is declared in the manifest.
 */
package com.example.system;

import static com.example.utils.SharedPreferencesUtil.rSOFT_Config;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.example.nethall_app.MainActivity;
import com.igexin.sdk.GTIntentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final Application context = RuntimeEnvironment.getApplication();

    // 像推送 SDK 那样把事件交给 IntentService
    private static void deliver(Intent intent) {
        // startCommand calls onStartCommand, which turns the extras into onReceiveClientId or
        // onNotificationMessageClicked calls.
        Robolectric.buildService(IntentService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void clientIdIsStoredAndEmptyOneIgnored() {
        deliver(new Intent().putExtra(GTIntentService.EXTRA_CLIENT_ID, "cid-42"));
        // The empty id comes second, so "cid-42" surviving shows an empty id does not overwrite a
        // stored one.
        deliver(new Intent().putExtra(GTIntentService.EXTRA_CLIENT_ID, ""));
        assertEquals("cid-42", rSOFT_Config(context, SystemConfigkey.SYS_USER_CID));
    }

    @Test
    public void clickedNotificationIsStoredAndOpensMainActivity() {
        deliver(new Intent().putExtra(GTIntentService.EXTRA_TITLE, "title").putExtra(GTIntentService.EXTRA_CONTENT, "content"));
        assertEquals("title", rSOFT_Config(context, SystemConfigkey.CID_PUSH_TITLE));
        assertEquals("content", rSOFT_Config(context, SystemConfigkey.CID_PUSH_CONTENT));
        // The start is looked up on the application's shadow because it is made from the service,
        // not from an activity.
        Intent next = shadowOf(context).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Starting an activity from a service needs FLAG_ACTIVITY_NEW_TASK; the mask checks only
        // that bit, whatever other flags are set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void pushServiceIsDeclaredInManifest() throws Exception {
        // getServiceInfo throws NameNotFoundException for a service missing from the manifest, so
        // that case fails here before assertNotNull.
        assertNotNull(context.getPackageManager().getServiceInfo(new ComponentName(context, PushService.class), 0));
    }
}
