/*
 * Shows the settings screen for one renderer of a system: a title plus an advanced-settings
 * section and a device-info section, all rebuilt by setup(). Callers build the launch intent with
 * intentFor, which supplies the renderer id and the origin flag that pick the close animation.
 * Dependencies are injected in onCreate before onStart subscribes to three streams (source
 * add/remove on the renderer's host, configuration-manager changes, LiveIsLife changes for the
 * host), each of which reruns setup() and is disposed on stop. Auto-switch toggles are written to
 * whichever LiveIsLife configuration kind belongs to the host.
 */
package io.zalvaro.blaze.home.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import io.zalvaro.blaze.R
import io.zalvaro.blaze.base.SystemActivity
import io.zalvaro.blaze.dagger.DaggerHolder
import io.zalvaro.blaze.home.settings.info.ProductInfoActivity
import io.zalvaro.blaze.installation.LiveIsLifeConfigManager
import io.zalvaro.blaze.installation.observeConfigurations
import io.zalvaro.blaze.playback.base.SourceAdded
import io.zalvaro.blaze.playback.base.SourceRemoved
import io.zalvaro.blaze.registration.toCompletable
import io.zalvaro.blaze.utils.BlazeToast
import io.zalvaro.blaze.utils.disposeOnStop
import io.zalvaro.blaze.utils.getPrettyNameRes
import io.zalvaro.blaze.utils.recycler.GenericAdapter
import io.zalvaro.blaze.utils.transition.slideXInTransition
import io.zalvaro.blaze.utils.transition.slideXOutTransition
import io.zalvaro.blaze.utils.transition.slideYOutTransition
import io.zalvaro.liveislife.iec958.client.Configuration
import io.zalvaro.masterofpuppets.Renderer
import io.zalvaro.tellmemore.LogTag
import io.zalvaro.underthebridge.ConfigurationManager
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.UUID
import javax.inject.Inject

class RendererSettingsActivity : SystemActivity(), AdvancedSettingsSection.Listener {

    companion object {

        private const val TAG_RENDERER_ID = "rendererId"
        private const val TAG_FROM_MY_PRODUCTS = "from_my_products"
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Home.Settings.RendererSettingsActivity")

        /**
         * The system id goes under a literal key; the renderer id and origin flag use this class's
         * constants and are read back by rendererId and isFromMyProducts.
         */
        fun intentFor(context: Context, systemId: UUID, rendererId: UUID, fromMyProducts: Boolean) = Intent(context, RendererSettingsActivity::class.java).apply {
            putExtra("system_id", systemId)
            putExtra(RendererSettingsActivity.TAG_RENDERER_ID, rendererId)
            putExtra(RendererSettingsActivity.TAG_FROM_MY_PRODUCTS, fromMyProducts)
        }
    }

    @BindView(R.id.recycler) lateinit var recyclerView: RecyclerView
    @BindView(R.id.title) lateinit var titleView: TextView

    @Inject lateinit var configurationManager: ConfigurationManager
    @Inject lateinit var liveIsLifeManager: LiveIsLifeConfigManager

    /**
     * Read once, lazily; an absent or wrongly typed extra yields a fixed fallback id instead of
     * throwing.
     */
    private val rendererId: UUID by lazy { intent.getSerializableExtra(RendererSettingsActivity.TAG_RENDERER_ID) as? UUID ?: UUID(0L, 0L) }
    private fun isFromMyProducts() = intent.getBooleanExtra(TAG_FROM_MY_PRODUCTS, false)
    private val adapter by lazy { GenericAdapter() }

    /**
     * Looked up on every call, so the host id follows topology changes; once the renderer is gone,
     * getHostId returns the fallback id.
     */
    private fun getRenderer(): Renderer? = topologyManager.renderers[rendererId]
    private fun getHostId() = getRenderer()?.hostId() ?: UUID(0L, 0L)

