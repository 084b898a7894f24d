/*
 * Lets the user choose how a host's audio is routed (automatic, Wi-Fi or PLC) and keeps three
 * option views in step with the host's current routing policy. The host id and an origin flag
 * arrive as intent extras built by intentFor. From onStart, a stream looks up the host's
 * configuration again whenever the configuration list changes and marks the active option. Clicks
 * write a new policy through the same configuration. Both subscriptions are disposed on stop, and
 * onCreate must inject configurationManager before onStart uses it.
 */
package io.zalvaro.blaze.home.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import io.zalvaro.blaze.R
import io.zalvaro.blaze.base.ConnectedActivity
import io.zalvaro.blaze.dagger.DaggerHolder
import io.zalvaro.blaze.installation.observeConfigurations
import io.zalvaro.blaze.installation.observeRoutingPolicy
import io.zalvaro.blaze.metric.AnalyticsManager
import io.zalvaro.blaze.registration.toCompletable
import io.zalvaro.blaze.utils.BlazeToast
import io.zalvaro.blaze.utils.disposeOnStop
import io.zalvaro.blaze.utils.transition.slideXOutTransition
import io.zalvaro.blaze.utils.transition.slideYOutTransition
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag
import io.zalvaro.underthebridge.Configuration
import io.zalvaro.underthebridge.Configuration.AudioRoutingPolicy
import io.zalvaro.underthebridge.Configuration.AudioRoutingPolicy.AUTO
import io.zalvaro.underthebridge.Configuration.AudioRoutingPolicy.PLC
import io.zalvaro.underthebridge.Configuration.AudioRoutingPolicy.UNKNOWN
import io.zalvaro.underthebridge.Configuration.AudioRoutingPolicy.WIFI
import io.zalvaro.underthebridge.ConfigurationManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.Serializable
import java.util.UUID
import javax.inject.Inject

class NetworkInterfaceActivity : ConnectedActivity() {

    private fun isFromMyProducts(): Boolean {
        return intent.getBooleanExtra(TAG_FROM_MY_PRODUCTS, false)
    }
    /**
     * Resolved once, on first access; a missing extra, or one that is not a UUID, falls back to a
     * constant id instead of throwing.
     */
    private val hostId: UUID by lazy {
        intent.getSerializableExtra(TAG_HOST_ID) as? UUID ?: UUID(0L, 0L)
    }

    @BindView(R.id.action_configure_plc) lateinit var plcSettingView: View
    @BindView(R.id.action_configure_wifi) lateinit var wifiSettingView: View
    @BindView(R.id.action_configure_auto) lateinit var autoSettingView: View

    @Inject lateinit var configurationManager: ConfigurationManager

    /**
     * Looked up on each call rather than cached, so callers get whatever the manager holds at that
     * moment.
     */
    private fun getConfiguration(): Configuration? = configurationManager.find(hostId)

    @OnClick(R.id.close)
    fun onClickClose() {
        // The exit transition matches how the screen was opened: horizontal when the
        // from-my-products flag is set, vertical otherwise.
        finishAffinity()
        if (isFromMyProducts()) {
            slideXOutTransition()
        } else {
            slideYOutTransition()
        }
    }

    @OnClick(R.id.back)
    fun onClickBack() {
        onBackPressed()
    }

    @OnClick(R.id.action_configure_plc)
    fun onClickConfigurePLC() {
        setConfiguration(AudioRoutingPolicy.PLC)
    }

    @OnClick(R.id.action_configure_wifi)
    fun onClickConfigureWifi() {
        setConfiguration(AudioRoutingPolicy.WIFI)
    }

    @OnClick(R.id.action_configure_auto)
    fun onClickConfigureAuto() {
        setConfiguration(AudioRoutingPolicy.AUTO)
    }

    private fun onConfigurationChanged(routingPolicy: AudioRoutingPolicy) {
        DvltLog.i(TAG, "Network configuration for host $hostId changed to $routingPolicy")
        // All three are cleared first so that exactly one ends up activated, or none for UNKNOWN.
        autoSettingView.isActivated = false
        wifiSettingView.isActivated = false
        plcSettingView.isActivated = false
        when (routingPolicy) {
            AUTO -> autoSettingView.isActivated = true
            WIFI -> wifiSettingView.isActivated = true
            PLC -> plcSettingView.isActivated = true
            UNKNOWN -> Unit
        }
    }

