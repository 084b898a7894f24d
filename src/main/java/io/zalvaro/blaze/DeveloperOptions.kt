/*
 * Process-wide holder of developer flags. Three flags live in a private `SharedPreferences` file
 * named after the log tag, and each setter both saves the value and applies it at once to the app
 * or the bug-report manager. `init` must be called before any property is touched, because the
 * preferences come from the stored application.
 */
package io.zalvaro.blaze

import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.EntryPoints
import io.zalvaro.blaze.bugreport.BugReportManager
import io.zalvaro.collector.BugReport
import io.zalvaro.tellmemore.LogTag

object DeveloperOptions {

    private val TAG = LogTag.newTag("Io.Dvlt.Blaze.DeveloperOptions")
    private const val TAG_CRASH_LOGS = "Io.Dvlt.Blaze.DeveloperOptions.EnableCrashLogging"
    private const val TAG_FORCE_VERBOSE = "Io.Dvlt.Blaze.DeveloperOptions.ForceVerboseLogging"
    private const val TAG_ALT_REPORT = "Io.Dvlt.Blaze.DeveloperOptions.EnableAlternativeReports"

    private lateinit var appContext: BlazeApplication

    /**
     * Opened lazily on first read, so reading a property before `init` fails on the unset
     * `lateinit` context.
     */
    private val preferences: SharedPreferences by lazy {
        appContext.getSharedPreferences(TAG.tag, Context.MODE_PRIVATE)
    }

    fun init(blazeApplication: BlazeApplication) {
        appContext = blazeApplication
    }

    var isCrashLoggingEnabled: Boolean
        get() = preferences.getBoolean(TAG_CRASH_LOGS, false)
        set(enabled) {
            // `apply()` writes asynchronously; the getter already sees the new value through the
            // same preferences instance.
            preferences.edit().putBoolean(TAG_CRASH_LOGS, enabled).apply()
            appContext.enableCrashlyticsAppender(enabled)
        }

    var isVerboseLoggingForced: Boolean
        get() = preferences.getBoolean(TAG_FORCE_VERBOSE, false)
        set(enabled) {
            preferences.edit().putBoolean(TAG_FORCE_VERBOSE, enabled).apply()
            appContext.forceVerboseLogging(enabled)
        }

    var isAlternateReportEnabled: Boolean
        get() = preferences.getBoolean(TAG_ALT_REPORT, false)
        set(enabled) {
            preferences.edit().putBoolean(TAG_ALT_REPORT, enabled).apply()
            // `DeveloperOptions` is not injected, so it reaches the Hilt-provided bug-report
            // manager through this entry point on the application.
            val entryPoint =
                EntryPoints.get(appContext, HiltEntryPoint::class.java)
            entryPoint
                .bugReportManager()
                .fallbackSerial =
                    if (enabled) BugReport.FallbackSerial.DEVTEAM else BugReport.FallbackSerial.CUSTOMER_SUPPORT
        }

    /**
     * Plain field that is not persisted, so it resets to false on each process start.
     */
    var isFakeRatingEnabled: Boolean = false

    interface HiltEntryPoint {
        fun bugReportManager(): BugReportManager
    }
}
