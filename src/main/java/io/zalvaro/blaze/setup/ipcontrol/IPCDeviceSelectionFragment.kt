/*
 * Shows a paged carousel of devices found for setup and passes every user action to an injected
 * presenter. The presenter calls back through the screen interface to update the title, subtitle
 * and pages, or to move to another setup flow. It is attached in onStart and detached in onStop,
 * so its callbacks only reach the fragment while it is started and its view binding exists. The
 * navigation methods do nothing if the fragment is no longer hosted by an activity.
 */
package io.zalvaro.blaze.setup.ipcontrol

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.R
import io.zalvaro.blaze.databinding.FragmentSetupIpcDeviceSelectionBinding
import io.zalvaro.blaze.setup.dos.SetupActivity
import io.zalvaro.blaze.setup.ipcontrol.adapter.IPCDevicePagerAdapter
import io.zalvaro.blaze.setup.ipcontrol.presenter.IPCDeviceSelectionPresenter
import io.zalvaro.blaze.setup.troubleshoot.SetupTroubleshootActivity
import io.zalvaro.blaze.utils.transition.slideXInTransition
import io.zalvaro.lightmyfire.core.setup.scan.SetupDevice
import io.zalvaro.myfavoritethings.resources.dimension.dpToPx
import javax.inject.Inject

@AndroidEntryPoint
class IPCDeviceSelectionFragment :
    Hilt_IPCDeviceSelectionFragment(),
    IPCDeviceSelectionScreen {

    companion object {
        private const val helpUrl = "https://help.vendor.example/"
    }

    private lateinit var binding: FragmentSetupIpcDeviceSelectionBinding

    @Inject
    lateinit var presenter: IPCDeviceSelectionPresenter

    /**
     * Created lazily on first use in onViewCreated. Each callback goes to one of the private click
     * handlers below, which forward to the presenter.
     */
    private val adapter: IPCDevicePagerAdapter by lazy {
        IPCDevicePagerAdapter(
            ::onDeviceClick,
            ::onLegacyDeviceClick,
            ::onClickResetSetup,
            ::onClickTroubleshooting,
            ::onClickHelp
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With overlap disabled, the enter transition waits for the previous fragment's exit
        // transition to finish instead of running alongside it.
        allowEnterTransitionOverlap = false
        allowReturnTransitionOverlap = false
        TransitionInflater.from(requireContext()).let {
            enterTransition = it.inflateTransition(R.transition.setup_device_selection_enter)
            exitTransition = it.inflateTransition(R.transition.setup_device_selection_exit)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is not attached to the container here, because the fragment manager adds the
        // returned root itself.
        binding = FragmentSetupIpcDeviceSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.actionClose.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        binding.pager.adapter = adapter
        binding.pagerIndicator.pairWithViewPager2(binding.pager)
        // Side padding without clipping lets neighbouring pages show at the edges
        (binding.pager.getChildAt(0) as? RecyclerView)?.let {
            // Converted from dp so the visible edge of the neighbouring pages has the same
            // physical width at every screen density.
            val offset = it.resources.dpToPx(24f).toInt()
            it.setPadding(offset, 0, offset, 0)
            it.clipToPadding = false
            it.clipChildren = false
            it.overScrollMode = View.OVER_SCROLL_NEVER
        }
    }

    override fun onStart() {
        super.onStart()
        presenter.attach(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.detach()
    }

    override fun setState(setupDevices: List<SetupDevice>, configuredDevices: Int, accessorySetupAllowed: Boolean) {
        // The plural headline is used for two or more devices and the singular for zero or one.
        // The subtitle uses the count both to pick the quantity form and as its format argument,
        // so three devices give the plural text containing 3.
        if (setupDevices.size > 1) {
            binding.title.setText(R.string.setup_carousel_moreProducts_headline_plural)
        } else {
            binding.title.setText(R.string.setup_carousel_moreProducts_headline_singular)
        }
        binding.subtitle.text = resources.getQuantityString(
            R.plurals.setup_carousel_moreProducts_description,
            setupDevices.size,
            setupDevices.size
        )
        adapter.setItems(setupDevices, accessorySetupAllowed)
    }

    override fun resetSetupFlow() {
        activity?.let {
            it.intent?.run {
                // Relaunches the hosting activity with the intent that started it. CLEAR_TOP
                // replaces the existing instance rather than stacking a second copy on top of it.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                it.startActivity(this)
                it.slideXInTransition()
            }
        }
    }

    override fun showLegacySetupFlow() {
        activity?.let {
            it.startActivity(SetupActivity.intentFor(requireContext()))
            it.slideXInTransition()
            // Finishing the host means that pressing back in the legacy flow does not return to
            // this carousel.
            it.finish()
        }
    }

    override fun showTroubleshooting() {
        activity?.let {
            it.startActivity(SetupTroubleshootActivity.intentFor(requireContext()))
            it.slideXInTransition()
        }
    }

    override fun showHelpPage() {
        // Hands the fixed help address to whichever app handles ACTION_VIEW for web URIs.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(helpUrl)))
    }

    private fun onDeviceClick(serialNumber: String) {
        presenter.onSelectedDevice(serialNumber)
    }

    private fun onLegacyDeviceClick() {
        presenter.onSelectedLegacyDevice()
    }

    private fun onClickResetSetup() {
        presenter.onClickResetSetup()
    }

    private fun onClickTroubleshooting() {
        presenter.onClickTroubleshooting()
    }

    private fun onClickHelp() {
        presenter.onClickHelp()
    }
}
