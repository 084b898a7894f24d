/*
 * Shows a swipeable pager of devices and routes a tapped card either to setup or to migration. The
 * pager is built from three lists: setupManager's unconfigured and migration lists, plus the
 * devices already configured in this session. It is refreshed whenever setupManager's device list
 * emits while the fragment is started. The pager adapter is created in onViewCreated, before
 * onViewStateRestored and onStart read it. Timer and list subscriptions end at onStop, before
 * onDestroyView clears the binding. Selecting a page asks that page's device to identify itself.
 */
package io.zalvaro.blaze.setup.dos

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.viewpager.widget.ViewPager

import dagger.hilt.android.AndroidEntryPoint

import io.zalvaro.blaze.R
import io.zalvaro.blaze.databinding.FragmentSetupDeviceSelectionBinding
import io.zalvaro.blaze.setup.dos.utils.BlazeSetupManager
import io.zalvaro.blaze.setup.dos.utils.isAerobase
import io.zalvaro.blaze.setup.dos.utils.isManolo
import io.zalvaro.blaze.setup.dos.utils.isUpToDate
import io.zalvaro.blaze.setup.dos.utils.isZigbee
import io.zalvaro.blaze.setup.troubleshoot.SetupTroubleshootActivity
import io.zalvaro.blaze.setup.unconfigured.Device as UnConfiguredDevice
import io.zalvaro.blaze.utils.disposeOnStop
import io.zalvaro.blaze.utils.transition.slideXInTransition
import io.zalvaro.getthepartystarted.Device
import io.zalvaro.getthepartystarted.GtpsManager
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * Registers itself as the pager's page listener so that each newly selected page triggers identify
 * on its device.
 */
@AndroidEntryPoint
class DeviceSelectionFragment : Hilt_DeviceSelectionFragment(), ViewPager.OnPageChangeListener {

    private var _binding: FragmentSetupDeviceSelectionBinding? = null
    /**
     * Throws outside the window from onCreateView to onDestroyView. Delayed callbacks stay inside
     * that window because their subscriptions are disposed at onStop.
     */
    private val binding get() = _binding!!

    @Inject lateinit var setupManager: BlazeSetupManager
    @Inject lateinit var gtpsManager: GtpsManager
    @Inject lateinit var topologyManager: TopologyManager

    /**
     * Records the card of the latest setup request, readable from outside but written only here.
     * It is assigned before the first-product checks, so it still holds the card when a dialog
     * blocks the setup.
     */
    var deviceCardRequestingSetup: DeviceSetupCardView? = null
        private set
    /**
     * Assigned before the null checks in onDeviceMigration, so it holds the card even when
     * migration is silently abandoned.
     */
    var deviceCardRequestingMigration: DeviceMigrationCardView? = null
        private set

