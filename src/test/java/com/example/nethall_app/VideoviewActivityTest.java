/*
 * Drives VideoviewActivity through its lifecycle with Robolectric's ShadowVideoView. It checks the
 * full-screen window flag and the raw welcome URI. It checks that the background clears on the
 * first frame and that playback restarts on completion. It also checks stop and restart handling,
 * and that the activity finishes itself after three seconds.
 */
package com.example.nethall_app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowVideoView.START;
import static org.robolectric.shadows.ShadowVideoView.STOP;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.view.WindowManager;

import com.example.common.CustomVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVideoView;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class VideoviewActivityTest {

    @Test
    public void playsWelcomeFullScreenAndClosesAfterThreeSeconds() {
        ActivityController<VideoviewActivity> controller = Robolectric.buildActivity(VideoviewActivity.class).setup();
        VideoviewActivity activity = controller.get();
        // The flag is tested as one bit of the window's layout flags.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        CustomVideoView videoview = activity.findViewById(R.id.videoview);
        ShadowVideoView video = shadowOf(videoview);
        assertEquals("android.resource://com.example.nethall_app/" + R.raw.welcome, video.getVideoURIString());
        assertEquals(START, video.getCurrentVideoState());

        // 首帧渲染时去掉背景，播完再播
        MediaPlayer player = new MediaPlayer();
        // The activity's prepared listener is called by hand with this player; it must hook its
        // info listener onto the player for the next line's rendering-start event to reach it.
        video.getOnPreparedListener().onPrepared(player);
        shadowOf(player).invokeInfoListener(MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) videoview.getBackground()).getColor());
        // Stopping first means the START check after onCompletion proves the completion listener
        // started playback again, not that the state was left over.
        videoview.stopPlayback();
        video.getOnCompletionListener().onCompletion(player);
        assertEquals(START, video.getCurrentVideoState());

        // 停止时停播，重新启动时再播
        controller.pause().stop();
        assertEquals(STOP, video.getCurrentVideoState());
        // restart() goes through onRestart and onStart, where playback is expected to start again.
        controller.restart();
        assertEquals(START, video.getCurrentVideoState());

        // Advancing the main looper three seconds fires the delayed close, after which isFinishing
        // is true.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(activity.isFinishing());
    }
}
