/*
 * Tells the user that the device cannot be migrated and offers ways to reach support. The serial
 * argument becomes the card's transition name, which pairs it with the incoming shared element.
 * While that enter transition runs, the content is hidden, and it fades in once the transition
 * ends. On each start the preferred support location is fetched, and the resulting CallCenter both
 * labels the location button and supplies the number for the call button. Calling support dials
 * that number, or opens the location picker when no number is known yet.
 */
package io.zalvaro.blaze.setup.dos

import android.os.Bundle
import android.transition.Transition
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.externalapps.openDialer
import io.zalvaro.blaze.databinding.FragmentMigrationUnsupportedDeviceBinding
import io.zalvaro.blaze.metric.AnalyticsManager
import io.zalvaro.blaze.settings.PreferredLocationActivity
import io.zalvaro.blaze.settings.SupportManager
import io.zalvaro.blaze.support.CallCenter
import io.zalvaro.blaze.utils.disposeOnStop
import io.zalvaro.blaze.utils.transition.slideYInTransition
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

@AndroidEntryPoint
class MigrationUnsupportedDeviceFragment : Hilt_MigrationUnsupportedDeviceFragment() {

    /**
     * Injected by Hilt and first used in onStart.
     */
    @Inject lateinit var supportManager: SupportManager

    private var _binding: FragmentMigrationUnsupportedDeviceBinding? = null
    private val binding: FragmentMigrationUnsupportedDeviceBinding
        get() = checkNotNull(_binding)

    /**
     * Stays null until the preferred location arrives. It is not cleared on stop, so an earlier
     * value remains usable if a later fetch fails.
     */
    private var preferredCallCenter: CallCenter? = null

    private val serial: String?
        get() = arguments?.getString(TAG_SERIAL)

    // LIFECYCLE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        allowEnterTransitionOverlap = false
        allowReturnTransitionOverlap = false

        // The listener reads binding, so it depends on the transition starting and ending while
        // the view exists; otherwise checkNotNull throws.
        sharedElementEnterTransition = TransitionInflater.from(requireContext())
            .inflateTransition(R.transition.migration_shared_unsupported)
            .addListener(object : Transition.TransitionListener {
                override fun onTransitionStart(transition: Transition) {
                    binding.content.alpha = 0f
                }

                override fun onTransitionEnd(transition: Transition) {
                    binding.content.animate()
                        .alpha(1f)
                        .start()
                }

                override fun onTransitionCancel(transition: Transition) {}
                override fun onTransitionPause(transition: Transition) {}
                override fun onTransitionResume(transition: Transition) {}
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMigrationUnsupportedDeviceBinding.inflate(inflater, container, false)
        // The card is named after the serial, which is null when no argument was given.
        binding.card.transitionName = serial

        // Routes through the back dispatcher, so it behaves exactly like the system back gesture.
        binding.actionBack.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        binding.actionCallSupport.setOnClickListener { onClickCallSupport() }
        binding.actionSupportLocation.setOnClickListener { onClickSupportLocation() }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()

        // Errors are only logged. The button then keeps its current text, and preferredCallCenter
        // keeps any earlier value. Results are applied on the main thread, and the subscription is
        // disposed at onStop.
        supportManager.getPreferredLocation()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { callCenter ->
                    preferredCallCenter = callCenter
                    binding.actionSupportLocation.text =
                        getString(R.string.migration_zigbeeError_footnote, callCenter.country())
                },
                { e ->
                    DvltLog.e(TAG, "Could not retrieve preferred call center location", e)
                }
            )
            .disposeOnStop(this)
    }

    // CLICKS

    private fun onClickCallSupport() {
        // With no call center loaded, or a call center without a number, the click falls through
        // to the location picker.
        val phoneNumber = preferredCallCenter?.phoneNumber()
        if (phoneNumber != null) {
            activity?.openDialer(phoneNumber)
            // The phone support event is recorded only when the dialer was actually opened.
            AnalyticsManager.supportPresented(AnalyticsManager.SupportMethod.PHONE)
        } else {
            onClickSupportLocation()
        }
    }

    private fun onClickSupportLocation() {
        // requireActivity throws if the fragment is detached at click time. The slide-in
        // transition is applied after the new activity is started.
        val activity = requireActivity()
        startActivity(PreferredLocationActivity.intentFor(activity, PreferredLocationActivity.Theme.Light))
        slideYInTransition(activity)
    }

    // COMPANION

    companion object {
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Setup.MigrationUnsupportedDeviceFragment")

        private const val TAG_SERIAL = "serial"

        /**
         * Stores the serial under the key that the serial property reads, so fragments should be
         * created here.
         */
        fun newInstance(serial: String): MigrationUnsupportedDeviceFragment {
            return MigrationUnsupportedDeviceFragment().apply {
                this.arguments = Bundle().apply {
                    putString(TAG_SERIAL, serial)
                }
            }
        }
    }
}
