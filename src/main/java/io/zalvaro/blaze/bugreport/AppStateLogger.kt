/*
 * Builds a text snapshot of the device and the app's managers for bug reports and writes it to the
 * log. dumpAppState fills one StringBuilder in a fixed order: a header, the device
 * characteristics, then each injected component appending its own section through dumpState on
 * that same builder. After the text is built, Application.dumpState is called separately, and the
 * whole text is logged at info level under TAG. Nothing is returned, so the Timber log is the only
 * place the text is written.
 */
package io.zalvaro.blaze.bugreport

import android.content.pm.ApplicationInfo
import android.content.res.Resources
import android.os.Build
import androidx.core.os.ConfigurationCompat
import io.zalvaro.androidtools.base.Application
import io.zalvaro.blaze.BlazeApplication
import io.zalvaro.blaze.utils.network.ConnectivityManager
import io.zalvaro.lightmyfire.core.assistants.AssistantManager
import io.zalvaro.lightmyfire.core.audio.AudioSettingsManager
import io.zalvaro.lightmyfire.core.common.discovery.bonjour.BonjourBrowser
import io.zalvaro.lightmyfire.core.hardware.HardwareManager
import io.zalvaro.lightmyfire.core.history.TopologyHistoryManager
import io.zalvaro.lightmyfire.core.installation.InstallationManager
import io.zalvaro.lightmyfire.core.network.NetworkManager
import io.zalvaro.lightmyfire.core.source.SourceManager
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.lightmyfire.core.update.UpdateManager
import io.zalvaro.lightmyfire.core.user.UserAccountManager
import io.zalvaro.lightmyfire.ipcontrol.common.discovery.IpControlBrowser
import io.zalvaro.lightmyfire.ipcontrol.topology.DeviceManager
import timber.log.Timber
import java.util.Locale

/**
 * The constructor does no work; each dependency is held only so that its state can be requested
 * later.
 */
class AppStateLogger(
    private val application: BlazeApplication,
    private val bonjourBrowser: BonjourBrowser,
    private val ipControlBrowser: IpControlBrowser,
    private val deviceManager: DeviceManager,
    private val topologyManager: TopologyManager,
    private val installationManager: InstallationManager,
    private val updateManager: UpdateManager,
    private val sourceManager: SourceManager,
    private val audioSettingsManager: AudioSettingsManager,
    private val hardwareManager: HardwareManager,
    private val networkManager: NetworkManager,
    private val assistantManager: AssistantManager,
    private val topologyHistoryManager: TopologyHistoryManager,
    private val connectivityManager: ConnectivityManager,
    private val userAccountManager: UserAccountManager
) {

    fun dumpAppState() {
        val result = buildString {
            appendLine("Dumping app state")
            appendLine()
            // Device details are appended before any manager section, so they come right after the
            // header.
            dumpDeviceCharacteristics(this)
            bonjourBrowser.dumpState(this)
            ipControlBrowser.dumpState(this)
            deviceManager.dumpState(this)
            topologyManager.dumpState(this)
            installationManager.dumpState(this)
            updateManager.dumpState(this)
            sourceManager.dumpState(this)
            audioSettingsManager.dumpState(this)
            hardwareManager.dumpState(this)
            networkManager.dumpState(this)
            assistantManager.dumpState(this)
            topologyHistoryManager.dumpState(this)
            connectivityManager.dumpState(this)
            userAccountManager.dumpState(this)
        }
        // This call sits outside buildString, so whatever it produces is not part of result; it
        // runs before the combined text is logged.
        Application.dumpState()
        Timber.tag(TAG).i(result)
    }

    /**
     * Appends to the builder it is given and returns that same builder; dumpAppState ignores the
     * return value.
     */
    private fun dumpDeviceCharacteristics(stringBuilder: StringBuilder): StringBuilder {
        // A failure while reading the system locales becomes a line of text containing the
        // exception message, so the rest of the dump still runs.
        val configLang = try {
            ConfigurationCompat.getLocales(Resources.getSystem().configuration).toLanguageTags()
        } catch (e: Exception) {
            "Could not fetch locale configuration: ${e.message}"
        }
        with(stringBuilder) {
            appendLine("\uD83D\uDFE2 Dumping device characteristics")
            appendLine("\tBrand: ${Build.BRAND}")
            appendLine("\tManufacturer: ${Build.MANUFACTURER}")
            appendLine("\tDevice: ${Build.DEVICE}")
            appendLine("\tModel: ${Build.MODEL} ")
            appendLine("\tProduct: ${Build.PRODUCT}")
            appendLine("\tSDK: ${Build.VERSION.SDK_INT}")
            // The safe call prints "null" when the array is absent; otherwise contentToString
            // gives a bracketed, comma-separated list.
            appendLine("\tSupported ABIS: ${Build.SUPPORTED_ABIS?.contentToString()}")
            // True only when the FLAG_DEBUGGABLE bit is set in the application's flags; all other
            // bits are masked off.
            appendLine("\tDebug build: ${application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0}")
            // Reads the current default Locale each time the dump runs.
            appendLine("\tLocale at startup: ${Locale.getDefault()}")
            appendLine("\tConfigured locales: $configLang")
            appendLine("\tCarrier country: ${application.region}")
            appendLine()
        }
        return stringBuilder
    }

    companion object {
        /**
         * Tag passed to Timber for the single info line that dumpAppState writes.
         */
        private const val TAG = "Io.Dvlt.Blaze.BugReport.AppStateLogger"
    }
}
