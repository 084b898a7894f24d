/*
 * Tells the user that the device firmware is too old to migrate and offers a button that opens the
 * external app ExternalApps.spark. The serial and firmware come from the arguments written by
 * newInstance. The serial serves as the card's shared-element transition name and selects the
 * product illustration, and the firmware fills the headline. While the shared-element enter
 * transition runs, the content is hidden, and it fades in when the transition ends.
 */
package io.zalvaro.blaze.setup.dos

import android.os.Bundle
import android.transition.Transition
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.externalapps.ExternalApps
import io.zalvaro.blaze.common.externalapps.openExternalApp
import io.zalvaro.blaze.databinding.FragmentMigrationUnsupportedVersionBinding
import io.zalvaro.blaze.utils.ProductIllustrationType
import io.zalvaro.blaze.utils.showProductIllustration
import io.zalvaro.whatsyourflava.ModelInfo

class MigrationUnsupportedVersionFragment : Fragment() {

    private var _binding: FragmentMigrationUnsupportedVersionBinding? = null
    private val binding: FragmentMigrationUnsupportedVersionBinding
        get() = checkNotNull(_binding)

    private val serial: String?
        get() = arguments?.getString(TAG_SERIAL)

    /**
     * If the argument is missing, this is null and the headline is formatted with it.
     */
    private val firmware: String?
        get() = arguments?.getString(TAG_FIRMWARE)

    // LIFECYCLE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        allowEnterTransitionOverlap = false
        allowReturnTransitionOverlap = false

        // The listener reads binding, so the transition must start and end while the view exists;
        // otherwise checkNotNull throws.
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
        _binding = FragmentMigrationUnsupportedVersionBinding.inflate(inflater, container, false)
        // The serial becomes the card's transition name, and it is null when the argument is
        // absent.
        binding.card.transitionName = serial
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Uses the back dispatcher, so the button acts like the system back action.
        binding.actionBack.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }

        binding.action.setOnClickListener { onClickSpark() }

        binding.title.text = getString(R.string.migration_outdatedVersion_headline, firmware)
        binding.subtitle.setText(R.string.migration_outdatedVersion_openDescription)
        binding.action.setText(R.string.migration_outdatedVersion_openButton)

        // Without a serial, the texts are already set and the picture keeps its layout default.
        val serial = serial ?: return
        // The result may be null, and it is passed to showProductIllustration unchanged.
        val modelInfo = ModelInfo.create(serial)
        binding.picture.showProductIllustration(ProductIllustrationType.MAIN, modelInfo)
    }

    // CLICKS

    private fun onClickSpark() {
        // Does nothing if the fragment is no longer attached to an activity.
        activity?.openExternalApp(ExternalApps.spark)
    }

    // COMPANION

    companion object {
        private const val TAG_SERIAL = "serial"
        private const val TAG_FIRMWARE = "firmware"

        /**
         * This is the only writer of both argument keys, so the serial and firmware getters depend
         * on fragments being created here.
         */
        fun newInstance(serial: String, firmware: String): MigrationUnsupportedVersionFragment {
            return MigrationUnsupportedVersionFragment().apply {
                this.arguments = Bundle().apply {
                    putString(TAG_SERIAL, serial)
                    putString(TAG_FIRMWARE, firmware)
                }
            }
        }
    }
}