    private val deviceNotFoundListener = object : DeviceNotFoundListener {
        // Relaunches the hosting SetupActivity with its own intent plus CLEAR_TOP. It first marks
        // the activity as restarting and aborts the running setup. Nothing happens if the host is
        // not a SetupActivity or has no intent.
        override fun onClickResetSetup() {
            (activity as? SetupActivity)?.let {
                it.intent?.let { intent ->
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    it.isRestarting = true
                    setupManager.abort()
                    startActivity(intent)
                    slideXInTransition(it)
                }
            }
        }

        override fun onClickTroubleshoot() {
            // Returns without action once the fragment is detached from its activity.
            val context = activity ?: return
            context.startActivity(SetupTroubleshootActivity.intentFor(context))
            slideXInTransition(context)
        }

        override fun onClickHelp() {
            val context = activity ?: return
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(helpPageUrl)))
        }
    }

    /**
     * Resolves each serial number in devicesConfigured to an active device of the active
     * installation. Serials with no active match are dropped, and the result keeps the order of
     * devicesConfigured. If two active devices share a serial, associateBy keeps the last one.
     */
    private fun getDevicesAlreadySetup(): List<Device> {
        val devices = gtpsManager.activeInstallation()
            .activeDevices()
            .associateBy(Device::serialNumber)
        return setupManager.devicesConfigured.mapNotNull { devices[it] }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Turns off transition overlap so the enter and exit transitions do not run at the same
        // time.
        allowEnterTransitionOverlap = false
        allowReturnTransitionOverlap = false
        TransitionInflater.from(requireContext()).apply {
            enterTransition = inflateTransition(R.transition.setup_device_selection_enter)
            exitTransition = inflateTransition(R.transition.setup_device_selection_exit)
        }
        // Back presses are handled by SetupActivity instead of the default behaviour
        activity?.onBackPressedDispatcher?.addCallback(this) {
            (activity as? SetupActivity)?.onBack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentSetupDeviceSelectionBinding.inflate(inflater, container, false)
        .also { _binding = it }
        .root

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Goes through the dispatcher rather than calling SetupActivity directly, so the close
        // button takes the same onBack path as a hardware back press.
        binding.actionClose.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        // The adapter starts with the current lists. Later changes reach it through setup() in
        // updateView, not by replacing the adapter.
        binding.pager.adapter = DevicePagerAdapter(
            setupManager.unconfiguredDeviceList,
            setupManager.migrationDeviceList,
            getDevicesAlreadySetup(),
            deviceNotFoundListener,
            ::onDeviceSetup,
            ::onDeviceMigration
        )
        binding.pagerIndicator.pairWithViewPager(binding.pager)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Runs only once after a finished setup, because the flag is cleared at once. With three
        // configured devices the pager jumps to index 2 without animation. After 1.5 s it animates
        // to index 3.
        if (SetupActivity.didFinishSetup && setupManager.devicesConfigured.isNotEmpty()) {
            SetupActivity.didFinishSetup = false
            // Show the last configured device, then scroll to the following page
            binding.pager.setCurrentItem(setupManager.devicesConfigured.size - 1, false)
            Completable.timer(1500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe { binding.pager.setCurrentItem(setupManager.devicesConfigured.size, true) }
                .disposeOnStop(this)
        } else {
            // The page listener is attached only after this block, so the current page would never
            // be reported. The timer calls onPageSelected once, after 1 s, so the visible device
            // still identifies itself.
            Completable.timer(1_000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe { onPageSelected(binding.pager.currentItem) }
                .disposeOnStop(this)
        }
        binding.pager.addOnPageChangeListener(this)
    }

    override fun onStart() {
        super.onStart()
        // Refreshes immediately, since the observable may not emit on subscription. After that it
        // refreshes on every emission, on the main thread, until onStop.
        updateView()
        setupManager.deviceListObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { updateView() }
            .disposeOnStop(this)
    }

    /**
     * Called when the user asks to set up the device shown on a card.
     */
    fun onDeviceSetup(deviceCardView: DeviceSetupCardView) {
        val device = deviceCardView.device
        DvltLog.i(TAG, "Requested setup for ${device.serialNumber()}")
        deviceCardRequestingSetup = deviceCardView
        // isAerobase and isManolo return nullable results, and null counts as false here. Either
        // product type is refused with an explanatory dialog when topologyManager has no
        // configured system yet. Every other device goes straight to startSetup.
        if (device.isAerobase() == true && topologyManager.configuredSystems.isEmpty()) {
            AlertDialog.Builder(requireContext(), R.style.AlertDialog)
                .setTitle(R.string.setup_carousel_firstProduct_dialogErrorModal_headline)
                .setMessage(R.string.setup_carousel_firstProduct_dialogErrorModal_description)
                .setNeutralButton(R.string.generic_button_accept) { _, _ -> }
                .show()
        } else if (device.isManolo() == true && topologyManager.configuredSystems.isEmpty()) {
            AlertDialog.Builder(requireContext(), R.style.AlertDialog)
                .setTitle(R.string.setup_carousel_firstProduct_manoloErrorModal_headline)
                .setMessage(R.string.setup_carousel_firstProduct_manoloErrorModal_description)
                .setNeutralButton(R.string.generic_button_accept) { _, _ -> }
                .show()
        } else {
            setupManager.startSetup(device)
        }
    }

    /**
     * Called when the user asks to migrate the device shown on a card.
     */
    fun onDeviceMigration(deviceCardView: DeviceMigrationCardView) {
        val device = deviceCardView.device
        DvltLog.i(TAG, "Requested migration for ${device.serialNumber()} v${device.version()}")
        deviceCardRequestingMigration = deviceCardView

        // If any of these properties is null, the request is dropped without a dialog or log
        // beyond the one above.
        val deviceSerialNumber = device.serialNumber() ?: return
        val deviceVersion = device.version() ?: return
        val deviceIsAerobase = device.isAerobase() ?: return
        val deviceIsZigbee = device.isZigbee() ?: return
        val deviceIsUpToDate = device.isUpToDate() ?: return
        // True when any device in the migration list is Zigbee, not only the tapped one.
        val zigbeeDetected = setupManager.migrationDeviceList.any { it.isZigbee() == true }

        when {
            // Forbid migration for product with type ZIGBEE
            deviceIsZigbee -> {
                // The checks run in order: Zigbee device, outdated firmware, Zigbee nearby,
                // Aerobase, then plain migration. Only the first match applies, so an Aerobase
                // device with Zigbee nearby shows only the Zigbee warning. The replaced screen
                // shares the card element under the serial number as transition name, and the back
                // stack entry returns here.
                parentFragmentManager.beginTransaction()
                    .replace(R.id.container, MigrationUnsupportedDeviceFragment.newInstance(deviceSerialNumber))
                    .addSharedElement(deviceCardView.binding.card, deviceSerialNumber)
                    .addToBackStack(null)
                    .commit()
                DvltLog.i(TAG, "Migration forbidden: product $deviceSerialNumber is of type ZIGBEE")
            }

            // Forbid migration for product not up to date
            !deviceIsUpToDate -> {
                // Opens the unsupported-version screen, passing the version so it can be shown
                // there.
                parentFragmentManager.beginTransaction()
                    .replace(R.id.container, MigrationUnsupportedVersionFragment.newInstance(deviceSerialNumber, deviceVersion))
                    .addSharedElement(deviceCardView.binding.card, deviceSerialNumber)
                    .addToBackStack(null)
                    .commit()
                DvltLog.i(TAG, "Migration forbidden: product $deviceSerialNumber is not up to date (v$deviceVersion)")
            }

            // Warn that a zigbee product was detected nearby
            zigbeeDetected -> {
                // Confirming starts the migration, and cancelling leaves the state unchanged.
                AlertDialog.Builder(requireContext(), R.style.AlertDialog)
                    .setTitle(R.string.migration_zigbeeDetectedModal_headline)
                    .setMessage(R.string.migration_zigbeeDetectedModal_description)
                    .setPositiveButton(R.string.migration_zigbeeDetectedModal_button1) { _, _ ->
                        setupManager.startMigration(deviceCardView.device)
                    }
                    .setNegativeButton(R.string.generic_button_cancel) { _, _ ->
                    }.show()
                DvltLog.i(TAG, "Zigbee detected nearby")
            }

            deviceIsAerobase -> {
                AlertDialog.Builder(requireContext(), R.style.AlertDialog)
                    .setTitle(R.string.migration_dialogOnlyModal_headline)
                    .setMessage(R.string.migration_dialogOnlyModal_description)
                    .setPositiveButton(R.string.migration_dialogOnlyModal_button1) { _, _ ->
                        setupManager.startMigration(deviceCardView.device)
                    }
                    .setNegativeButton(R.string.generic_button_cancel) { _, _ ->
                    }.show()
            }

            else -> setupManager.startMigration(deviceCardView.device)
        }
    }

    /**
     * getDevice may return null, and then nothing happens. Only configured (Device) and
     * unconfigured devices can identify; any other type is ignored.
     */
    override fun onPageSelected(position: Int) {
        (binding.pager.adapter as? DevicePagerAdapter)?.getDevice(position)?.let { device ->
            when (device) {
                is Device -> device.identify()
                is UnConfiguredDevice -> device.identify()
            }
        }
    }

    /**
     * Required by the listener interface; scrolling needs no handling here.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}

    /**
     * The count covers only unconfigured and migration devices, not those already set up. For
     * example, 2 unconfigured and 1 migration device give 3, a plural title, and a subtitle
     * quantity of 3. A count of 0 or 1 uses the singular title.
     */
    private fun updateView() {
        val unconfiguredDeviceList = setupManager.unconfiguredDeviceList
        val migrationDeviceList = setupManager.migrationDeviceList
        val devicesSetup = getDevicesAlreadySetup()
        val size = unconfiguredDeviceList.size + migrationDeviceList.size
        if (size <= 1) {
            binding.title.setText(R.string.setup_carousel_moreProducts_headline_singular)
        } else {
            binding.title.setText(R.string.setup_carousel_moreProducts_headline_plural)
        }
        binding.subtitle.setText(resources.getQuantityString(R.plurals.setup_carousel_firstProduct_description, size, size))
        (binding.pager.adapter as? DevicePagerAdapter)?.setup(unconfiguredDeviceList, migrationDeviceList, devicesSetup)
    }

    companion object {
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Setup.DeviceSelectionFragment")
        /**
         * Opened with ACTION_VIEW by onClickHelp.
         */
        private const val helpPageUrl = "https://help.speaker-vendor.example/"
    }
}
