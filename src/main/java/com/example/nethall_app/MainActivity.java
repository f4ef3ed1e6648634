/*
 * Entry screen that does three things in one onCreate. It opens the splash video activity and
 * starts NetHallService with the login-data task. It then shows the push title and content that
 * the push IntentService stored in the cidconfig preferences earlier, if any.
 */
package com.example.nethall_app;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.system.NetHallService;
import com.example.system.SystemConfigkey;
import com.example.utils.SharedPreferencesUtil;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        //启动页
        startActivity(new Intent(this, VideoviewActivity.class));
        //启动后台服务
        Intent intent = new Intent(this, NetHallService.class);
        // NetHallService reads the int extra "type", and its tests show that only this value makes
        // it send a request.
        intent.putExtra("type", NetHallService.TASK_TYPE_LOGIN_DATA_TYPE);
        startService(intent);
        //显示推送的消息（IntentService 存入）
        String title = SharedPreferencesUtil.rSOFT_Config(this, SystemConfigkey.CID_PUSH_TITLE);
        String content = SharedPreferencesUtil.rSOFT_Config(this, SystemConfigkey.CID_PUSH_CONTENT);
        // Only the title is checked, so a stored title with no stored content shows the word
        // "null" after the line break.
        if (title != null) {
            ((TextView) findViewById(R.id.tv_push)).setText(title + "\n" + content);
        }
    }
}
