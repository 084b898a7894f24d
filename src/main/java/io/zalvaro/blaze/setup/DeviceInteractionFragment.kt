/*
 * Shows the setup card that asks the user to interact with their device, choosing the headline,
 * description and hint view from the product type of `getCurrentDeviceInfo()`. On every start,
 * `setupView` refills the views. A timer then reveals the troubleshoot button once ten seconds
 * have passed since `startTime`. The timer is disposed when the fragment stops. For the Paco
 * types, `getPacoHintAnimator` builds a self-restarting `AnimatorSet` that runs after layout and
 * is cancelled on stop. Tapping troubleshoot swaps the `R.id.card` container for
 * `ProductNotReactingFragment` and adds a back-stack entry.
 */
package io.zalvaro.blaze.setup

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.PathInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import io.zalvaro.blaze.R
import io.zalvaro.blaze.utils.ProductIcon
import io.zalvaro.blaze.utils.ProductIllustrationType
import io.zalvaro.blaze.utils.disposeOnStop
import io.zalvaro.blaze.utils.doOnStop
import io.zalvaro.blaze.utils.product.getProductType
import io.zalvaro.blaze.utils.showProductIllustration
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag
import io.zalvaro.whatsyourflava.Feature
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import kotlin.math.max

class DeviceInteractionFragment : Fragment() {

  companion object {
    private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Setup.DeviceInteractionFragment")
  }

