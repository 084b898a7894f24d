/*
 * Developer screen with four toggles bound to `DeveloperOptions`. On creation each toggle shows
 * the current value, and each click logs the new state and writes it back, which triggers that
 * option's side effects. Closing plays a vertical slide-out transition.
 */
package io.zalvaro.blaze

import android.content.Context
import android.content.Intent
import android.os.Bundle
import io.zalvaro.blaze.base.VolumeActivity
import io.zalvaro.blaze.databinding.ActivityDeveloperMenuBinding
import io.zalvaro.blaze.utils.transition.slideYOutTransition
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag
import kotlin.jvm.JvmStatic

class DeveloperMenuActivity : VolumeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityDeveloperMenuBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The first three values come from persisted preferences; the fake-rating flag is in
        // memory only, so it shows false after a process restart.
        binding.actionToggleCrashReporting.isChecked = DeveloperOptions.isCrashLoggingEnabled
        binding.idActionToggleAltReporting.isChecked = DeveloperOptions.isAlternateReportEnabled
        binding.idActionToggleVerboseLogging.isChecked = DeveloperOptions.isVerboseLoggingForced
        binding.idActionToggleFakeRating.isChecked = DeveloperOptions.isFakeRatingEnabled

        binding.actionClose.setOnClickListener { finish() }
        // Each listener passes the `isChecked` value the view holds when the click fires, rather
        // than tracking state separately.
        binding.actionToggleCrashReporting.setOnClickListener { onToggledCrashLogging(binding.actionToggleCrashReporting.isChecked) }
        binding.idActionToggleAltReporting.setOnClickListener { onToggleAlternativeReports(binding.idActionToggleAltReporting.isChecked) }
        binding.idActionToggleVerboseLogging.setOnClickListener { onToggleVerboseLogging(binding.idActionToggleVerboseLogging.isChecked) }
        binding.idActionToggleFakeRating.setOnClickListener { onToggleFakeRating(binding.idActionToggleFakeRating.isChecked) }
    }

    /**
     * Overriding `finish` means every exit, including the close button, ends with the slide-out
     * transition.
     */
    override fun finish() {
        super.finish()
        slideYOutTransition(this)
    }

    private fun onToggledCrashLogging(checked: Boolean) {
        DvltLog.i(TAG, "Developer option toggled: isCrashLoggingEnabled = $checked")
        // Assigning the property persists the value and also switches the app's crash-reporting
        // appender.
        DeveloperOptions.isCrashLoggingEnabled = checked
    }

    private fun onToggleAlternativeReports(checked: Boolean) {
        DvltLog.i(TAG, "Developer option toggled: isAlternateReportEnabled = $checked")
        // This setter also moves bug reports' fallback serial between the dev team and customer
        // support.
        DeveloperOptions.isAlternateReportEnabled = checked
    }

    private fun onToggleVerboseLogging(checked: Boolean) {
        DvltLog.i(TAG, "Developer option toggled: isVerboseLoggingForced = $checked")
        DeveloperOptions.isVerboseLoggingForced = checked
    }

    private fun onToggleFakeRating(checked: Boolean) {
        DvltLog.i(TAG, "Developer option toggled: isFakeRatingEnabled = $checked")
        DeveloperOptions.isFakeRatingEnabled = checked
    }

    companion object {
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.DeveloperMenuActivity")
        @JvmStatic
        fun intentFor(context: Context): Intent = Intent(context, DeveloperMenuActivity::class.java)
    }
}
