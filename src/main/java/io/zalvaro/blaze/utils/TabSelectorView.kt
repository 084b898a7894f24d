/*
 * Animates a selector image to a tab's x position, choosing the animation from its current alpha
 * and scale, and hides it by shrinking and fading. Only one AnimatorSet runs at a time, because
 * each new move or hide cancels the one held in animator.
 */
package io.zalvaro.blaze.utils

import android.animation.Animator
import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.content.Context
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.widget.AppCompatImageView

/**
 * Simple subclass of [AppCompatImageView] that allows moving around and animating between tabs.
 */
@SuppressLint("ViewConstructor")
internal class TabSelectorView constructor(context: Context) : AppCompatImageView(context) {

    private var animator: Animator? = null

    fun moveToTab(tab: TabView?) {
        if (tab == null) {
            hide()
            return
        }
        // A tab that has not been laid out has no meaningful x yet, so the move is dropped rather
        // than animated to a wrong spot.
        if (!tab.isLaidOut) return

        val isOnTab = translationX == tab.x
        val alphaMax = alpha == 1f
        val scaleMax = scaleX == 1f && scaleY == 1f

        if (alphaMax && scaleMax && isOnTab) {
            return
        }

        // Example: after hide() alpha is 0, so the next move snaps to tab.x and fades and scales
        // in over 200 ms. When fully shown, it slides while scaling 1 to 0.8 and back over 400 ms.
        // A half-finished animation takes the else branch and slides while restoring scale and
        // alpha.
        val isHidden = alpha == 0f || scaleX == 0f || scaleY == 0f

        val animators = mutableListOf<Animator>()
        var duration = 200L
        when {
            isHidden -> {
                translationX = tab.x
                animators.add(alphaAnimator(this, 1f))
                animators.add(scaleXAnimator(this, 1f))
                animators.add(scaleYAnimator(this, 1f))
            }
            alphaMax && scaleMax -> {
                animators.add(translationXAnimator(this, tab.x))
                animators.add(scaleXAnimator(this, 1f, 0.8f, 0.8f, 1f))
                animators.add(scaleYAnimator(this, 1f, 0.8f, 0.8f, 1f))
                duration = 400L
            }
            else -> {
                animators.add(translationXAnimator(this, tab.x))
                animators.add(scaleXAnimator(this, 1f))
                animators.add(scaleYAnimator(this, 1f))
                animators.add(alphaAnimator(this, 1f))
            }
        }
        // Cancelling first stops the old set from writing the same properties as the new one.
        animator?.cancel()
        animator = AnimatorSet().apply {
            this.duration = duration
            this.interpolator = DecelerateInterpolator()
            playTogether(animators)
            start()
        }
    }

    fun hide() {
        if (!isLaidOut) {
            alpha = 0f
            scaleX = 0f
            scaleY = 0f
            return
        }
        animator?.cancel()
        animator = AnimatorSet().apply {
            // The 200 ms applies to each child, and the three play one after another, so a full
            // hide takes about 600 ms.
            duration = 200L
            interpolator = DecelerateInterpolator()
            playSequentially(
                scaleXAnimator(this@TabSelectorView, 0f),
                scaleYAnimator(this@TabSelectorView, 0f),
                alphaAnimator(this@TabSelectorView, 0f)
            )
            start()
        }
    }
}