    // First LiveIsLife configuration, of any supported kind, belonging to this renderer's host
    private fun getLiveIsLifeConfig() =
            liveIsLifeManager.allConfigurations.values.firstOrNull {
                // Each configuration kind is matched by its own branch; the first match in the
                // map's iteration order wins, and any other kind never matches.
                when (it) {
                    is Configuration -> it.hostId() == getHostId()
                    is io.zalvaro.liveislife.pacov3.client.Configuration -> it.hostId() == getHostId()
                    is io.zalvaro.liveislife.paula.client.Configuration -> it.hostId() == getHostId()
                    else -> false
                }
            }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_system_settings_renderer)
        ButterKnife.bind(this)
        // Must run before onStart, whose subscriptions and setup() read the injected managers.
        DaggerHolder.systemSettingsComponent.inject(this)
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerView.adapter = adapter
    }

    override fun onStart() {
        super.onStart()
        // Fills the screen at once instead of waiting for the first event.
        setup()
        topologyManager.observeSourceEvents
                .filter { it is SourceAdded || it is SourceRemoved }
                .filter { it.source.info.hostId == getHostId() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { setup() }
                .disposeOnStop(this)

        // The key ignores the emitted item and asks the manager directly, so the first emission
        // passes and later ones only pass when the host's presence flips, e.g. false to true.
        configurationManager.observeConfigurations()
                .distinctUntilChanged { configurationManager.contains(getHostId()) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { setup() }
                .disposeOnStop(this)

        // No observeOn here, so setup() runs on whatever thread this stream emits on.
        liveIsLifeManager.observeConfigurations
                .filter { it.hostId == getHostId() }
                .subscribe { setup() }
                .disposeOnStop(this)
    }

    @OnClick(R.id.back)
    fun onClickBack() = onBackPressed()

    @OnClick(R.id.close)
    fun onClickClose() {
        // finishAffinity closes the whole task stack; the exit slides horizontally when opened
        // from my products, otherwise vertically.
        finishAffinity()
        if (isFromMyProducts()) slideXOutTransition()
        else slideYOutTransition()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        slideXOutTransition()
    }

    override fun onToggledAutoSwitch(enabled: Boolean) {
        // The when yields the request for the matching configuration kind; with no configuration,
        // nothing is sent.
        when (val config = getLiveIsLifeConfig()) {
            is Configuration -> config.setIsAutoSwitchEnabled(enabled)
            is io.zalvaro.liveislife.pacov3.client.Configuration -> config.setIsAutoSwitchEnabled(enabled)
            is io.zalvaro.liveislife.paula.client.Configuration -> config.setIsAutoSwitchEnabled(enabled)
            else -> return
        }
                .toCompletable()
                .subscribe(
                        {},
                        {
                            // Rebuilding from the stored configuration moves the switch back to
                            // its real state before the error toast.
                            setup()
                            BlazeToast.show(this, R.string.generic_errorToast)
                        })
                .disposeOnStop(this)
    }

    override fun onOpenNetworkInterfaceSettings() {
        startActivity(NetworkInterfaceActivity.intentFor(this, getHostId(), isFromMyProducts()))
        slideXInTransition()
    }

    private fun setup() {
        // Without both a system and a renderer, the previous content stays as it is.
        val system = system ?: return
        val renderer = getRenderer() ?: return
        val role = imaslave4uManager.roleOfHost(renderer.hostId())
        val roleRes = role?.getPrettyNameRes()
        // Example: system "Living" and a role whose pretty name is "Left" give the header argument
        // "Living (Left)"; with no role, the bare name is used.
        val roleName = if (roleRes != null) {
            " (${getString(roleRes)})"
        } else {
            ""
        }
        titleView.text = getString(R.string.systemSettings_header, "${system.name()}$roleName")

        // Drift handling is offered only when the configuration manager holds this host.
        val canHaveDrifted = configurationManager.contains(getHostId())
        val config = getLiveIsLifeConfig()
        // Null when the host has no LiveIsLife configuration, which the section receives as
        // canAutoSwitch.
        val isAutoSwitchEnabled = when (config) {
            is Configuration -> config.isAutoSwitchEnabled
            is io.zalvaro.liveislife.pacov3.client.Configuration -> config.isAutoSwitchEnabled
            is io.zalvaro.liveislife.paula.client.Configuration -> config.isAutoSwitchEnabled
            else -> null
        }
        // Only the paula kind sets hasAutoSwitch, even though the other kinds still supply an
        // isAutoSwitchEnabled value.
        val hasAutoSwitch = config is io.zalvaro.liveislife.paula.client.Configuration

        // Each call replaces the whole list with two fresh sections and reattaches their
        // listeners.
        adapter.setup(listOf(
                AdvancedSettingsSection(isCheckedNetworkInterface = false, canHaveDrifted = canHaveDrifted, canAutoSwitch = isAutoSwitchEnabled, hasAutoSwitch = hasAutoSwitch).apply {
                    listener = this@RendererSettingsActivity
                },
                DeviceInfoSection().apply {
                    clickproductInfoListener = {
                        startActivity(ProductInfoActivity.intentFor(this@RendererSettingsActivity, getHostId()))
                        slideXInTransition()
                    }
                })
        )
    }

    override fun onOpenLowLatencySettings() {}
}
