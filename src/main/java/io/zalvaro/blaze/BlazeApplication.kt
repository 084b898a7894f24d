/*
 * Hilt-managed application that sets up app-wide services in two stages: `onCreate` binds
 * `DeveloperOptions` to this instance and holds a Wi-Fi multicast lock, then the base-class
 * `initDone` callback runs the rest of startup in a fixed order. It plants the log tree, builds
 * the Dagger dependencies, then starts discovery, CRM, analytics, the bug-report gesture, Zendesk
 * and Coil. The region and logging overrides answer the base class, and the logging flags are read
 * from the persisted developer options.
 */
package io.zalvaro.blaze

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.Lazy
import dagger.hilt.android.HiltAndroidApp
import io.zalvaro.blaze.bugreport.ReportGestureDetector
import io.zalvaro.blaze.common.coil.configureCoil
import io.zalvaro.blaze.common.discovery.initializeMetaDiscovery
import io.zalvaro.blaze.common.log.TellMeMoreTree
import io.zalvaro.blaze.common.zendesk.initializeZendesk
import io.zalvaro.blaze.crm.initializeAcs
import io.zalvaro.blaze.dagger.DaggerInitializer
import io.zalvaro.blaze.metric.AnalyticsManager
import io.zalvaro.lightmyfire.core.common.discovery.bonjour.BonjourBrowser
import io.zalvaro.meta.MetaApplication
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

@HiltAndroidApp
class BlazeApplication : Hilt_BlazeApplication() {

    @Inject
    lateinit var daggerInitializer: Lazy<DaggerInitializer>

    @Inject
    lateinit var bonjourBrowser: BonjourBrowser

    /**
     * Created on first access in `onCreate`; Android Wi-Fi filters multicast packets unless such a
     * lock is held.
     */
    private val multicastLock: WifiManager.MulticastLock by lazy {
        (this.getSystemService(Context.WIFI_SERVICE) as WifiManager).createMulticastLock("BlazeMulticastLock")
    }

    override fun onCreate() {
        super.onCreate()
        // Must run before anything reads a `DeveloperOptions` property, including the logging
        // overrides below, because its preferences need this context.
        DeveloperOptions.init(this)
        multicastLock.acquire()
    }

    override fun initDone() {
        super.initDone()

        // Planted first so every later initialisation step logs through this tree.
        Timber.plant(TellMeMoreTree())

        // Injected as `Lazy`, so the initializer is only built here, after logging is in place.
        daggerInitializer.get().initializeDependencies()

        initializeMetaDiscovery(bonjourBrowser)

        initializeAcs()

        AnalyticsManager.startSplashScreen()

        ReportGestureDetector.initialize(this)

        initializeZendesk()

        configureCoil()

        Timber.tag(TAG).i("Preferred ABI: [${Build.SUPPORTED_ABIS.joinToString(", ")}]")
        Timber.tag(TAG).i("Crashed: ${FirebaseCrashlytics.getInstance().didCrashOnPreviousExecution()}")
    }

    override fun getRegion(): String {
        val defaultCountry = Locale.getDefault().country
        // A default locale country of "CN" is returned as is, without asking telephony.
        if (defaultCountry == Locale.CHINA.country) {
            return defaultCountry
        }
        return try {
            val telephonyManager = getSystemService(TELEPHONY_SERVICE) as TelephonyManager
            val result = telephonyManager.networkCountryIso
            // A null or blank network country makes `require` throw, so the catch below returns
            // the locale country instead.
            require(result.isNullOrBlank().not()) { "Empty country" }
            result
        } catch (e: Exception) {
            Timber.tag(TAG).w("Failed to fetch region from telephony, defaulting to $defaultCountry: $e")
            defaultCountry
        }
    }

    override fun isCrashLoggingEnabled(): Boolean {
        return DeveloperOptions.isCrashLoggingEnabled
    }

    override fun isVerboseLoggingForced(): Boolean {
        return DeveloperOptions.isVerboseLoggingForced
    }

    companion object {
        private const val TAG = "Io.Dvlt.Blaze.BlazeApplication"
    }
}
