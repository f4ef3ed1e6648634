/*
 * Robolectric checks of MainActivity.onCreate. The first test reads the activity and service
 * intents it recorded. The second writes the cidconfig push keys before building the activity and
 * then reads the text shown.
 */
package com.example.nethall_app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.example.system.NetHallService;
import com.example.system.SystemConfigkey;
import com.example.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsSplashAndVersionRequest() {
        // setup() runs create through resume, so the startActivity and startService calls made in
        // onCreate are only recorded, not run.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(VideoviewActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Intent service = shadowOf(activity).getNextStartedService();
        assertEquals(NetHallService.class.getName(), service.getComponent().getClassName());
        // The default of -1 makes a missing "type" extra fail the comparison instead of passing by
        // chance.
        assertEquals(NetHallService.TASK_TYPE_LOGIN_DATA_TYPE, service.getIntExtra("type", -1));
    }

    @Test
    public void showsStoredPushMessage() {
        Context context = RuntimeEnvironment.getApplication();
        // The values must be written before buildActivity, because the text is set only during
        // onCreate.
        SharedPreferencesUtil.wSOFT_Config(context, SystemConfigkey.CID_PUSH_TITLE, "title");
        SharedPreferencesUtil.wSOFT_Config(context, SystemConfigkey.CID_PUSH_CONTENT, "content");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("title\ncontent",
                ((TextView) activity.findViewById(R.id.tv_push)).getText().toString());
    }
}
