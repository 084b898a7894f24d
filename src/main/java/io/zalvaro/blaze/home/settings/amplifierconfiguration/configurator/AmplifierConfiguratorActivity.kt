/*
 * Hosts a web-based amplifier configurator in a WebView and returns the outcome to the caller as
 * an activity result. The page loads with JavaScript on and the device's http.agent user agent.
 * The WebView client hides the loading indicator when a page finishes and checks each history
 * update. When the visited URL reaches the configurator's finalize step, the activity ends with
 * RESULT_OK. The close button, or back with no web history left, ends it with RESULT_CANCELED, and
 * every finish plays a slide-out transition.
 */
package io.zalvaro.blaze.home.settings.amplifierconfiguration.configurator

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import io.zalvaro.blaze.R
import io.zalvaro.blaze.databinding.ActivityAmplifierConfiguratorBinding
import io.zalvaro.blaze.utils.transition.slideXOutTransition
import io.ktor.http.Url
import timber.log.Timber

class AmplifierConfiguratorActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAmplifierConfiguratorBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAmplifierConfiguratorBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        binding.webview.apply {
            setBackgroundColor(ResourcesCompat.getColor(resources, R.color.light_gray, null))

            webViewClient = ConfiguratorWebViewClient()
            settings.javaScriptEnabled = true
            // Falls back to an empty user agent when the system property can't be read
            settings.userAgentString = kotlin.runCatching {
                System.getProperty("http.agent")
            }.getOrNull().orEmpty()
            loadUrl(configuratorUrl.toString())
        }

        binding.actionClose.setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }

        // Back first walks the WebView's own history and only cancels the activity when there is
        // nothing left to go back to.
        onBackPressedDispatcher.addCallback(this) {
            if (binding.webview.canGoBack()) {
                binding.webview.goBack()
            } else {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish(), so each of the three exit paths gets the same transition.
        slideXOutTransition(this)
    }

    private inner class ConfiguratorWebViewClient : WebViewClient() {

        override fun onPageFinished(view: WebView?, url: String?) {
            binding.progress.apply {
                // INVISIBLE keeps the indicator's layout space after hiding instead of collapsing
                // it.
                setVisibilityAfterHide(View.INVISIBLE)
                hide()
            }
        }

        override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
            url?.also {
                // This callback also fires on reloads, so reloading the finalize page completes
                // the flow too.
                if (isConfigurationDone(it)) {
                    Timber.i("Configuration is done")
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
    }

    companion object {

        fun intentFor(context: Context) = Intent(
            context,
            AmplifierConfiguratorActivity::class.java,
        )

        private val configuratorUrl = Url("https://www.audio-vendor.example/amplifier-v2-configurator/new")

        private const val PATH_SEGMENT_CONFIGURATOR_ROOT = "amplifier-v2-configurator"
        private const val QUERY_STEP = "step"
        private const val QUERY_VALUE_FINALIZE = "finalize"

        /**
         * Both checks must hold. A page under /amplifier-v2-configurator/new with step=finalize
         * returns true, the same path with step=review returns false, and a string that Url can't
         * parse returns false.
         */
        private fun isConfigurationDone(pageUrlString: String): Boolean {
            return try {
                val pageUrl = Url(pageUrlString)
                pageUrl.pathSegments.contains(PATH_SEGMENT_CONFIGURATOR_ROOT) &&
                    pageUrl.parameters[QUERY_STEP] == QUERY_VALUE_FINALIZE
            } catch (e: Exception) {
                false
            }
        }
    }
}
