/*
 * Shows the network status screen for one node, whose id travels in the launching intent.
 * intentFor writes the id into the Intent, and onCreate reads it back and passes it to the screen
 * as targetId. The screen leaves through finish, which adds a sideways slide-out, and it can open
 * customer support messaging.
 */
package io.zalvaro.blaze.home.settings.networkstatus

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

import dagger.hilt.android.AndroidEntryPoint

import io.zalvaro.bigwilliestyle.extension.slideXOutTransition
import io.zalvaro.blaze.common.args.getNodeId
import io.zalvaro.blaze.common.args.orEmpty
import io.zalvaro.blaze.common.args.setNodeId
import io.zalvaro.materialgirl.modifier.devialetFullScreenPage
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme

import java.util.UUID

import timber.log.Timber

import zendesk.android.Zendesk

@AndroidEntryPoint
class NetworkStatusActivity : Hilt_NetworkStatusActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Transparent dark bar styles let the content draw behind the status and navigation bars.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(Color.Transparent.toArgb()),
            navigationBarStyle = SystemBarStyle.dark(Color.Transparent.toArgb()),
        )
        setContent {
            DevialetTheme(colorScheme = DevialetColorScheme.dark) {
                // If the intent has no node id, orEmpty supplies a fallback instead of null, so
                // the screen still opens.
                val nodeId = intent.getNodeId().orEmpty()
                NetworkStatusScreen(
                    modifier = Modifier.devialetFullScreenPage(),
                    targetId = nodeId,
                    onExit = ::finish,
                    onOpenCustomerSupport = ::openCustomerSupport,
                )
            }
        }
    }

    override fun finish() {
        super.finish()
        // finish always adds the slide-out, including when the screen calls onExit, so every exit
        // animates the same way.
        slideXOutTransition()
    }

    private fun openCustomerSupport() {
        // Any exception while opening messaging is logged and swallowed, so the tap leaves this
        // activity running.
        try {
            Zendesk.instance.messaging.showMessaging(this)
        } catch (e: Exception) {
            Timber.e("Could not launch zendesk due to exception: $e")
        }
    }

    /**
     * Adds the raw node id from the intent, without the orEmpty fallback used in onCreate.
     */
    override fun toString(): String =
        "${super.toString()}" +
            "[nodeId=${intent.getNodeId()}]"

    companion object {
        fun intentFor(context: Context, nodeId: UUID) =
            Intent(context, NetworkStatusActivity::class.java).apply {
                setNodeId(nodeId)
            }
    }
}
