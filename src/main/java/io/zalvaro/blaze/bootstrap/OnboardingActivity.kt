/*
 * Runs the first-run onboarding screen: a pager of text pages with a page indicator, a backdrop
 * picture that cross-fades as the pager scrolls, a terms text with links, and an accept button.
 * Pressing accept sets the bootstrapper's TOS flag and starts bootstrapping, and onStart
 * bootstraps at once if the flag is already set. While the screen is started, a timer fakes a drag
 * every five seconds so the pages advance on their own. The carousel turns around at either end
 * and waits while a finger is down or a scroll is under way. The page listener, timer and animator
 * are set up in onStart and torn down in onStop.
 */
package io.zalvaro.blaze.bootstrap

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.view.animation.AccelerateInterpolator
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.databinding.ActivityOnboardingBinding
import io.zalvaro.blaze.installation.InstallationManager
import io.zalvaro.blaze.utils.disposeOnStop
import io.zalvaro.blaze.view.text.DvltLayoutInflaterFactory
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@AndroidEntryPoint
class OnboardingActivity : Hilt_OnboardingActivity(), ViewPager.OnPageChangeListener, Animator.AnimatorListener {

    private lateinit var binding: ActivityOnboardingBinding

    /**
     * Direction of the automatic carousel: RIGHT_TO_LEFT advances to the next page and
     * LEFT_TO_RIGHT goes back; it flips only when the carousel reaches the first or last page.
     */
    enum class CarouselDirection {
        LEFT_TO_RIGHT,
        RIGHT_TO_LEFT
    }

    @Inject
    lateinit var mBootstrapper: Bootstrapper

    @Inject
    lateinit var mInstallationManager: InstallationManager

    private lateinit var mAdapter: OnboardingPagerAdapter

    /**
     * Last scroll state the pager reported; null until onStart sets it to idle, and onPageScrolled
     * ignores callbacks while it is idle.
     */
    private var mScrollState: Int? = null
    /**
     * Animator of the current fake drag, kept so onStop can cancel it.
     */
    private var mCarouselAnimator: ValueAnimator? = null
    private var mCarouselDirection: CarouselDirection = CarouselDirection.RIGHT_TO_LEFT
    /**
     * Last non-zero system bar insets, reapplied as padding to the main container.
     */
    private var mPaddingTop: Int = 0
    private var mPaddingBottom: Int = 0

    /**
     * Five-second auto-advance timer; replaced by each startCarousel call and disposed whenever a
     * scroll starts or the activity stops.
     */
    private var mTimerCarousel: Disposable? = null
    /**
     * True between a finger going down and coming up on the pager; timer ticks are skipped while
     * it is set.
     */
    private var mTouching = false

    companion object {
        fun intentFor(context: Context): Intent = Intent(context, OnboardingActivity::class.java)
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        // Runs before onCreate inflates the binding, so layoutInflater already carries the
        // customization when the views are built.
        DvltLayoutInflaterFactory.customizeLayoutInflater(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.accept.setOnClickListener {
            onAcceptClicked()
        }

        // The fullscreen layout flags set in onStart let content draw under the system bars, so
        // their insets are turned into padding here.
        window.decorView.setOnApplyWindowInsetsListener { v, insets ->
            if (insets.systemWindowInsetTop != 0 || insets.systemWindowInsetBottom != 0) {
                mPaddingTop = insets.systemWindowInsetTop
                mPaddingBottom = insets.systemWindowInsetBottom
            }
            // Posted so the padding change runs after the current inset dispatch rather than
            // during it.
            binding.mainContainer.post { binding.mainContainer.setPadding(0, mPaddingTop, 0, mPaddingBottom) }
            v.onApplyWindowInsets(insets)
        }

        mAdapter = OnboardingPagerAdapter()
        // Keeping every page instantiated makes the pager's child count equal the page count,
        // which startCarousel uses to detect the last page.
        binding.pager.offscreenPageLimit = mAdapter.count
        binding.pager.adapter = mAdapter
        binding.indicator.pairWithViewPager(binding.pager)

        binding.dvltTerms.movementMethod = LinkMovementMethod.getInstance()
        binding.dvltTerms.removeLinkUnderlines()
    }

    override fun onStart() {
        super.onStart()

        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        mInstallationManager.joinAvailableInstallation()
                .subscribe()
                .disposeOnStop(this)
        // Reset to idle before the listener is attached, so scroll callbacks are ignored until a
        // real drag or settle begins.
        mScrollState = ViewPager.SCROLL_STATE_IDLE
        binding.pager.addOnPageChangeListener(this)
        startCarousel()
        // Returns false so the pager still handles the touch; the listener only records whether a
        // finger is down.
        binding.pager.setOnTouchListener { _, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> mTouching = true
                MotionEvent.ACTION_UP -> mTouching = false
                else -> { /* NOP */ }
            }
            false
        }

        // If the TOS have already been accepted, bootstrap right away
        if (mBootstrapper.acceptedTOS) {
            mBootstrapper.bootstrap(this)
        }
    }

