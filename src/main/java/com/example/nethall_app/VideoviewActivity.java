/*
 * Plays a full-screen welcome video from the app's raw resources, loops it, and closes the
 * activity after `second` seconds. The static `second` is shared by all instances and is set
 * through setSecond. It is read only when initView schedules the finish, so a later change does
 * not alter a timer that is already pending. onStop releases the player and onRestart runs
 * initView again to rebuild playback.
 */
package com.example.nethall_app;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.example.common.CustomVideoView;

public class  VideoviewActivity extends AppCompatActivity {
    private CustomVideoView videoview;
    /**
     * Defaults to 3, which gives a 3000 ms finish delay.
     */
    static int second=3;

    @Override
public void onCreate(Bundle savedInstanceState){
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_videoview);
    //设置全屏
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

    initView();

}
public static void setSecond(int time) {
    second = time;
}
private void initView() {




    videoview = findViewById(R.id.videoview);
    //视频
    videoview.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.welcome));
    //播放
    videoview.start();


    videoview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {

            mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {


                @Override
                public boolean onInfo (MediaPlayer mp,int what, int extra){
                    // The view keeps its own background until the first frame actually renders,
                    // and only then turns transparent. Returning true marks this info event as
                    // handled.
                    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        videoview.setBackgroundColor(Color.TRANSPARENT);
                        return true;
                    }
                    return false;
                }
            });
        }
    });



    // Restarting on completion loops the video until the delayed finish fires.
    videoview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
           videoview.start();
        }
    });

    // The delay is second * 1000 ms, so setSecond(5) gives 5000 ms. Every initView call posts one
    // more finish, and earlier ones are never removed.
    new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    finish();
                }
            }, second * 1000);

}
    @Override
    protected void onRestart() {
        // initView looks up the view again and restarts the playback that onStop released, and
        // only then calls the superclass.
        initView();
        super.onRestart();
    }
    @Override
    protected void onStop() {
        // stopPlayback releases the media player, which is why onRestart has to rebuild it.
        videoview.stopPlayback();
        super.onStop();
    }
}
