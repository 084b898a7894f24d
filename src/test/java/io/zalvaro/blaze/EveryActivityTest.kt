package io.zalvaro.blaze

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import io.zalvaro.blaze.home.controller.PlayerControllerActivity
import io.zalvaro.blaze.home.settings.SettingsHost
import io.zalvaro.blaze.home.settings.adhcalibration.ADHCalibrationActivity
import io.zalvaro.blaze.home.settings.amplifierconfiguration.configurator.AmplifierConfiguratorActivity
import io.zalvaro.blaze.home.settings.amplifierconfiguration.list.AmplifierConfigurationActivity
import io.zalvaro.blaze.home.settings.assistant.AssistantSettingsActivity
import io.zalvaro.blaze.home.settings.diablo.tips.DiabloTipsActivity
import io.zalvaro.blaze.home.settings.duo.create.CreateDuoActivity
import io.zalvaro.blaze.home.settings.renderingmodes.RenderingModesSettingsActivity
import io.zalvaro.blaze.home.settings.sources.latency.SourceLatencyActivity
import io.zalvaro.blaze.home.settings.sources.latency.SourceLatencyScreen
import io.zalvaro.blaze.home.settings.sources.list.SourcesSettingsListActivity
import io.zalvaro.blaze.home.settings.sources.phono.cartridgebalance.CartridgeBalanceActivity
import io.zalvaro.blaze.home.settings.sources.phono.loading.ParallelLoadingActivity
import io.zalvaro.blaze.home.settings.sources.phono.outputlevel.OutputLevelActivity
import io.zalvaro.blaze.home.settings.sources.phono.startupcurve.StartupCurveActivity
import io.zalvaro.blaze.home.settings.sources.settings.SourceSettingsActivity
import io.zalvaro.blaze.home.settings.systemsplit.SystemSplitActivity
import io.zalvaro.blaze.home.settings.twix.calibration.RoomCorrectionActivity
import io.zalvaro.blaze.home.settings.twix.license.DolbyLicenseActivity
import io.zalvaro.blaze.home.settings.twix.orientation.TwixOrientationSettingActivity
import io.zalvaro.blaze.home.settings.twix.tips.TwixTipsActivity
import io.zalvaro.blaze.home.sources.tutorial.SourceTutorialsActivity
import io.zalvaro.lightmyfire.core.source.model.Source
import io.zalvaro.standin.speaker.SpeakerStandIn
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Every activity of the manifest that no other test opens, opened as its callers open it
 * (their intentFor, with the stand-in speaker's systems, devices and sources), reaches RESUMED
 * and shows no control that says nothing.
 */
@RunWith(RobolectricTestRunner::class)
class EveryActivityTest {

    companion object {
        private lateinit var speaker: SpeakerStandIn

        @BeforeClass @JvmStatic
        fun start() {
            speaker = SpeakerStandIn.start()
        }

        @AfterClass @JvmStatic
        fun stop() = speaker.stop()
    }

    @Test
    fun everyOtherActivityOfTheManifestOpens() {
        val host = SettingsHost(speaker)
        val app = host.app
        val livingRoom = host.device("STANDIN01TW1X")
        val office = host.device("STANDIN02PH08")
        // This screen is opened outside the loop only for its sourceManager, and it is not in the
        // list below.
        val sources = host.launch(ADHCalibrationActivity::class.java, ADHCalibrationActivity.intentFor(app, livingRoom.systemId)).sourceManager
        // Runs the main looper until the office group has any source; AppHost.runUntil fails with
        // "timed out" after 30 seconds.
        AppHost.runUntil { sources.sourcesByGroup[office.groupId].orEmpty().isNotEmpty() }
        // getValue cannot miss after the wait above, but first throws NoSuchElementException when
        // the group has no Bluetooth source.
        val source = sources.sourcesByGroup.getValue(office.groupId).first { it.type == Source.Type.Bluetooth }

        // Each screen's own intentFor builds its intent, so the extras match what its callers
        // pass; the last entry is a plain explicit intent.
        val intents: List<Intent> = listOf(
            AmplifierConfiguratorActivity.intentFor(app),
            AmplifierConfigurationActivity.intentFor(app, office.systemId),
            AssistantSettingsActivity.intentFor(app, livingRoom.systemId),
            DiabloTipsActivity.intentFor(app),
            CreateDuoActivity.intentFor(app, livingRoom.systemId, CreateDuoActivity.Origin.SystemSettings),
            RenderingModesSettingsActivity.intentFor(app, livingRoom.systemId),
            SourceLatencyActivity.intentFor(app, office.systemId, SourceLatencyScreen.ViewType.System),
            SourcesSettingsListActivity.intentFor(app, office.systemId, null),
            CartridgeBalanceActivity.intentFor(app, source.id, office.systemId),
            ParallelLoadingActivity.intentFor(app, source.id, office.systemId),
            OutputLevelActivity.intentFor(app, source.id, office.systemId),
            StartupCurveActivity.intentFor(app, source.id, office.systemId),
            SourceSettingsActivity.intentFor(app, source.id, office.systemId),
            RoomCorrectionActivity.intentFor(app, livingRoom.id),
            DolbyLicenseActivity.intentFor(app),
            TwixOrientationSettingActivity.intentFor(app, livingRoom.id),
            TwixTipsActivity.intentFor(app),
            SourceTutorialsActivity.intentFor(app, source.type, office.groupId),
            SystemSplitActivity.intentFor(app, office.systemId),
            PlayerControllerActivity.intentFor(app, office.groupId),
            Intent(app, zendesk.messaging.android.MessagingActivity::class.java),
        )

        // Animations off, as for instrumented tests: Robolectric's frames move its clock on, so an
        // endless animation (the player's, Lottie's) would keep the main looper busy for good.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        // mapNotNull keeps the list order and drops the screens that passed.
        val failures = intents.mapNotNull { intent ->
            val name = intent.component!!.shortClassName
            // A null state means a pass, and a string becomes "Name: reason". A thrown exception
            // becomes its cause chain, for example "RuntimeException: a <- IllegalStateException:
            // b", followed until the cause is null.
            runCatching { open(host, intent) }.fold({ state -> if (state == null) null else "$name: $state" }, { e ->
                "$name: " + generateSequence(e) { it.cause }.joinToString(" <- ") { "${it.javaClass.simpleName}: ${it.message}" }
            })
        }
        // Comparing with the empty string makes the failure message list every failing screen, one
        // per line.
        assertEquals("", failures.joinToString("\n"))
    }

    /**
     * Opens the screen; null once it is resumed and labels its controls, else what is wrong. Each screen is closed
     * again before the next one opens.
     */
    @Suppress("UNCHECKED_CAST")
    private fun open(host: SettingsHost, intent: Intent): String? {
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // Removes the inflater factory that an earlier screen set, so this screen can install its
        // own.
        AppHost.releaseInflater(host.app)
        // setup() takes the activity through create, start, postCreate, resume and visible. An
        // exception here skips the finally below and reaches runCatching in the caller.
        val controller = Robolectric.buildActivity(type, intent).setup()
        try {
            val activity = controller.get()
            // Null for activities that are not LifecycleOwners; for those, only finishing and
            // blank controls are checked.
            val state = (activity as? LifecycleOwner)?.lifecycle?.currentState
            return when {
                // Checked before the lifecycle state, so a screen that finished itself is reported
                // as such whatever its state.
                activity.isFinishing -> "finished itself"
                state != null && state != Lifecycle.State.RESUMED -> "state $state"
                else -> AppHost.blankControls(activity.window.decorView).takeIf { it.isNotEmpty() }?.let { "blank controls $it" }
            }
        } finally {
            // Teardown errors are ignored, so they neither replace the result returned above nor
            // stop the next screen from opening.
            runCatching { controller.pause().stop().destroy() }
        }
    }
}
