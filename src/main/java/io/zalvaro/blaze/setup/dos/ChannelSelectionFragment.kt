/*
 * Provides a left/right channel picker. Two boxes form a mutually exclusive selection through
 * their activated state, and the Next button reports the choice through onSubmit as FRONT_LEFT or
 * FRONT_RIGHT. Subclasses override onGoBack and onSubmit to react, and supply modelInfo for the
 * product icons. The icon tint and the enabled state of Next are recomputed after every selection
 * and on each onStart.
 */
package io.zalvaro.blaze.setup.dos

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment

import io.zalvaro.blaze.R
import io.zalvaro.blaze.databinding.FragmentSetupConfigureChannelBinding
import io.zalvaro.blaze.utils.ProductIconType
import io.zalvaro.blaze.utils.showProductIcon
import io.zalvaro.imaslave4u.Configuration.Role
import io.zalvaro.whatsyourflava.ModelInfo

/**
 * Fragment that prompts the user to select which channel the device should handle
 * Required Args: None
 */
abstract class ChannelSelectionFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: FragmentSetupConfigureChannelBinding? = null
    val binding get() = _binding!!

    /**
     * Read in onViewCreated to draw both channel icons, so it must be available by then (null
     * leaves both icons empty).
     */
    abstract val modelInfo: ModelInfo?

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSetupConfigureChannelBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionBack.setOnClickListener { onGoBack() }
        binding.actionSelectLeftChannel.setOnClickListener { onClickSelectLeftChannel() }
        binding.actionSelectRightChannel.setOnClickListener { onClickSelectRightChannel() }
        binding.actionNext.setOnClickListener { onClickNext() }
        binding.actionSelectLeftChannel.showProductIcon(modelInfo, ProductIconType.FRONT)
        binding.actionSelectRightChannel.showProductIcon(modelInfo, ProductIconType.FRONT)
    }

    override fun onStart() {
        super.onStart()
        setButtonsTint()
    }

    /**
     * Hooks for subclasses; the base class ignores back and submit.
     */
    open fun onGoBack() {
        // Default Empty
    }

    open fun onSubmit(role: Role) {
        // Default Empty
    }

    private fun onClickSelectLeftChannel() {
        binding.leftChannelBox.isActivated = true
        binding.rightChannelBox.isActivated = false
        setButtonsTint()
    }

    private fun onClickSelectRightChannel() {
        binding.leftChannelBox.isActivated = false
        binding.rightChannelBox.isActivated = true
        setButtonsTint()
    }

    /**
     * Left is checked first, so it wins if both boxes are activated. With neither activated
     * nothing is submitted, though setButtonsTint keeps Next disabled in that case.
     */
    private fun onClickNext() {
        when {
            binding.leftChannelBox.isActivated -> {
                onSubmit(Role.FRONT_LEFT)
            }
            binding.rightChannelBox.isActivated -> {
                onSubmit(Role.FRONT_RIGHT)
            }
        }
    }

    private fun setButtonsTint() {
        // Both icons share one tint: the activated color once either side is picked, medium gray
        // before any choice.
        val hasSelection = binding.leftChannelBox.isActivated || binding.rightChannelBox.isActivated
        val tintColor = if (hasSelection) R.color.activated_white_deactivated_cloud_gray else R.color.medium_gray
        binding.actionNext.isEnabled = hasSelection
        binding.actionSelectLeftChannel.imageTintList = ResourcesCompat.getColorStateList(resources, tintColor, null)
        binding.actionSelectRightChannel.imageTintList = ResourcesCompat.getColorStateList(resources, tintColor, null)
    }
}