    private fun onConfigurationAvailabilityChanged(available: Boolean) {
        DvltLog.i(TAG, "Network configuration availability for host $hostId changed to $available")

        listOf(autoSettingView, wifiSettingView, plcSettingView).forEach {
            it.isEnabled = available
            // Unavailable options are dimmed to 20% opacity as well as disabled.
            it.alpha = if (available) 1.0f else 0.2f
        }
    }

    private fun setConfiguration(routingPolicy: AudioRoutingPolicy) {
        // With no configuration for the host, the click is ignored silently.
        val configuration = getConfiguration() ?: return
        // The write is logged on subscribe. A failure is logged and shown as a toast, then turned
        // into normal completion by onErrorComplete, so the bare subscribe() has no error to
        // handle. The subscription is disposed when the activity stops.
        configuration.setAudioRoutingPolicy(routingPolicy)
            .toCompletable()
            .doOnSubscribe {
                DvltLog.i(TAG, "Setting configuration for host $hostId as $routingPolicy")
            }.doOnComplete {
                // Success
                routingPolicy.toAnalyticsEvent()?.let {
                    AnalyticsManager.setNetworkInterface(it)
                }
            }.doOnError { error ->
                DvltLog.e(TAG, "Failed to set on $hostId configuration as $routingPolicy", error)
                BlazeToast.show(this, R.string.systemSettings_networkPreferencesFailed_toast)
            }.onErrorComplete()
            .subscribe()
            .disposeOnStop(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_system_settings_network_interfaces)

        // Views are bound only after setContentView, so the BindView targets exist in the
        // hierarchy.
        ButterKnife.bind(this)
        DaggerHolder.getSystemSettingsComponent().inject(this)
    }

    override fun onStart() {
        super.onStart()

        // startWith(Unit) forces a first evaluation right away instead of waiting for a
        // configuration change. switchMap drops the previous configuration's policy stream each
        // time a new configuration list arrives.
        configurationManager.observeConfigurations()
            .startWith(Unit)
            .switchMap {
                val config = getConfiguration()

                if (config != null) {
                    onConfigurationAvailabilityChanged(true)

                    // The current policy is emitted first, then each later change; for example, a
                    // host set to WIFI activates only the Wi-Fi option at once.
                    config.observeRoutingPolicy().startWith(config.audioRoutingPolicy())
                } else {
                    onConfigurationAvailabilityChanged(false)
                    // With no configuration, the options are disabled and UNKNOWN clears all three
                    // activations.
                    Observable.just(AudioRoutingPolicy.UNKNOWN)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onConfigurationChanged(it) }
            .disposeOnStop(this)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Back always slides horizontally, regardless of how the screen was opened.
        slideXOutTransition()
    }

    companion object {

        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Home.Settings.NetworkInterfaceActivity")
        private const val TAG_HOST_ID = "hostId"
        private const val TAG_FROM_MY_PRODUCTS = "from_my_products"

        fun intentFor(
            context: Context,
            hostId: UUID,
            fromMyProducts: Boolean
        ): Intent {
            return Intent(context, NetworkInterfaceActivity::class.java).apply {
                // The cast selects the Serializable overload of putExtra, which matches the
                // getSerializableExtra read in hostId.
                putExtra(TAG_HOST_ID, hostId as Serializable)
                putExtra(TAG_FROM_MY_PRODUCTS, fromMyProducts)
            }
        }
    }
}

private fun AudioRoutingPolicy.toAnalyticsEvent(): AnalyticsManager.NetworkPriority? {
    // UNKNOWN has no analytics counterpart, so it maps to null and no event is sent.
    return when (this) {
        AUTO -> AnalyticsManager.NetworkPriority.AUTO
        WIFI -> AnalyticsManager.NetworkPriority.WIFI
        PLC -> AnalyticsManager.NetworkPriority.PLC
        UNKNOWN -> null
    }
}
