/* Stand-in for GSYVideoPlayer (not served by any registry here): only what this app calls, on Android's own VideoView. */
package com.shuyu.gsyvideoplayer;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Activity showing one player: applies the subclass's options, pauses and resumes the player with
 * the activity and releases it on destroy. The full-screen button turns the activity to landscape;
 * back or the button again turns it back.
 */
public abstract class GSYBaseActivityDetail<T extends StandardGSYVideoPlayer> extends AppCompatActivity {
    private int orientationBeforeFull;
    private final OnBackPressedCallback exitFullscreen = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            setFullscreen(false);
        }
    };

    public abstract T getGSYVideoPlayer();

    public abstract GSYVideoOptionBuilder getGSYVideoOptionBuilder();

    /** Called after the full-screen button was clicked. */
    public abstract void clickForFullScreen();

    /** true lets the screen follow the device's rotation. */
    public abstract boolean getDetailOrientationRotateAuto();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getOnBackPressedDispatcher().addCallback(this, exitFullscreen);
    }

    public void initVideoBuilderMode() {
        T player = getGSYVideoPlayer();
        getGSYVideoOptionBuilder().build(player);
        player.getFullscreenButton().setOnClickListener(v -> {
            setFullscreen(!exitFullscreen.isEnabled());
            clickForFullScreen();
        });
        if (getDetailOrientationRotateAuto()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        }
    }

    private void setFullscreen(boolean full) {
        if (full) {
            orientationBeforeFull = getRequestedOrientation();
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            setRequestedOrientation(orientationBeforeFull);
        }
        exitFullscreen.setEnabled(full);
    }

    @Override
    protected void onPause() {
        super.onPause();
        T player = getGSYVideoPlayer();
        if (player != null) player.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        T player = getGSYVideoPlayer();
        if (player != null) player.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        T player = getGSYVideoPlayer();
        if (player != null) player.release();
        super.onDestroy();
    }
}
