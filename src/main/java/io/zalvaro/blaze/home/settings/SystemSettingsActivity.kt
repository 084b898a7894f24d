/*
 * Builds and maintains the settings screen for one audio system, which has either a single
 * renderer or a stereo pair of two. Content is a list of sections in a RecyclerView, each wired
 * back to this activity as its listener, and setup() rebuilds that whole list from the current
 * manager state. onStart fills the list once, then listens to topology, role, bass-control,
 * audio-settings and auto-switch events and rebuilds again, debounced, when any of them fires. The
 * listener callbacks either open a follow-up screen with a horizontal slide or send a change
 * through a manager, calling setup() again when that change fails.
 */
package io.zalvaro.blaze.home.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import io.zalvaro.blaze.R
import io.zalvaro.blaze.base.SystemActivity
import io.zalvaro.blaze.dagger.DaggerHolder
import io.zalvaro.blaze.home.settings.balance.BalanceActivity
import io.zalvaro.blaze.home.settings.equalizer.EqualizerActivity
import io.zalvaro.blaze.home.settings.info.ProductInfoActivity
import io.zalvaro.blaze.home.settings.rename.old.RenameActivity
import io.zalvaro.blaze.home.settings.sources.latency.SourceLatencyActivity
import io.zalvaro.blaze.home.settings.sources.latency.SourceLatencyScreen
import io.zalvaro.blaze.home.settings.stereo.PairingActivity
import io.zalvaro.blaze.home.settings.stereo.SplitActivity
import io.zalvaro.blaze.home.settings.twix.shutdown.ShutdownDialogImp
import io.zalvaro.blaze.installation.AudioSettingsManager
import io.zalvaro.blaze.installation.IMASlave4UEvent
import io.zalvaro.blaze.installation.LiveIsLifeConfigManager
import io.zalvaro.blaze.installation.observeConfigurations
import io.zalvaro.blaze.registration.toCompletable
import io.zalvaro.blaze.settings.products.ProductsActivity
import io.zalvaro.blaze.topology.IsAvailableChanged
import io.zalvaro.blaze.topology.NameChanged
import io.zalvaro.blaze.topology.identifyHost
import io.zalvaro.blaze.utils.BlazeToast
import io.zalvaro.blaze.utils.ProductIconType
import io.zalvaro.blaze.utils.disposeOnStop
import io.zalvaro.blaze.utils.genericNameRes
import io.zalvaro.blaze.utils.product.NodeAnalyzer
import io.zalvaro.blaze.utils.productIcon
import io.zalvaro.blaze.utils.recycler.GenericAdapter
import io.zalvaro.blaze.utils.recycler.GenericSection
import io.zalvaro.blaze.utils.transition.slideXInTransition
import io.zalvaro.blaze.utils.transition.slideXOutTransition
import io.zalvaro.blaze.utils.transition.slideYOutTransition
import io.zalvaro.blaze.view.ProductIcon
import io.zalvaro.imaslave4u.Configuration
import io.zalvaro.imaslave4u.Configuration.Role.FRONT_LEFT
import io.zalvaro.imaslave4u.Configuration.Role.FRONT_RIGHT
import io.zalvaro.liveislife.iec958.client.Configuration as Iec958Configuration
import io.zalvaro.liveislife.pacov3.client.Configuration as PacoV3Configuration
import io.zalvaro.liveislife.paula.client.Configuration as PaulaV1Configuration
import io.zalvaro.masterofpuppets.Renderer
import io.zalvaro.masterofpuppets.System
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag
import io.zalvaro.underthebridge.ConfigurationManager
import io.zalvaro.whatsyourflava.ModelInfo
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The activity is the listener for every section type it creates, so each section's user actions
 * arrive as the override methods below.
 */
class SystemSettingsActivity : SystemActivity(), SystemActionSection.Listener, SystemChannelsSection.Listener, SystemSection.Listener, AdvancedSettingsSection.Listener, AudioSettingsSection.Listener, ShutdownSection.Listener {

    @BindView(R.id.title)
    lateinit var title: TextView

    @BindView(R.id.recycler)
    lateinit var recycler: RecyclerView

    @BindView(R.id.action_close)
    lateinit var actionCloseView: ImageButton

    @BindView(R.id.action_back)
    lateinit var actionBackView: ImageButton

    @Inject
    lateinit var audioSettingsManager: AudioSettingsManager

    @Inject
    lateinit var configurationManager: ConfigurationManager

