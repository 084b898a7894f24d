/*
 * Shows a confirmation screen for joining the current device with a given system as a stereo pair,
 * with pictures of both products and the system name tinted in the headline. newInstance stores
 * the system id in the arguments, and the lazy systemId reads it back once the fragment exists.
 * onCreateView inflates the binding, onViewCreated wires the buttons and fills the view, and
 * onDestroyView drops the binding. Next looks up the matching system among the setup's available
 * systems and hands it to setDeviceSystem, while back and not-now both go through the back
 * dispatcher.
 */
package io.zalvaro.blaze.setup.dos

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import io.zalvaro.blaze.R
import io.zalvaro.blaze.databinding.FragmentSetupConfirmStereoBinding
import io.zalvaro.blaze.utils.genericName
import io.zalvaro.blaze.utils.ProductIllustrationType
import io.zalvaro.blaze.utils.showProductIllustration
import io.zalvaro.lightmyfire.core.common.extensions.topology.getAvailableSystemDevices
import io.zalvaro.whatsyourflava.ModelInfo
import java.util.UUID

class ConfirmStereoSetup : Fragment() {

    private var _binding: FragmentSetupConfirmStereoBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window makes
     * checkNotNull throw IllegalStateException.
     */
    private val binding: FragmentSetupConfirmStereoBinding
        get() = checkNotNull(_binding)

    private val systemId: UUID by lazy {
        // A missing argument, or one that is not a UUID, yields a fallback id instead of throwing.
        arguments?.getSerializable(TAG_SYSTEM_ID) as? UUID ?: UUID(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With overlap disabled, this fragment's enter transition waits until the outgoing
        // fragment's exit transition has finished.
        allowEnterTransitionOverlap = false
        allowReturnTransitionOverlap = false
        val inflater = TransitionInflater.from(requireContext())
        enterTransition = inflater.inflateTransition(R.transition.setup_device_confirm_duo_enter)
        exitTransition = inflater.inflateTransition(R.transition.setup_device_confirm_duo_exit)
        returnTransition = inflater.inflateTransition(R.transition.setup_device_confirm_duo_return)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentSetupConfirmStereoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back and not-now both go through the dispatcher, so any registered back callbacks run as
        // they would for a system back press.
        binding.actionBack.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        binding.actionNotNow.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        binding.actionNext.setOnClickListener {
            onClickNext()
        }
        setupView()
    }

    private fun onClickNext() {
        val setup = currentSetup ?: return
        // Returns without acting when there is no current setup or no available system whose id
        // matches systemId.
        setup.setDeviceSystem(setup.availableSystems().firstOrNull { it.id() == systemId } ?: return)
    }

    private fun setupView() {
        val activity = setupActivity ?: return
        val topologyManager = activity.mergedTopologyManager ?: return
        val deviceInfo = currentDeviceInfo
        // Prefers the generic name, then the model name, and uses an empty string when there is no
        // device info.
        val deviceName = deviceInfo?.genericName() ?: deviceInfo?.modelName() ?: ""
        val systemName = topologyManager.systems[systemId]?.name ?: ""
        // The pair's second product comes from the serial of the first device available in the
        // system; when there is none, null is passed to the illustration.
        val secondProductInfo = topologyManager.getAvailableSystemDevices(systemId).firstOrNull()?.serial?.let { ModelInfo.create(it) }

        binding.title.text = getString(R.string.setup_createStereoPair_headline, systemName)
        binding.subtitle.text = getString(R.string.setup_createStereoPair_description, deviceName)
        binding.productFirst.showProductIllustration(ProductIllustrationType.MAIN, deviceInfo)
        binding.productSecond.showProductIllustration(ProductIllustrationType.MAIN, secondProductInfo)

        // Tint the system name within the headline
        binding.title.apply {
            val spannableString = SpannableStringBuilder(text)
            // For example, a headline "Pair with Kitchen" and the name "Kitchen" give start 10 and
            // a span from 10 to 17; a name that does not appear in the text leaves the headline
            // untinted.
            val systemNameStart = text.indexOf(systemName)
            if (systemNameStart >= 0) {
                val tintedColor = ResourcesCompat.getColor(resources, io.zalvaro.bigwilliestyle.R.color.tinted, null)
                spannableString.setSpan(ForegroundColorSpan(tintedColor), systemNameStart, systemNameStart + systemName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            text = spannableString
        }
    }

    companion object {
        private const val TAG_SYSTEM_ID = "system_id"

        fun newInstance(systemId: UUID): ConfirmStereoSetup {
            return ConfirmStereoSetup()
                .apply {
                    arguments = Bundle().apply {
                        putSerializable(TAG_SYSTEM_ID, systemId)
                    }
                }
        }
    }
}
