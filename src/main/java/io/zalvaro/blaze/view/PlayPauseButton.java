/*
 * A playback button that swaps between two animated vector drawables to switch between play and
 * pause icons. mState records the last transition, so a repeated call in the same direction does
 * nothing. Each transition sets the matching drawable and starts it. When the button is clickable,
 * touch down shrinks it to 85% in 50 ms.
 */
package io.zalvaro.blaze.view;

import android.content.Context;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import io.zalvaro.blaze.R;

public class PlayPauseButton extends PlaybackButton {

    enum State {
        PLAY,
        PAUSE
    }

    private State mState;

    public PlayPauseButton(Context context) {
        super(context);
        init();
    }

    public PlayPauseButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PlayPauseButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setImageResource(R.drawable.anim_play_pause);
        mState = State.PLAY;
    }

    public void playToPause() {
        if (mState == State.PAUSE) return;
        setImageResource(R.drawable.anim_play_pause);
        startAnimation();
        mState = State.PAUSE;
    }

    public void pauseToPlay() {
        if (mState == State.PLAY) return;
        setImageResource(R.drawable.anim_pause_play);
        startAnimation();
        mState = State.PLAY;
    }

    @Override
    protected void animateTouchDown() {
        if (!isClickable()) return;

        animate().cancel();
        animate()
                .scaleY(0.85f)
                .scaleX(0.85f)
                .setDuration(50)
                .start();
    }

    /**
     * Starts both the platform and the support-library animated drawable types. Any other drawable
     * is left static.
     */
    private void startAnimation() {
        final Drawable animation = getDrawable();
        if (animation instanceof AnimatedVectorDrawable) {
            ((AnimatedVectorDrawable) animation).start();
        } else if (animation instanceof AnimatedVectorDrawableCompat) {
            ((AnimatedVectorDrawableCompat) animation).start();
        }
    }
}
