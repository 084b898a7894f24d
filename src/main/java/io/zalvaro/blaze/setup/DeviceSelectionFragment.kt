/*
 * Shows a swipeable carousel of devices that need setup, can be migrated, or are already
 * configured, and sends a tapped card to setup, to migration, or to a blocking dialog or error
 * screen. Dependencies are injected in onCreate before any view work. onViewCreated then builds
 * the pager adapter from the setup manager's three lists. onStart, and each emission of the
 * manager's device-list observable, refresh the header text and push fresh lists into that same
 * adapter. Timers and subscriptions are tied to onStop through disposeOnStop, and the two card
 * properties keep the last card tapped, readable from outside but written only here.
 */
package io.zalvaro.blaze.setup

import android.os.Bundle
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import io.zalvaro.blaze.R
import io.zalvaro.blaze.dagger.DaggerHolder
import io.zalvaro.blaze.setup.utils.BlazeSetupManager
import io.zalvaro.blaze.setup.utils.isAerobase
import io.zalvaro.blaze.setup.utils.isManolo
import io.zalvaro.blaze.setup.utils.isUpToDate
import io.zalvaro.blaze.setup.utils.isZigbee
import io.zalvaro.blaze.topology.BlazeTopologyManager
import io.zalvaro.blaze.topology.findBySerial
import io.zalvaro.blaze.utils.disposeOnStop
import io.zalvaro.blaze.view.ViewPagerIndicator
import io.zalvaro.getthepartystarted.Device
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import androidx.viewpager.widget.ViewPager

class DeviceSelectionFragment : Fragment(), ViewPager.OnPageChangeListener {
    @BindView(R.id.root) lateinit var rootLayout: FrameLayout
    @BindView(R.id.title) lateinit var titleView: TextView
    @BindView(R.id.subtitle) lateinit var subtitleView: TextView
    @BindView(R.id.pager) lateinit var pagerView: ViewPager
    @BindView(R.id.pager_indicator) lateinit var pagerIndicatorView: ViewPagerIndicator

    @Inject lateinit var setupManager: BlazeSetupManager
    @Inject lateinit var topologyManager: BlazeTopologyManager

    /**
     * Set before the Aerobase and Manolo checks, so it holds the tapped card even when a dialog is
     * shown instead of starting setup.
     */
    var deviceCardRequestingSetup: DeviceSetupCardView? = null
        private set
    /**
     * Set before the null checks in onDeviceMigration, so the card stays recorded even when that
     * method returns early.
     */
    var deviceCardRequestingMigration: DeviceMigrationCardView? = null
        private set

    // -- Device lists --

    private val devicesAlreadySetup: List<Device>
        get() {
            // Maps each configured serial to a topology device. Serials not found in the topology,
            // or whose installationClient() is null, are dropped, so this list can be shorter than
            // devicesConfigured.
            val topology = topologyManager.devices.values
            return setupManager.devicesConfigured.mapNotNull {
                topology.findBySerial(it)?.installationClient()
            }
        }

