/*
 * Shows a web page inside this app: a caller builds the launch Intent with intentFor, which stores
 * the address as an extra, and onCreate reads it back, passes any extras to CRM tracking,
 * configures the WebView and loads the address. The extra key and the uri property go through the
 * same constant, so they stay matched. A missing extra becomes an empty string, which is still
 * passed to loadUrl.
 */
package io.zalvaro.blaze.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import io.zalvaro.blaze.crm.CrmNotificationService
import io.zalvaro.blaze.databinding.ActivityWebviewBinding
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag

class WebViewActivity : AppCompatActivity() {
  /**
   * Lazy, because an activity has no intent yet when it is constructed; the first read happens in
   * onCreate.
   */
  private val uri: String by lazy {
    intent.getStringExtra(WEBVIEW_URI) ?: ""
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val binding = ActivityWebviewBinding.inflate(layoutInflater)
    setContentView(binding.root)

    // Runs only when the launch Intent carries extras, and before the page starts loading.
    intent.extras?.let { CrmNotificationService.handleTracking(it) }

    binding.webview.run {
      settings.javaScriptEnabled = true
      settings.javaScriptCanOpenWindowsAutomatically = true
      settings.builtInZoomControls = true
      settings.setSupportZoom(true)
      // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
      // another app.
      webViewClient = WebViewClient()
      settings.loadWithOverviewMode = false
      settings.useWideViewPort = true
      isScrollContainer = true

      settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
    }

    DvltLog.i(TAG, "Loading into a WebView $uri")
    binding.webview.loadUrl(uri)
  }

  companion object {
    private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Web.WebViewActivity")
    private const val WEBVIEW_URI = "WEBVIEW_URL"

    @JvmStatic
    fun intentFor(context: Context, uri: String) =
      Intent(context, WebViewActivity::class.java).also { it.putExtra(WEBVIEW_URI, uri) }
  }
}
