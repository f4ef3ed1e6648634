/*
 * Receives callbacks from the push SDK, and only two of them do anything. A non-empty client id is
 * stored under SYS_USER_CID in the CID_CONFIG preferences. When a notification is tapped, its
 * title and content are stored under CID_PUSH_TITLE and CID_PUSH_CONTENT, and MainActivity is then
 * started. wSOFT_Config commits synchronously, so both values are already written before the
 * activity launches.
 */
package com.example.system;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.example.nethall_app.MainActivity;
import com.example.utils.SharedPreferencesUtil;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public class IntentService extends GTIntentService {
    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        // A null or empty id is ignored, so an id already stored is never overwritten with a
        // blank.
        if(!TextUtils.isEmpty(clientid)){
            Log.e( "GTIntentService", "onReceiveClientId -----> clientid = " + clientid);
            SharedPreferencesUtil.wSOFT_Config(getApplicationContext(),SystemConfigkey.SYS_USER_CID,clientid);
        }
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {

    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {
    }
    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
        // 点击式消息到达
    }
    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {

        String content = new String(msg.getContent());
        String title = new String(msg.getTitle());
        Log.e( "GTIntentService", "onReceiveClientId -> PushIntentService "+title);
        // Content and title are written before the activity starts, so code that reads these keys
        // when MainActivity opens sees the new values.
        SharedPreferencesUtil.wSOFT_Config(getApplicationContext(),SystemConfigkey.CID_PUSH_CONTENT,content);
        SharedPreferencesUtil.wSOFT_Config(getApplicationContext(),SystemConfigkey.CID_PUSH_TITLE,title);
        Intent intent = new Intent(IntentService.this, MainActivity.class);
        // The activity is started from a service context rather than an activity, and Android
        // requires FLAG_ACTIVITY_NEW_TASK in that case.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