    // -- Lifecycle --

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything reads setupManager or topologyManager, since reading an
        // uninitialized lateinit property throws.
        DaggerHolder.setupComponent.inject(this)
        // With overlap disabled, the enter transition waits until the outgoing fragment's exit
        // transition has finished.
        allowEnterTransitionOverlap = false
        allowReturnTransitionOverlap = false
        TransitionInflater.from(requireContext()).apply {
            enterTransition = inflateTransition(R.transition.setup_device_selection_enter)
            exitTransition = inflateTransition(R.transition.setup_device_selection_exit)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_setup_device_selection, container, false).also {
            // Binding has to happen here, before onViewCreated reads the @BindView fields.
            ButterKnife.bind(this, it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val unconfiguredDeviceList = setupManager.unconfiguredDeviceList
        val migrationDeviceList = setupManager.migrationDeviceList
        val setupAlreadyDeviceList: List<Device> = devicesAlreadySetup

        // Method references let card taps call back into onDeviceSetup and onDeviceMigration.
        pagerView.adapter = DevicePagerAdapter(
            unconfiguredDeviceList,
            migrationDeviceList,
            setupAlreadyDeviceList,
            ::onDeviceSetup,
            ::onDeviceMigration,
        )
        pagerIndicatorView.pairWithViewPager(pagerView)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // After a finished setup, the pager jumps without animation to index size - 1 and then,
        // 1.5 s later, slides to index size. With 3 configured devices it shows page 2 and then
        // animates to page 3. Clearing the flag keeps this from repeating on the next restore.
        if (SetupActivity.didFinishSetup && setupManager.devicesConfigured.isNotEmpty()) {
            SetupActivity.didFinishSetup = false
            // The page-change listener is not registered yet, so this jump does not call
            // onPageSelected. The later animated move does.
            pagerView.setCurrentItem(setupManager.devicesConfigured.size - 1, false)
            Completable.timer(1500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe {
                pagerView.setCurrentItem(setupManager.devicesConfigured.size, true)
            }.disposeOnStop(this)
        } else {
            // Nothing reports the initially shown page to onPageSelected, so a delayed manual call
            // identifies that page's device.
            Completable.timer(1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe {
                onPageSelected(pagerView.currentItem)
            }.disposeOnStop(this)
        }

        pagerView.addOnPageChangeListener(this)
    }

    override fun onStart() {
        super.onStart()
        // Fills the header and adapter right away instead of waiting for an emission from the
        // observable.
        updateView()

        // Results are moved to the main thread because updateView touches views.
        setupManager.deviceListObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                updateView()
            }
            .disposeOnStop(this)
    }

    // -- Click listeners --

    @OnClick(R.id.close) fun onClickClose() {
        requireActivity().onBackPressed()
    }

    // -- Callbacks --

    private fun onDeviceSetup(deviceCardView: DeviceSetupCardView) {
        val deviceWrapper = deviceCardView.device
        DvltLog.i(TAG, "Requested setup for ${deviceWrapper.serialNumber()}")
        deviceCardRequestingSetup = deviceCardView

        // isAerobase() and isManolo() return nullable Booleans, and == true treats null as false.
        // If the topology has no systems, these device kinds get an error dialog instead of setup,
        // and its button only dismisses it.
        if (deviceWrapper.isAerobase() == true && topologyManager.systems.isEmpty()) {
            AlertDialog.Builder(requireContext(), R.style.AlertDialog)
                .setTitle(R.string.setup_carousel_firstProduct_dialogErrorModal_headline)
                .setMessage(R.string.setup_carousel_firstProduct_dialogErrorModal_description)
                .setNeutralButton(R.string.setup_carousel_firstProduct_dialogErrorModal_button) {
                    _, _ -> Unit
                }
                .show()
        } else if (deviceWrapper.isManolo() == true && topologyManager.systems.isEmpty()) {
            AlertDialog.Builder(requireContext(), R.style.AlertDialog)
                .setTitle(R.string.setup_carousel_firstProduct_manoloErrorModal_headline)
                .setMessage(R.string.setup_carousel_firstProduct_manoloErrorModal_description)
                .setNeutralButton(R.string.setup_carousel_firstProduct_manoloErrorModal_button) {
                    _, _ -> Unit
                }
                .show()
        } else {
            setupManager.startSetup(deviceWrapper)
        }
    }

    private fun onDeviceMigration(deviceCardView: DeviceMigrationCardView) {
        val device = deviceCardView.device
        DvltLog.i(TAG, "Requested migration for ${device.serialNumber()} v${device.version()}")
        deviceCardRequestingMigration = deviceCardView

        // If any attribute is null, the method ends silently with no dialog or navigation.
        val serialNumber = device.serialNumber() ?: return
        val version = device.version() ?: return
        val isAerobase = device.isAerobase() ?: return
        val isZigbee = device.isZigbee() ?: return
        val isUpToDate = device.isUpToDate() ?: return

        // This checks the whole migration list, not just the tapped device.
        val hasZigbee = setupManager.migrationDeviceList.any {
            it.isZigbee() == true
        }
        // If the fragment manager is null, the method returns without doing anything.
        val fragmentManager = fragmentManager ?: return
        // Branch order decides the outcome: the tapped device being Zigbee, then outdated, then a
        // Zigbee device in the list, then Aerobase, and otherwise a direct migration. For example,
        // an up-to-date non-Zigbee Aerobase device gets the Zigbee dialog, not the Aerobase one,
        // when the list contains a Zigbee device.
        when {
            isZigbee -> {
                // Swaps in the unsupported screen, with the card view as a shared element keyed by
                // serial. Adding to the back stack lets Back return to the carousel.
                fragmentManager
                    .beginTransaction()
                    .replace(R.id.container, MigrationUnsupportedDeviceFragment.newInstance(serialNumber))
                    .addSharedElement(deviceCardView.sharedTransitionView, serialNumber)
                    .addToBackStack(null)
                    .commit()
                DvltLog.i(TAG, "Migration forbidden: product $serialNumber is of type ZIGBEE")
            }
            !isUpToDate -> {
                fragmentManager
                    .beginTransaction()
                    .replace(R.id.container, MigrationUnsupportedVersionFragment.newInstance(serialNumber, version))
                    .addSharedElement(deviceCardView.sharedTransitionView, serialNumber)
                    .addToBackStack(null)
                    .commit()
                DvltLog.i(TAG, "Migration forbidden: product $serialNumber is not up to date (v$version)")
            }
            // Migration starts only if the positive button is chosen.
            hasZigbee -> {
                AlertDialog.Builder(requireContext(), R.style.AlertDialog)
                    .setTitle(R.string.migration_zigbeeDetectedModal_headline)
                    .setMessage(R.string.migration_zigbeeDetectedModal_description)
                    .setPositiveButton(R.string.migration_zigbeeDetectedModal_button1) { _, _ ->
                        setupManager.startMigration(deviceCardView.device)
                    }
                    .setNegativeButton(R.string.migration_zigbeeDetectedModal_button2) { _, _ -> Unit }
                    .show()
                DvltLog.i(TAG, "Zigbee detected nearby")
            }
            isAerobase -> {
                AlertDialog.Builder(requireContext(), R.style.AlertDialog)
                    .setTitle(R.string.migration_dialogOnlyModal_headline)
                    .setMessage(R.string.migration_dialogOnlyModal_description)
                    .setPositiveButton(R.string.migration_dialogOnlyModal_button1) { _, _ ->
                        setupManager.startMigration(deviceCardView.device)
                    }
                    .setNegativeButton(R.string.migration_dialogOnlyModal_button2) { _, _ -> Unit }
                    .show()
            }
            else -> {
                setupManager.startMigration(deviceCardView.device)
            }
        }
    }

    override fun onPageSelected(position: Int) {
        // The adapter can hold two different Device types, and each gets identify(). Anything
        // else, including null from a missing adapter, is ignored.
        when (val deviceWrapper = (pagerView.adapter as? DevicePagerAdapter)?.getDevice(position)) {
            is Device -> deviceWrapper.identify()
            is io.zalvaro.blaze.setup.unconfigured.Device -> deviceWrapper.identify()
            else -> Unit
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}

    // -- States --

    private fun updateView() {
        val unconfiguredDeviceList = setupManager.unconfiguredDeviceList
        val migrationDeviceList = setupManager.migrationDeviceList
        val setupAlreadyDeviceList = devicesAlreadySetup

        // Already configured devices are left out of the count, which serves as both the plural
        // quantity and the format argument. For example, 2 unconfigured + 1 migration gives 3.
        val deviceCount = unconfiguredDeviceList.size + migrationDeviceList.size

        // The "more products" wording is used only when at least one configured serial resolves in
        // the topology.
        if (setupAlreadyDeviceList.isNotEmpty()) {
            titleView.setText(R.string.setup_carousel_moreProducts_headline)
            subtitleView.text = resources.getQuantityString(R.plurals.setup_carousel_moreProducts_description, deviceCount, deviceCount)
        } else {
            titleView.setText(R.string.setup_carousel_firstProduct_headline)
            subtitleView.text = resources.getQuantityString(R.plurals.setup_carousel_firstProduct_description, deviceCount, deviceCount)
        }

        (pagerView.adapter as? DevicePagerAdapter)?.setup(
            unconfiguredDeviceList,
            migrationDeviceList,
            setupAlreadyDeviceList,
        )
    }

    companion object {
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Setup.DeviceSelectionFragment")
    }
}
