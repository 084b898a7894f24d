package io.zalvaro.blaze.notification

import io.zalvaro.blaze.AppHost
import io.zalvaro.blaze.settings.AboutActivity
import io.zalvaro.standin.speaker.SpeakerStandIn
import java.net.DatagramSocket
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A class of its own: the app's IP-control discovery holds its UDP port for the life of the JVM, so
 * the stand-in speaker is found only by the first app a JVM starts.
 */
@RunWith(RobolectricTestRunner::class)
class MediaNotificationTest {

    @Test
    fun playingOnASpeakerShowsTheMediaNotification() {
        // Another test JVM on this machine may hold the discovery port for a while.
        val deadline = System.currentTimeMillis() + 300_000
        while (runCatching { DatagramSocket(24243).close() }.isFailure && System.currentTimeMillis() < deadline) Thread.sleep(500)
        val speaker = SpeakerStandIn.start()
        try {
            val app = AppHost.start()
            // Any screen of the app in the foreground; its base class holds the app's managers.
            val screen = Robolectric.buildActivity(AboutActivity::class.java, AboutActivity.intentFor(app)).setup().get()
            AppHost.runUntil { screen.mergedTopologyManager.configuredGroups.isNotEmpty() }
            // The group the user picks on the system list.
            val group = screen.mergedTopologyManager.configuredGroups.keys.first()
            screen.groupStateManager.activeGroupId = group

            screen.sourceManager.play(group).subscribe()
            AppHost.runUntil { shadowOf(app).peekNextStartedService() != null }

            val started = shadowOf(app).nextStartedService
            val service = Robolectric.buildService(MediaNotificationServiceImp::class.java, started).create().startCommand(0, 1).get()
            AppHost.runUntil { shadowOf(service).lastForegroundNotification != null }
            assertEquals("Sine at 440 Hz", shadowOf(shadowOf(service).lastForegroundNotification).contentTitle.toString())
        } finally {
            speaker.stop()
        }
    }
}