    override fun onStop() {
        super.onStop()
        binding.pager.removeOnPageChangeListener(this)
        mTimerCarousel?.dispose()
        // Listeners are removed before cancel so the cancel callback does not call endFakeDrag;
        // the drag is then ended only if one is active, because endFakeDrag throws otherwise.
        mCarouselAnimator?.removeAllListeners()
        mCarouselAnimator?.cancel()
        if (binding.pager.isFakeDragging) binding.pager.endFakeDrag()
    }

    private fun onAcceptClicked() {
        mBootstrapper.acceptedTOS = true
        mBootstrapper.bootstrap(this)
    }

    override fun onPageSelected(position: Int) {}

    override fun onPageScrollStateChanged(state: Int) {
        // Any scroll, by hand or by the carousel, stops the timer, and settling back to idle
        // restarts the full five-second wait.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            startCarousel()
        } else {
            mTimerCarousel?.dispose()
        }
        mScrollState = state
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
            return
        }

        // When position equals the current item, the pager is moving toward the next page;
        // otherwise position is the page before the current one. Example: current 1, position 1,
        // offset 0.3 gives picture 1 alpha 0.7 and picture 2 alpha 0.3; current 2, position 1,
        // offset 0.8 gives picture 2 alpha 0.8 and picture 1 alpha 0.2.
        if (binding.pager.currentItem == position) {
            binding.picture.crossFadeTo(position + 1, binding.pager.currentItem, 1 - positionOffset)
        } else {
            binding.picture.crossFadeTo(position, binding.pager.currentItem, positionOffset)
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    /**
     * Both end and cancel release the fake drag so the pager settles onto a page.
     */
    override fun onAnimationEnd(animation: Animator) {
        binding.pager.endFakeDrag()
    }

    override fun onAnimationCancel(animation: Animator) {
        binding.pager.endFakeDrag()
    }

    override fun onAnimationStart(animation: Animator) {
    }

    private fun animatePagerTransition(forward: Boolean) {
        // Drags three quarters of the pager width, past the halfway point, so the pager settles on
        // the neighbouring page when the drag ends.
        val animator = ValueAnimator.ofInt(0, binding.pager.width * 3 / 4)
        animator.addListener(this)
        animator.interpolator = AccelerateInterpolator()
        var lastValue = 0f
        // The animated value is the total distance so far, and each update feeds only the change
        // since the last one. Example: values 0, 100, 250 give drags of 100 and 150.
        animator.addUpdateListener { animation ->
            val dragFromOrigin = (animation.animatedValue as Int).toFloat()
            var drag = dragFromOrigin - lastValue
            lastValue = dragFromOrigin
            // A negative drag scrolls the pager toward the next page, so a forward move negates
            // it.
            if (forward) drag *= -1

            binding.pager.fakeDragBy(drag)
        }

        animator.duration = 400
        // The fake drag must begin before the animator starts feeding fakeDragBy.
        binding.pager.beginFakeDrag()
        animator.start()
        mCarouselAnimator = animator
    }

    private fun startCarousel() {
        // Disposes any earlier timer so only one runs at a time.
        mTimerCarousel?.dispose()
        // Ticks first after five seconds and then every five seconds, on the main thread because
        // each tick touches the pager.
        mTimerCarousel = Observable
                .interval(5000, 5000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (mTouching) { return@subscribe }

                    // At the last page the direction turns backward and at the first it turns
                    // forward; in between, the stored direction is kept. Example with four pages:
                    // 0, 1, 2, 3, 2, 1, 0, 1.
                    val currentItem = binding.pager.currentItem
                    if (currentItem == binding.pager.childCount - 1) {
                        mCarouselDirection = CarouselDirection.LEFT_TO_RIGHT
                        animatePagerTransition(false)
                    } else if (currentItem == 0) {
                        mCarouselDirection = CarouselDirection.RIGHT_TO_LEFT
                        animatePagerTransition(true)
                    } else {
                        if (mCarouselDirection == CarouselDirection.RIGHT_TO_LEFT) {
                            animatePagerTransition(true)
                        } else if (mCarouselDirection == CarouselDirection.LEFT_TO_RIGHT) {
                            animatePagerTransition(false)
                        }
                    }
                }
    }

    /**
     * Builds one OnboardingPageTextView per position and uses the view itself as the page key,
     * which isViewFromObject compares against.
     */
    class OnboardingPagerAdapter : PagerAdapter() {

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return `object` == view
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val textView = OnboardingPageTextView(container.context)
            textView.setPage(position)
            container.addView(textView)
            return textView
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            if (`object` is OnboardingPageTextView) {
                container.removeView(`object`)
            }
        }

        override fun getCount(): Int {
            return OnboardingPageTextView.ONBOARDING_PAGES
        }
    }
}

// Replaces every URLSpan of the text with a NoUnderlineURLSpan pointing to the same URL
private fun TextView.removeLinkUnderlines() {
    // The spans are rewritten on a spannable copy of the text, which is then set back on the view.
    val string = SpannableString(text)
    for (span in string.getSpans(0, string.length, URLSpan::class.java)) {
        val spanStart = string.getSpanStart(span)
        val spanEnd = string.getSpanEnd(span)
        val noUnderlineSpan = NoUnderlineURLSpan(span.url)
        string.removeSpan(span)
        string.setSpan(noUnderlineSpan, spanStart, spanEnd, 0)
    }
    text = string
}
