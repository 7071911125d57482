/* Stand-in for GSYVideoPlayer (not served by any registry here): only what this app calls, on Android's own VideoView. */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import java.util.Locale;

/**
 * A VideoView with a cover, a top bar (back, title) and a bottom bar (play/pause, seek bar, time,
 * full-screen). A tap shows or hides the bars; with touch gestures on, a sideways drag seeks.
 */
public class StandardGSYVideoPlayer extends FrameLayout {
    private static final int MATCH = ViewGroup.LayoutParams.MATCH_PARENT;
    private static final int WRAP = ViewGroup.LayoutParams.WRAP_CONTENT;

    private final VideoView videoView;
    private final FrameLayout thumbContainer;
    private final ProgressBar loading;
    private final LinearLayout topBar;
    private final LinearLayout bottomBar;
    private final TextView backButton;
    private final TextView titleTextView;
    private final ImageView playButton;
    private final SeekBar seekBar;
    private final TextView timeText;
    private final TextView fullscreenButton;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (!seekBar.isPressed() && dragTo < 0) showPosition(videoView.getCurrentPosition());
            handler.postDelayed(this, 500);
        }
    };

    private String url;
    private boolean wantPlay;
    private int pausedAt = -1;
    private boolean touchWidget = true;
    private float seekRatio = 1f;
    private float downX;
    private int dragFrom;
    private int dragTo = -1;

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        // Playback always goes through Android's VideoView, so unlike GSYVideoPlayer there is no
        // choice of player core such as IJK or ExoPlayer.
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(MATCH, MATCH, Gravity.CENTER));
        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(MATCH, MATCH));
        loading = new ProgressBar(context);
        loading.setVisibility(GONE);
        addView(loading, new LayoutParams(WRAP, WRAP, Gravity.CENTER));

        topBar = bar(context);
        backButton = label(context, "\u2190", 22);
        titleTextView = label(context, "", 16);
        topBar.addView(backButton);
        topBar.addView(titleTextView, new LinearLayout.LayoutParams(0, WRAP, 1f));
        addView(topBar, new LayoutParams(MATCH, WRAP, Gravity.TOP));

        bottomBar = bar(context);
        playButton = new ImageView(context);
        playButton.setImageResource(android.R.drawable.ic_media_play);
        playButton.setOnClickListener(v -> {
            if (videoView.isPlaying()) {
                wantPlay = false;
                videoView.pause();
                updatePlayButton();
            } else if (videoView.getDuration() > 0) {
                wantPlay = true;
                videoView.start();
                thumbContainer.setVisibility(GONE);
                updatePlayButton();
            } else {
                startPlayLogic();
            }
        });
        seekBar = new SeekBar(context);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser) showTime(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                videoView.seekTo(bar.getProgress());
            }
        });
        timeText = label(context, "00:00/00:00", 12);
        fullscreenButton = label(context, "全屏", 14);
        bottomBar.addView(playButton);
        bottomBar.addView(seekBar, new LinearLayout.LayoutParams(0, WRAP, 1f));
        bottomBar.addView(timeText);
        bottomBar.addView(fullscreenButton);
        addView(bottomBar, new LayoutParams(MATCH, WRAP, Gravity.BOTTOM));

        videoView.setOnPreparedListener(mp -> {
            loading.setVisibility(GONE);
            seekBar.setMax(mp.getDuration());
            handler.removeCallbacks(ticker);
            handler.post(ticker);
            if (wantPlay) thumbContainer.setVisibility(GONE);
            updatePlayButton();
        });
        videoView.setOnInfoListener((mp, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) loading.setVisibility(VISIBLE);
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) loading.setVisibility(GONE);
            return false;
        });
        videoView.setOnCompletionListener(mp -> {
            wantPlay = false;
            loading.setVisibility(GONE);
            thumbContainer.setVisibility(VISIBLE);
            updatePlayButton();
        });
        // Returning false lets VideoView show its own "can't play" message.
        videoView.setOnErrorListener((mp, what, extra) -> {
            loading.setVisibility(GONE);
            return false;
        });
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public View getBackButton() {
        return backButton;
    }

    /**
     * The full-screen control here is a text label returned as a plain View, whereas
     * GSYVideoPlayer returns an ImageView showing an icon.
     */
    public View getFullscreenButton() {
        return fullscreenButton;
    }

    /** Replaces the cover shown before playback and after it ends. */
    public void setThumbImageView(View view) {
        thumbContainer.removeAllViews();
        thumbContainer.addView(view, new LayoutParams(MATCH, MATCH));
    }

    /** url is a web address or a local path. VideoView streams and keeps no cache, so cacheWithPlay is not used. */
    public void setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        titleTextView.setText(title);
    }

    public void setIsTouchWiget(boolean touchWidget) {
        this.touchWidget = touchWidget;
    }

    /** A larger ratio makes the same drag seek less. */
    public void setSeekRatio(float seekRatio) {
        this.seekRatio = seekRatio > 0 ? seekRatio : 1f;
    }

    public void startPlayLogic() {
        if (TextUtils.isEmpty(url)) return;
        wantPlay = true;
        loading.setVisibility(VISIBLE);
        videoView.setVideoPath(url);
        videoView.start();
    }

    public void onVideoPause() {
        pausedAt = videoView.getCurrentPosition();
        videoView.pause();
        updatePlayButton();
    }

    /** The surface may have been torn down while paused, so the position is set again. */
    public void onVideoResume() {
        if (pausedAt > 0) videoView.seekTo(pausedAt);
        pausedAt = -1;
        if (wantPlay) videoView.start();
        updatePlayButton();
    }

    public void release() {
        handler.removeCallbacks(ticker);
        videoView.stopPlayback();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(ticker);
    }

    /**
     * Only a tap, which shows or hides the bars, and a sideways drag, which seeks, are handled;
     * GSYVideoPlayer also changes brightness and volume on vertical drags.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                dragFrom = videoView.getCurrentPosition();
                dragTo = -1;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                int duration = videoView.getDuration();
                if (touchWidget && duration > 0 && getWidth() > 0
                        && (dragTo >= 0 || Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop())) {
                    dragTo = Math.max(0, Math.min(duration, dragFrom + (int) (dx / getWidth() * duration / seekRatio)));
                    showPosition(dragTo);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragTo >= 0) {
                    videoView.seekTo(dragTo);
                    dragTo = -1;
                } else {
                    int visibility = topBar.getVisibility() == VISIBLE ? GONE : VISIBLE;
                    topBar.setVisibility(visibility);
                    bottomBar.setVisibility(visibility);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragTo = -1;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void updatePlayButton() {
        playButton.setImageResource(videoView.isPlaying() || wantPlay && pausedAt < 0
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    private void showPosition(int position) {
        seekBar.setProgress(position);
        showTime(position);
    }

    private void showTime(int position) {
        timeText.setText(clock(position) + "/" + clock(videoView.getDuration()));
    }

    private static String clock(int millis) {
        int seconds = Math.max(0, millis) / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    private LinearLayout bar(Context context) {
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0x66000000);
        int pad = dp(8);
        bar.setPadding(pad, pad, pad, pad);
        return bar;
    }

    private TextView label(Context context, String text, int sp) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(sp);
        view.setTextColor(Color.WHITE);
        view.setSingleLine(true);
        view.setPadding(dp(8), 0, dp(8), 0);
        return view;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