  @BindView(R.id.content) lateinit var constraintView: ConstraintLayout
  @BindView(R.id.title) lateinit var titleView: TextView
  @BindView(R.id.subtitle) lateinit var subtitleView: TextView
  @BindView(R.id.picture) lateinit var pictureView: ImageView
  @BindView(R.id.hint_paula) lateinit var hintPaulaView: View
  @BindView(R.id.hint_paco) lateinit var hintPacoView: View
  @BindView(R.id.hint_manolo) lateinit var hintManoloView: View
  @BindView(R.id.scroll_view) lateinit var scrollView: ScrollView
  @BindView(R.id.action_troubleshoot) lateinit var troubleshootView: Button
  /**
   * Timestamp the troubleshoot delay counts from; it is set at construction and again in
   * `onCreate`, but not in `onStart`, so restarts do not reset the ten seconds.
   */
  private var startTime = System.currentTimeMillis()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    allowEnterTransitionOverlap = false
    allowReturnTransitionOverlap = false
    enterTransition = inflateTransition(R.transition.setup_device_interaction_enter)
    exitTransition = inflateTransition(R.transition.setup_device_interaction_exit)
    startTime = System.currentTimeMillis()
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    val view = inflater.inflate(R.layout.fragment_setup_device_interaction, container, false)
    ButterKnife.bind(this, view)
    return view
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Consume all touches so the content cannot be scrolled by the user
    scrollView.setOnTouchListener(View.OnTouchListener { _, _ -> true })
  }

  /**
   * Example: if the fragment restarts 4000 ms after creation, the timer waits 10000 - 4000 = 6000
   * ms; once more than 10000 ms have passed, `max` clamps the delay to 0 and the button appears at
   * once.
   */
  override fun onStart() {
    super.onStart()
    setupView()
    // Show the troubleshoot action once 10 seconds have passed since creation
    Completable.timer(
            max(0L, 10000 - (System.currentTimeMillis() - startTime)),
            TimeUnit.MILLISECONDS
        )
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { troubleshootView.visibility = View.VISIBLE }
        .disposeOnStop(this)
  }

  @OnClick(R.id.action_troubleshoot)
  fun onClickTroubleshoot() {
    // `INVISIBLE` keeps the hint's layout space, unlike `GONE`.
    hintPacoView.visibility = View.INVISIBLE
    // `addToBackStack(null)` lets Back return to this fragment, whose view is rebuilt and started
    // again, re-running `setupView` and the timer with the original `startTime`.
    requireFragmentManager().beginTransaction()
        .replace(R.id.card, ProductNotReactingFragment())
        .addToBackStack(null)
        .commit()
  }

  /**
   * When the device info is null, nothing is changed and the views keep their layout defaults;
   * otherwise exactly one hint is made visible per known type, and all hints are hidden for an
   * unknown type.
   */
  private fun setupView() {
    val deviceInfo = getCurrentDeviceInfo()

    if (deviceInfo != null) {
      when {
        deviceInfo.getProductType() == Feature.Type.MANOLO_DEVICE_IS_MANOLO -> {
          // The Manolo and Paula headlines go through `ProductIcon.applyTag` with the `LINK` tag
          // and medium gray colour, while the Paco headline is set as a plain string resource.
          titleView.text =
              ProductIcon.applyTag(
                  getString(R.string.setup_productInteraction_manoloHeadline),
                  ProductIcon.IconTag.LINK,
                  ContextCompat.getColor(requireContext(), R.color.medium_gray),
                  requireContext()
              )
          subtitleView.text = resources.getString(R.string.setup_productInteraction_manoloDescription)
          hintManoloView.visibility = View.VISIBLE
          hintPaulaView.visibility = View.GONE
          hintPacoView.visibility = View.GONE
        }
        deviceInfo.getProductType() == Feature.Type.PAULA_DEVICE_IS_PAULA -> {
          titleView.text =
              ProductIcon.applyTag(
                  getString(R.string.setup_productInteraction_paulaHeadline),
                  ProductIcon.IconTag.LINK,
                  ContextCompat.getColor(requireContext(), R.color.medium_gray),
                  requireContext()
              )
          subtitleView.text =
              resources.getString(
                  R.string.setup_productInteraction_paulaDescription,
                  deviceInfo.modelName()
              )
          hintPaulaView.visibility = View.VISIBLE
          hintPacoView.visibility = View.GONE
          hintManoloView.visibility = View.GONE
        }
        // Both Paco product types share this branch and its animated hint.
        deviceInfo.getProductType() in setOf(Feature.Type.PACO_DEVICE_IS_PACO, Feature.Type.PACO_V3_DEVICE_IS_PACO_V3) -> {
          titleView.setText(R.string.setup_productInteraction_pacoHeadline)
          subtitleView.text = resources.getString(
                  R.string.setup_productInteraction_pacoDescription,
                  deviceInfo.modelName()
              )
          hintPaulaView.visibility = View.GONE
          hintManoloView.visibility = View.GONE
          hintPacoView.visibility = View.VISIBLE
          // Starts fully transparent so the hint stays hidden until the animator fades it in.
          hintPacoView.alpha = 0f
          // Posting defers the work until after layout, so `measuredHeight` is known; the pivot at
          // the bottom-left corner makes scaling grow from there.
          hintPacoView.post {
            hintPacoView.pivotX = 0f
            hintPacoView.pivotY = hintPacoView.measuredHeight.toFloat()
            // After 400 ms the animation starts only if the fragment is still resumed; cancelling
            // on stop is what ends the looping set, since the listener restarts it otherwise.
            hintPacoView.postDelayed({
              if (isResumed) {
                getPacoHintAnimator()
                    .doOnStop(this) { cancel() }
                    .start()
              }
            }, 400)
          }
        }
        else -> {
          DvltLog.w(TAG, "Unknown device")
          hintPaulaView.visibility = View.GONE
          hintPacoView.visibility = View.GONE
          hintManoloView.visibility = View.GONE
        }
      }

      // The product illustration is shown for every non-null device, including unknown types.
      pictureView.showProductIllustration(ProductIllustrationType.LINK, deviceInfo)
    }
  }

  internal fun getPacoHintAnimator(): Animator {
    // Offsets scale with the picture's measured size, so this needs a laid-out picture: a 1000×800
    // picture gives dx 115.4 and dy 118.64. The hint starts that far right and up, then slides
    // back to its own position.
    var dx: Float = (pictureView.measuredWidth * 0.1154).toFloat()
    var dy: Float = (pictureView.measuredHeight * 0.1483).toFloat()
    // Fade-in lasts 300 ms, while movement and scaling from 0.8 to 1.1 last 1400 ms, all with the
    // same curve.
    val alphaAnimation = ObjectAnimator.ofFloat(hintPacoView, "alpha", 0.0f, 1.0f).apply {
      duration = 300
      interpolator = PathInterpolator(0.25f, .10f, .25f, 1f)
    }
    val translationXAnimation =
        ObjectAnimator.ofFloat(hintPacoView, "translationX", dx, 0.0f).apply {
          duration = 1400
          interpolator = PathInterpolator(0.25f, .10f, .25f, 1f)
        }
    val translationYAnimation =
        ObjectAnimator.ofFloat(hintPacoView, "translationY", -dy, 0.0f).apply {
          duration = 1400
          interpolator = PathInterpolator(0.25f, .10f, .25f, 1f)
        }
    val scaleXAnimation =
        ObjectAnimator.ofFloat(hintPacoView, "scaleX", 0.8f, 1.1f).apply {
          duration = 1400
          interpolator = PathInterpolator(0.25f, .10f, .25f, 1f)
        }
    val scaleYAnimation =
        ObjectAnimator.ofFloat(hintPacoView, "scaleY", 0.8f, 1.1f).apply {
          duration = 1400
          interpolator = PathInterpolator(0.25f, .10f, .25f, 1f)
        }
    // Fade-out begins at 2400 ms and lasts 500 ms, so one pass ends at 2900 ms.
    val alphaOutAnimation = ObjectAnimator.ofFloat(hintPacoView, "alpha", 1.0f, 0.0f).apply {
      startDelay = 2400
      duration = 500
      interpolator = DecelerateInterpolator(2.0f)
    }
    // All six animators start together; their order in time comes only from their durations and
    // `startDelay`.
    val all = AnimatorSet().apply {
      playTogether(
          alphaAnimation,
          translationXAnimation,
          translationYAnimation,
          scaleXAnimation,
          scaleYAnimation,
          alphaOutAnimation
      )

      // Restarts the set when it ends, until it gets canceled
      addListener(object : Animator.AnimatorListener {
        // Set by cancel so that the end callback, which follows a cancel, does not restart the
        // set; it is cleared on each start so a later run can loop again.
        var canceled: Boolean = false

        // The `isReverse` overloads forward to the single-argument callbacks, so the behaviour is
        // the same whichever variant the platform calls.
        override fun onAnimationStart(animation: Animator, isReverse: Boolean) {
          onAnimationStart(animation)
        }

        override fun onAnimationStart(animation: Animator) {
          canceled = false
        }

        override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
          onAnimationEnd(animation)
        }

        override fun onAnimationEnd(animation: Animator) {
          if (!canceled) {
            // Restarting replays from the start values, so each pass begins transparent, offset
            // and at 0.8 scale.
            animation.start()
          }
        }

        override fun onAnimationCancel(animation: Animator) {
          canceled = true
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
      })
    }
    return all
  }
}
