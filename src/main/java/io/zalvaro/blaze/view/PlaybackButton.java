/*
 * An image button that shrinks and fades while pressed and grows back on release. onTouchEvent
 * starts the press animation on ACTION_DOWN and the release animation on ACTION_UP or
 * ACTION_CANCEL. It then always hands the event to the superclass, so normal click handling still
 * runs.
 */
package io.zalvaro.blaze.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class PlaybackButton extends AppCompatImageView {

    public PlaybackButton(Context context) {
        super(context);
    }

    public PlaybackButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlaybackButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getAction is not masked, so only single-pointer down, up and cancel match; other actions
        // skip animation.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                animateTouchDown();
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                animateTouchUp();
                break;
        }

        // pass the touch event normally
        return super.onTouchEvent(event);
    }

    protected void animateTouchDown() {
        // Buttons that are not clickable keep their look but still get the touch passed on below.
        if(isClickable()) {
            // Cancelling first lets the new animation start from whatever scale and alpha the last
            // one reached, e.g. a quick release mid-press.
            animate().cancel();
            animate().scaleX(0.85f).scaleY(0.85f).alpha(0.4f).setDuration(50).start();
        }
    }

    protected void animateTouchUp() {
        if(isClickable()) {
            animate().cancel();
            // Release takes 150 ms against 50 ms for press, so the button shrinks quickly and
            // comes back more slowly.
            animate().scaleX(1.0f).scaleY(1.0f).alpha(1.0f).setDuration(150).start();
        }
    }
}