    @Inject
    lateinit var nodeAnalyzer: NodeAnalyzer

    /**
     * Read from the launching Intent on every access; intentFor sets it to true only when the
     * caller is a ProductsActivity.
     */
    private val isFromMyProducts: Boolean
        get() = intent.getBooleanExtra(TAG_FROM_MY_PRODUCTS, false)

    @Inject
    lateinit var liveIsLifeManager: LiveIsLifeConfigManager

    /**
     * Lazy, so the layout manager and adapter are created once and kept across onStart calls;
     * setup() only replaces the adapter's sections.
     */
    private val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(this)
    }

    private val adapter: GenericAdapter by lazy {
        GenericAdapter()
    }

    /**
     * Views must be bound and dependencies injected here, before onStart, because setup() reads
     * the bound title and the injected managers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_system_settings)

        ButterKnife.bind(this)

        DaggerHolder.getSystemSettingsComponent().inject(this)

        recycler.layoutManager = layoutManager
        recycler.adapter = adapter

        // Entered from the products list, the screen shows a back button; otherwise it shows a
        // close button instead. Both buttons end in onBackPressed.
        actionBackView.visibility = if (isFromMyProducts) View.VISIBLE else View.GONE
        actionCloseView.visibility = if (isFromMyProducts) View.GONE else View.VISIBLE
    }

    override fun onStart() {
        super.onStart()

        // Filled once right away so the list has content before any event arrives.
        setup()

        // The renderer list is captured once here, so the per-renderer role and bass-control
        // streams, and the auto-switch host filter, cover only the renderers present at this
        // onStart.
        val renderers = system?.renderers() ?: emptyList()

        // Only the streams collected in this list trigger a full rebuild; a rename is handled on
        // its own through onNameChanged, which updates the title and system section without
        // rebuilding the list.
        val observables = mutableListOf<Observable<*>>()

        // Renamed

        topologyManager.observeTopologyEvents
                .ofType(NameChanged::class.java)
                .filter { it.nodeId == systemId }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onNameChanged() }.disposeOnStop(this)

        // States changed
        observables.add(topologyManager.observeTopologyEvents
                .ofType(IsAvailableChanged::class.java)
                .filter { system?.rendererIds()?.contains(it.nodeId) == true }
                .observeOn(AndroidSchedulers.mainThread())
        )

        // IMA
        observables.addAll(
                renderers.map { renderer ->
                    imaslave4uManager.observe
                            .ofType(IMASlave4UEvent.RoleChanged::class.java)
                            .filter { it.hostId == renderer.hostId() }
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnNext {
                                DvltLog.i(TAG, "Role of ${renderer.id()} @ ${renderer.hostId()} changed")
                            }
                })

        // UTB (bass control)
        observables.addAll(
                renderers.map { renderer ->
                    configurationManager.observeConfigurations()
                            .map { configurationManager.contains(renderer.hostId()) }
                            .distinctUntilChanged()
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnNext {
                                DvltLog.i(
                                        TAG,
                                        "UTB configuration of ${renderer.id()} @ ${renderer.hostId()} availability changed to $it"
                                )
                            }

                })

        // Audio settings
        observables.add(
                audioSettingsManager.observeAudioSettings
                        .filter { it.systemId == systemId }
        )

        // LIL auto switch
        observables.add(
                liveIsLifeManager.observeConfigurations
                        .filter { it.hostId in renderers.map { renderer -> renderer.hostId() } }
        )

        // Merging and debouncing on the main thread collapses bursts into one rebuild. For
        // example, a channel swap changes the role of both renderers and emits two RoleChanged
        // events, yet setup() runs once, 200 ms after the second. Emitted values are ignored; any
        // event means reload. Every subscription here is passed to disposeOnStop, and each onStart
        // creates a fresh set.
        Observable
                .merge(observables)
                .debounce(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { DvltLog.i(TAG, "Reloading full view") }
                .subscribe {
                    setup()
                }.disposeOnStop(this)
    }

    /**
     * The exit animation is a horizontal slide when opened from the products list and a vertical
     * slide otherwise.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        if (isFromMyProducts) slideXOutTransition(this) else slideYOutTransition(this)
    }

    @OnClick(R.id.action_back)
    fun onClickBack() {
        onBackPressed()
    }

    @OnClick(R.id.action_close)
    fun onClickClose() {
        onBackPressed()
    }

    /**
     * Renaming requires every renderer to be available. A null system counts as not available and
     * shows the error dialog, while an empty renderer list passes the check because all() is true
     * for no elements.
     */
    override fun onRenameSystem() {
        val allAvailable = system?.renderers()?.all { it.isAvailable() } ?: false

        if (allAvailable) {
            startActivity(RenameActivity.intentFor(this, systemId))
            slideXInTransition(this)
        } else {
            AlertDialog.Builder(this, R.style.AlertDialog)
                    .setTitle(R.string.systemSettings_renameErrorModal_headline)
                    .setMessage(R.string.systemSettings_renameErrorModal_description)
                    .setPositiveButton(R.string.systemSettings_renameErrorModal_action) { d, _ -> d.dismiss() }
                    .show()
        }
    }

    /**
     * Pairing is offered only for a system with exactly one renderer; a null system also fails the
     * size check and returns.
     */
    override fun onConfigureStereo() {
        val system = this.system
        if (system?.renderers()?.size != 1) {
            return
        }

        startActivity(PairingActivity.intentFor(this, systemId))
        slideXInTransition(this)
    }

    /**
     * Splitting needs exactly two renderers and asks for confirmation first; the negative button
     * only closes the dialog.
     */
    override fun onSplitPair() {
        val system = this.system
        if (system?.renderers()?.size != 2) {
            return
        }

        AlertDialog.Builder(this, R.style.AlertDialog)
                .setTitle(R.string.systemSettings_splitModal_headline)
                .setMessage(R.string.systemSettings_splitModal_description)
                .setPositiveButton(R.string.systemSettings_splitModal_action1) { _, _ ->
                    doSplitPair(system, this)
                }
                .setNegativeButton(R.string.systemSettings_splitModal_action2) { _, _ ->
                    // Nothing.
                }
                .show()
    }

    /**
     * Launches the split flow with the id read from the system object passed in, not from the
     * activity's systemId.
     */
    private fun doSplitPair(system: System, activity: SystemSettingsActivity) {
        DvltLog.i(TAG, "System split requested for ${system.name()} - ${system.id()}")

        activity.startActivity(
                SplitActivity.intentFor(activity, system.id())
        )

        slideXInTransition(activity)
    }

    /**
     * Swapping applies only to a pair where both renderers are available and both hosts have a
     * role configuration; any failed check returns with no user feedback, only a log line when
     * configurations are missing.
     */
    override fun onSwapChannels() {
        val system = this.system
        if (system?.renderers()?.size != 2) {
            return
        }

        // The size check above already proved the list is non-null, so this assertion cannot
        // throw.
        val renderers = system.renderers()!!

        // check if renderers are available (otherwise disable feature)
        if (!renderers.all { it.isAvailable() }) {
            return
        }

        val config0 = imaslave4uManager.configurations[renderers[0].hostId()]
        val config1 = imaslave4uManager.configurations[renderers[1].hostId()]
        if (config0 == null || config1 == null) {
            DvltLog.e(TAG, "Could not find a configuration for both renderers")
            return
        }

        // Only the first renderer's current role decides the new layout. Example: renderer 0 on
        // FRONT_LEFT becomes FRONT_RIGHT, and renderer 1 becomes FRONT_LEFT.
        when (config0.role()) {
            Configuration.Role.FRONT_LEFT -> {
                // The DelayError merge lets both role changes run even if one fails.
                // The success toast appears once both have finished, and only if neither failed;
                // otherwise an error toast is shown.
                Completable.mergeArrayDelayError(
                        config0.setRole(Configuration.Role.FRONT_RIGHT).toCompletable(),
                        config1.setRole(Configuration.Role.FRONT_LEFT).toCompletable()
                )
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            BlazeToast.show(this, R.string.systemSettings_swapSuccessToast, duration = BlazeToast.Duration.SHORT)
                        }, {
                            DvltLog.e(TAG, "Channel swap failed")
                            BlazeToast.show(this, R.string.generic_errorToast)
                        })
            }

            // A first renderer on FRONT_RIGHT or FRONT_CENTER is set to FRONT_LEFT and the second
            // to FRONT_RIGHT, so a center role also ends in a left/right pair; any other role
            // leaves both unchanged.
            Configuration.Role.FRONT_RIGHT, Configuration.Role.FRONT_CENTER -> {
                Completable.mergeArrayDelayError(
                        config0.setRole(Configuration.Role.FRONT_LEFT).toCompletable(),
                        config1.setRole(Configuration.Role.FRONT_RIGHT).toCompletable()
                )
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            BlazeToast.show(this, R.string.systemSettings_swapSuccessToast, duration = BlazeToast.Duration.SHORT)
                        }, {
                            DvltLog.e(TAG, "Channel swap failed")
                            BlazeToast.show(this, R.string.generic_errorToast)
                        })
            }
            else -> {
            }
        }
    }

    /**
     * Finds the renderer whose host currently holds the left role and makes it identify itself; if
     * no host holds that role or the renderer is unavailable, nothing happens. The right-channel
     * method below works the same way with FRONT_RIGHT.
     */
    override fun onIdentifyLeftChannel() {
        val system = this.system ?: return

        system.renderers()?.firstOrNull { imaslave4uManager.roleOfHost(it.hostId()) == FRONT_LEFT }
                ?.takeIf { it.isAvailable() }
                ?.let { topologyManager.identifyHost(it.hostId()) }
    }

    override fun onIdentifyRightChannel() {
        val system = this.system ?: return

        system.renderers()?.firstOrNull { imaslave4uManager.roleOfHost(it.hostId()) == FRONT_RIGHT }
                ?.takeIf { it.isAvailable() }
                ?.let { topologyManager.identifyHost(it.hostId()) }
    }

    override fun onOpenLowLatencySettings() {
        startActivity(
                SourceLatencyActivity.intentFor(this, systemId, SourceLatencyScreen.ViewType.System)
        )
        slideXInTransition(this)
    }

    /**
     * Network settings open for the first renderer's host only; with no system or no renderers the
     * method returns.
     */
    override fun onOpenNetworkInterfaceSettings() {
        val hostId = system?.renderers()?.firstOrNull()?.hostId() ?: return
        startActivity(NetworkInterfaceActivity.intentFor(this, hostId, isFromMyProducts))
        slideXInTransition(this)
    }

    override fun onOpenEqualizationSettings() {
        startActivity(EqualizerActivity.intentFor(this, systemId))
        slideXInTransition(this)
    }

    override fun onOpenBalanceSettings() {
        startActivity(BalanceActivity.intentFor(this, systemId))
        slideXInTransition(this)
    }

    override fun onToggleNightMode(enabled: Boolean) {
        audioSettingsManager
                .setNightMode(systemId, enabled)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, {
                    // On failure, setup() rebuilds the sections from the manager's current
                    // night-mode state, which puts the switch back to the stored value, and a
                    // toast reports the error.
                    setup()
                    BlazeToast.show(this, R.string.systemControler_nightModeFailed_stereoToast)
                }).disposeOnStop(this)
    }

    /**
     * Auto switch is set on the configuration of the first renderer's host, searched among the
     * three supported configuration types.
     */
    override fun onToggledAutoSwitch(enabled: Boolean) {
        val hostId = system?.renderers()?.firstOrNull()?.hostId() ?: return
        val configuration = liveIsLifeManager.allConfigurations.values.firstOrNull {
            when (it) {
                is Iec958Configuration -> it.hostId() == hostId
                is PacoV3Configuration -> it.hostId() == hostId
                is PaulaV1Configuration -> it.hostId() == hostId
                else -> false
            }
        }
        // Each branch yields a Completable that becomes the subscribe target; when no matching
        // configuration exists, the else branch returns from the whole method without subscribing.
        when (configuration) {
            is Iec958Configuration -> configuration.setIsAutoSwitchEnabled(enabled).toCompletable()
            is PacoV3Configuration-> configuration.setIsAutoSwitchEnabled(enabled).toCompletable()
            is PaulaV1Configuration-> configuration.setIsAutoSwitchEnabled(enabled).toCompletable()
            else -> return
        }.subscribe({}, {
            // As with night mode, a failure rebuilds the list from current state and shows a
            // generic error toast.
            setup()
            BlazeToast.show(this, R.string.generic_errorToast)
        }).disposeOnStop(this)
    }

    /**
     * Shutdown is delegated to a dialog shown on the support fragment manager for this system.
     */
    override fun onClickShutdown() {
        ShutdownDialogImp.show(
                supportFragmentManager,
                systemId
        )
    }

    /**
     * Called from the renderer list section's click lambda with the id of the tapped item; the
     * from-products flag is passed on to the next screen.
     */
    fun onOpenRendererSettings(rendererId: UUID) {
        startActivity(RendererSettingsActivity.intentFor(this, systemId, rendererId, isFromMyProducts))
        slideXInTransition(this)
    }

    /**
     * Returns without change if the system or its name is missing. Only the title and the first
     * SystemSection are updated, leaving the rest of the list as it is.
     */
    private fun onNameChanged() {
        val name = system?.name() ?: return

        title.text = getString(R.string.systemSettings_header, name)
        adapter.sections.filterIsInstance<SystemSection>()
                .firstOrNull()
                ?.notifyNameChanged(name, adapter)
    }

    /**
     * Rebuilds the complete section list from scratch on each call and hands it to the adapter at
     * the end; it does nothing when system is null. Section order: system, channels (pair),
     * actions, audio and advanced (single), renderer list, audio and advanced (pair), device info
     * (single), shutdown.
     */
    private fun setup() {
        val system = this.system ?: return
        val renderers = system.renderers()

        // The lazy delegates defer each nodeAnalyzer lookup until a branch needs it and compute it
        // at most once per call; systemStatus itself is always read by the rendererCount check
        // further down.
        val systemStatus by lazy { nodeAnalyzer.getSystemStatus(systemId) }
        val defaultModelInfo: ModelInfo? by lazy { systemStatus.systemModelInfo }
        val defaultProductName by lazy {
            // Prefers the localized generic name for the model, then the model name reported by
            // ModelInfo.
            defaultModelInfo?.let { genericNameRes(it) }?.let { getString(it) } ?: defaultModelInfo?.modelName() ?: ""
        }
        val defaultProductIcon: ProductIcon? by lazy {
            defaultModelInfo?.let { it.productIcon(ProductIconType.MAIN) }?.let { ProductIcon(it, true) }
        }
        val leftRendererStatus by lazy { systemStatus.rendererStatus.firstOrNull { it.role == FRONT_LEFT } }
        // Each channel's icon comes from the renderer status holding that role when one exists,
        // otherwise from the system's default model icon.
        val leftIcon: ProductIcon? by lazy { leftRendererStatus?.let { productIcon(it) } ?: defaultProductIcon }
        val rightRendererStatus by lazy { systemStatus.rendererStatus.firstOrNull { it.role == FRONT_RIGHT } }
        val rightIcon: ProductIcon? by lazy { rightRendererStatus?.let { productIcon(it) } ?: defaultProductIcon }

        val sections = mutableListOf<GenericSection>()

        title.text = getString(R.string.systemSettings_header, system.name())

        sections.add(SystemSection(system.name()).apply {
            listener = this@SystemSettingsActivity
        })

        // The channel overview appears only for a pair; a channel whose renderer status is missing
        // shows the default product name and is marked unavailable.
        if (renderers.size == 2) {
            val leftModel = leftRendererStatus?.modelInfo?.eeeeCode() ?: defaultProductName
            val rightModel = rightRendererStatus?.modelInfo?.eeeeCode() ?: defaultProductName

            sections.add(
                    SystemChannelsSection(
                            SystemChannelsSection.ChannelInfo(leftModel, leftIcon, leftRendererStatus?.available == true),
                            SystemChannelsSection.ChannelInfo(rightModel, rightIcon, rightRendererStatus?.available == true)
                    ).apply {
                        listener = this@SystemSettingsActivity
                    }
            )
        }

        sections.add(SystemActionSection(renderers.size).apply {
            listener = this@SystemSettingsActivity
        })

        // Used only to decide whether a pair gets an audio settings section.
        val audioSettings = audioSettingsManager.getAudioSettings()[systemId]

        // Both flags are read per system and passed to whichever audio settings section is built
        // below.
        val hasEQ = audioSettingsManager.getEqualizationState(systemId)
        val canNightMode = audioSettingsManager.getNightModeState(systemId)

        // For a single renderer, bass control, latency and auto-switch options are all looked up
        // for that one host.
        if (renderers.size == 1) {
            val renderer = renderers.first()
            val hostId = renderer.hostId()
            val hasBassControl = configurationManager.contains(hostId)
            // True if any available source, on any playback manager, that belongs to this host
            // allows its latency to be changed.
            val hasChangeLatencyFeature = topologyManager.playbackManagers
                    .flatMap { it.value.availableSources }
                    .filter { it.info.hostId == renderer.hostId() }
                    .any { it.settings.canChangeLatency }
            val configuration = liveIsLifeManager.allConfigurations.values.firstOrNull { conf ->
                when (conf) {
                    is Iec958Configuration -> conf.hostId() == hostId
                    is PacoV3Configuration -> conf.hostId() == hostId
                    is PaulaV1Configuration -> conf.hostId() == hostId
                    else -> false
                }
            }
            // The current auto-switch value is read from any of the three configuration types and
            // stays null when the host has none.
            val isAutoSwitch = when (configuration) {
                is Iec958Configuration -> configuration.isAutoSwitchEnabled
                is PacoV3Configuration -> configuration.isAutoSwitchEnabled
                is PaulaV1Configuration -> configuration.isAutoSwitchEnabled
                else -> null
            }
            // True only for PaulaV1Configuration, even though the auto-switch value above is also
            // read from the other two types.
            val hasAutoSwitch = configuration is PaulaV1Configuration
            sections.add(
                    AudioSettingsSection(canNightMode, hasEQ, false).apply {
                        listener = this@SystemSettingsActivity
                    }
            )
            sections.add(
                    AdvancedSettingsSection(hasChangeLatencyFeature, hasBassControl, isAutoSwitch, hasAutoSwitch).apply {
                        listener = this@SystemSettingsActivity
                    })
        }

        // This branch is chosen by the renderer count in nodeAnalyzer's status, not by
        // renderers.size.
        if (systemStatus.rendererCount == 2) {
            sections.add(
                    RendererListSection(
                            listOf(
                                    RendererListSection.RendererItem(
                                            leftRendererStatus?.id ?: UUID(0, 0),
                                            if (leftRendererStatus?.available == true) system.name() else defaultProductName,
                                            getString(R.string.systemSettings_swap_leftSection),
                                            leftRendererStatus?.let { productIcon(it) } ?: defaultProductIcon,
                                            leftRendererStatus?.available == true
                                    ),
                                    RendererListSection.RendererItem(
                                            rightRendererStatus?.id ?: UUID(0, 0),
                                            if (rightRendererStatus?.available == true) system.name() else defaultProductName,
                                            getString(R.string.systemSettings_swap_rightSection),
                                            rightRendererStatus?.let { productIcon(it) } ?: defaultProductIcon,
                                            rightRendererStatus?.available == true
                                    )
                            )
                    ).apply {
                        // The section reports a click with the item's id, which is forwarded as
                        // the rendererId of onOpenRendererSettings.
                        listener = { hostId -> this@SystemSettingsActivity.onOpenRendererSettings(hostId) }
                    }
            )

            // For a pair, the latency option is offered if a source on either of the two hosts
            // allows changing latency.
            val hasChangeLatencyFeature = topologyManager.playbackManagers
                    .flatMap { it.value.availableSources }
                    .filter { it.info.hostId == renderers.first().hostId() || it.info.hostId == renderers[1].hostId() }
                    .any { it.settings.canChangeLatency }
            // Unlike the single-renderer case, a pair gets an audio settings section only when the
            // manager holds settings for this system.
            if (audioSettings != null) {
                sections.add(
                        AudioSettingsSection(canNightMode, hasEQ, true).apply {
                            listener = this@SystemSettingsActivity
                        }
                )
            }
            // For a pair, bass control and auto switch are never offered: both flags are false and
            // no auto-switch value is passed.
            sections.add(
                    AdvancedSettingsSection(hasChangeLatencyFeature, false, null, false).apply {
                        listener = this@SystemSettingsActivity
                    })
        }

        // Product info is reachable only for a single renderer and opens for that renderer's host.
        if (renderers.size == 1) {
            val hostId = renderers.first().hostId()
            sections.add(
                    DeviceInfoSection().apply {
                        clickproductInfoListener = {
                            startActivity(ProductInfoActivity.intentFor(this@SystemSettingsActivity, hostId))
                            slideXInTransition(this@SystemSettingsActivity)
                        }
                    }
            )
        }

        // The shutdown section is always added last.
        sections.add(ShutdownSection().apply {
            this.listener = this@SystemSettingsActivity
        })

        // All sections are replaced at once, so any event that reaches setup() redraws the whole
        // list.
        adapter.setup(sections)
    }

    companion object {

        private const val TAG_FROM_MY_PRODUCTS = "fromMyProducts"
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Home.Settings.SystemSettingsActivity")

        /**
         * The from-products flag is true when the caller is a ProductsActivity, which controls the
         * back or close button and the exit animation. The system_id extra carries the UUID as a
         * Serializable.
         */
        @JvmStatic
        fun intentFor(context: Context, systemId: UUID): Intent {
            return Intent(context, SystemSettingsActivity::class.java).apply {
                putExtra("system_id", systemId)
                putExtra(TAG_FROM_MY_PRODUCTS, context is ProductsActivity)
            }
        }
    }
}
