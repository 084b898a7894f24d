package io.zalvaro.blaze.home.settings

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import io.zalvaro.blaze.AppHost
import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.resources.wording.getStringRes
import io.zalvaro.blaze.home.HomeScreens
import io.zalvaro.blaze.home.settings.adhcalibration.ADHCalibrationActivity
import io.zalvaro.blaze.home.settings.adhcalibration.ADHCalibrationViewModel
import io.zalvaro.blaze.home.settings.amplifierconfiguration.configurator.AmplifierConfiguratorActivity
import io.zalvaro.blaze.home.settings.amplifierconfiguration.list.AmplifierConfigurationActivity
import io.zalvaro.blaze.home.settings.equalizer.EqualizerActivity
import io.zalvaro.blaze.home.settings.equalizer.EqualizerViewModel
import io.zalvaro.blaze.home.settings.renderingmodes.RenderingModesSettingsActivity
import io.zalvaro.blaze.home.settings.renderingmodes.RenderingModesSettingsViewModel
import io.zalvaro.blaze.home.settings.sources.latency.SourceLatencyActivity
import io.zalvaro.blaze.home.settings.sources.latency.SourceLatencyViewModel
import io.zalvaro.blaze.home.settings.sources.list.SourcesSettingsListActivity
import io.zalvaro.blaze.home.settings.sources.phono.cartridgebalance.CartridgeBalanceActivity
import io.zalvaro.blaze.home.settings.sources.phono.cartridgebalance.CartridgeBalanceViewModel
import io.zalvaro.blaze.home.settings.sources.phono.loading.ParallelLoadingActivity
import io.zalvaro.blaze.home.settings.sources.phono.loading.ParallelLoadingViewModel
import io.zalvaro.blaze.home.settings.sources.phono.outputlevel.OutputLevelActivity
import io.zalvaro.blaze.home.settings.sources.phono.outputlevel.OutputLevelViewModel
import io.zalvaro.blaze.home.settings.sources.phono.startupcurve.StartupCurveActivity
import io.zalvaro.blaze.home.settings.sources.phono.startupcurve.StartupCurveViewModel
import io.zalvaro.blaze.home.settings.sources.settings.SourceSettingsActivity
import io.zalvaro.blaze.home.settings.sources.settings.SourceSettingsViewModel
import io.zalvaro.lightmyfire.core.audio.AudioSettingsManager
import io.zalvaro.lightmyfire.core.audio.model.EqualizerState
import io.zalvaro.lightmyfire.core.source.model.PhonoInputSettings
import io.zalvaro.lightmyfire.core.source.model.RenderingModes
import io.zalvaro.lightmyfire.core.source.model.Source
import io.zalvaro.lightmyfire.core.user.UserAccountManager
import io.zalvaro.lightmyfire.meta.user.UserAccountManagerMeta
import io.zalvaro.materialgirl.component.semanticsNodes
import io.zalvaro.materialgirl.component.texts
import io.zalvaro.standin.speaker.SpeakerStandIn
import io.zalvaro.standin.store.StoreStandIn
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * Audio settings jobs as the app joins them, from the hub of a stand-in speaker's system: rendering
 * modes, source latency, the inputs and their per-source (phono) settings and the equaliser's reset
 * dialog each show the speaker's values, and a change made there reaches the speaker.
 */
@RunWith(RobolectricTestRunner::class)
class AudioSettingsJobsTest {

    /**
     * A single speaker, started before the first test and stopped after the last, so no test can
     * assume the speaker's starting state when an earlier one has changed it.
     */
    companion object {
        private lateinit var speaker: SpeakerStandIn

        @BeforeClass @JvmStatic
        fun start() { speaker = SpeakerStandIn.start() }

        @AfterClass @JvmStatic
        fun stop() = speaker.stop()

        private const val OFFICE_LEFT = "STANDIN02PH08"
        private const val LIVING_ROOM = "STANDIN01TW1X"
    }

    /**
     * Assigned at the start of each test. Screens opened through it are closed in closeScreens.
     */
    private lateinit var host: SettingsHost

    @After
    fun closeScreens() {
        // The check keeps teardown from throwing a second error when a test fails before creating
        // its host.
        if (::host.isInitialized) host.close()
    }

    @Test
    fun renderingModesShowTheSpeakersModesAndSetOne() {
        host = SettingsHost(speaker)
        // The hub's row shows the active mode once the app has the system's modes; opened then.
        val hub = host.openHub(LIVING_ROOM)
        host.awaitText(hub, hub.getString(RenderingModes.Mode.Music.getStringRes()!!))
        host.clickShown(hub, R.string.systemSettings_audioModesSections)
        host.awaitStarted()
        val modes = host.next(RenderingModesSettingsActivity::class.java)
        val model = ViewModelProvider(modes)[RenderingModesSettingsViewModel::class.java]
        AppHost.runUntil { model.activeMode.value == RenderingModes.Mode.Music }
        // Exactly Music, Movie and Voice must be loaded. The Loudness item text then shows that
        // the screen's content is drawn.
        AppHost.runUntil { model.renderingModesStates.value.keys == setOf(RenderingModes.Mode.Music, RenderingModes.Mode.Movie, RenderingModes.Mode.Voice) }
        host.awaitText(modes, modes.getString(R.string.audioModes_itemLoudness))

        // The modes' tabs: Movie's is tapped.
        val movie = modes.getString(RenderingModes.Mode.Movie.getStringRes()!!)
        host.awaitText(modes, movie)
        host.click(modes, movie)

        // Passes once the speaker's renderingMode field reads movie.
        host.awaitSpeaker(LIVING_ROOM, "systems/current/settings/audio/renderingMode") { it["renderingMode"]?.jsonPrimitive?.content == "movie" }
    }

    @Test
    @Config(qualifiers = HomeScreens.TALL)
    fun sourceLatencyShowsTheSourcesLatencyAndSetsIt() {
        host = SettingsHost(speaker)
        // The hub shows two rows of that title, the system's latency then the sources'.
        host.hub(OFFICE_LEFT, R.string.systemSettings_lowLatency_header2, nth = 1)
        val latency = host.next(SourceLatencyActivity::class.java)
        val model = ViewModelProvider(latency)[SourceLatencyViewModel::class.java]
        // Both lists must be filled before they are read. The first call below throws if no
        // optical source is listed.
        AppHost.runUntil { model.physicalSources.value.isNotEmpty() && model.otherSources.value.isNotEmpty() }
        val optical = model.physicalSources.value.first { it.type == Source.Type.Optical }
        // The speaker's optical input starts at 0 ms with a 200 ms maximum, which gives 20 slider
        // steps of 10 ms.
        assertEquals(0, optical.latency)
        assertEquals(200, optical.maxLatency)

        // The screen shows the first physical source's card open; when that is another input's (a
        // phono input the speaker lists first), the optical input's card opens on a tap of its
        // title. Its slider moves in steps of 10 ms.
        val title = host.app.getString(R.string.source_optical)
        // When optical is the first physical source, its card is already open and no tap is made.
        if (model.physicalSources.value.first() != optical) {
            AppHost.runUntil { host.texts(latency).any { it.startsWith(title) } }
            // The title is matched by prefix, since the card's text can carry more after the
            // source name.
            HomeScreens.clickEnabled(latency, host.texts(latency).first { it.startsWith(title) })
        }
        // Target 8 on the slider under the optical title means 8 steps of 10 ms, so the speaker
        // must store 80 and the screen must show 80ms.
        host.slide(latency, 8f, below = title)

        host.awaitSpeaker(OFFICE_LEFT, "groups/current/sources/${optical.id}/configuration/latency") { it["latency"]?.jsonPrimitive?.content == "80" }
        host.awaitText(latency, "80ms")
    }

    @Test
    fun inputsListTheSourcesAndASourcesSettingsSetItsNightModeOnTheSpeaker() {
        host = SettingsHost(speaker)
        // The amplifier's inputs: its connectors.
        host.hub(OFFICE_LEFT, R.string.systemSettings_connectorsItem)
        val list = host.next(SourcesSettingsListActivity::class.java)
        host.awaitText(list, "Optical")

        host.click(list, "Optical")
        val settings = host.next(SourceSettingsActivity::class.java)
        // The optical source's id is looked up on the speaker by type and hosting device, and it
        // forms the night mode path checked below.
        val optical = sourceId(OFFICE_LEFT, "optical")

        // Night mode's row (the bass reducer), by its switch.
        HomeScreens.tap(settings, settings.getString(R.string.systemSettings_audioSettings_itemBassReducer), SemanticsProperties.ToggleableState)

        host.awaitSpeaker(OFFICE_LEFT, "groups/current/sources/$optical/settings/audio/nightMode") { it["nightMode"]?.jsonPrimitive?.content == "on" }
    }

    @Test
    fun aSourcesRenderingModeIsSetOnTheSpeakerAndAModeTheSpeakerRefusesIsNot() {
        host = SettingsHost(speaker)
        host.hub(LIVING_ROOM, R.string.systemSettings_sourceSettingsItem)
        val list = host.next(SourcesSettingsListActivity::class.java)
        host.awaitText(list, "Spotify Connect")
        host.click(list, "Spotify Connect")
        val settings = host.next(SourceSettingsActivity::class.java)
        val model = ViewModelProvider(settings)[SourceSettingsViewModel::class.java]
        // Spotify Connect offers only Music and Voice. Waiting for that exact set ensures the
        // Voice label belongs to this source's loaded state.
        AppHost.runUntil { model.uiState.value.renderingModes?.availableModes == setOf(RenderingModes.Mode.Music, RenderingModes.Mode.Voice) }
        val voice = settings.getString(RenderingModes.Mode.Voice.getStringRes()!!)

        // A listed mode that the speaker refuses (busy) is not set.
        speaker.refuses = { it.endsWith("sourceConfiguration") }
        // The refusal predicate matches any request path ending in sourceConfiguration. The
        // finally resets it, so later taps and later tests reach the speaker even if the toast
        // wait fails.
        try {
            HomeScreens.tap(settings, voice, SemanticsProperties.Selected)
            AppHost.runUntil { ShadowToast.getLatestToast() != null }
        } finally {
            speaker.refuses = { false }
        }
        assertTrue(settings.getString(R.string.systemControler_audioModeFail_toast) in textsOf(ShadowToast.getLatestToast().view!!))
        // After the refusal, the configured mode stays Music and Voice's tab must fall back to not
        // selected.
        assertEquals(RenderingModes.Mode.Music, model.uiState.value.renderingModes?.configuredMode)
        AppHost.runUntil { HomeScreens.after(settings, voice, SemanticsProperties.Selected)?.config?.get(SemanticsProperties.Selected) == false }

        // With refusals off, this second tap must store voice under spotifyconnect in the
        // speaker's per-source-type map.
        HomeScreens.tap(settings, voice, SemanticsProperties.Selected)

        host.awaitSpeaker(LIVING_ROOM, "systems/current/sourceConfiguration") {
            it["renderingModesPerSourceType"]?.jsonObject?.get("spotifyconnect")?.jsonObject?.get("renderingMode")?.jsonPrimitive?.content == "voice"
        }
    }

    @Test
    fun aPhonoInputsOutputLevelScreenShowsItsLevelAndSetsIt() {
        // The amplifier's phono input is switched on, as its owner would on the device.
        HomeScreens.post(speaker, OFFICE_LEFT, "devices/current/configuration/sources", """{"enabledSources":["spotifyconnect","airplay2","bluetooth","optical","phono1"]}""")
        // The host is created after the post, so the hub and input list open with phono1 already
        // enabled.
        host = SettingsHost(speaker)
        host.hub(OFFICE_LEFT, R.string.systemSettings_connectorsItem)
        val list = host.next(SourcesSettingsListActivity::class.java)
        host.awaitText(list, "phono1")

        host.click(list, "phono1")
        val settings = host.next(SourceSettingsActivity::class.java)
        val level = openRow(settings, R.string.systemSettings_advancedPhonoSettings_itemOutputLevel, OutputLevelActivity::class.java)
        val levelModel = ViewModelProvider(level)[OutputLevelViewModel::class.java]
        AppHost.runUntil { levelModel.state.value != null }
        val phono = sourceId(OFFICE_LEFT, "phono1")
        // Its first value is the speaker's, within the range the screen offers.
        val first = levelModel.state.value!!.maxOutputLevel
        // The failure message names both the value and the range.
        assertTrue("${first.value} outside ${first.range}", first.value in first.range)
        host.awaitText(level, "5.0 mVrms")

        // Slides to 5200, the raw number the speaker must then hold as maxLevel.
        host.slide(level, 5200f, below = level.getString(R.string.outputLevel_item))

        host.awaitSpeaker(OFFICE_LEFT, "groups/current/sources/$phono/configuration") { it["maxLevel"]?.jsonPrimitive?.content == "5200" }
    }

    @Test
    fun thePhonoInputsStartupCurveCartridgeBalanceAndLoadingScreensShowAndSetThemOnTheSpeaker() {
        // The post repeats the one in the output level test, so this test also works when it runs
        // first.
        HomeScreens.post(speaker, OFFICE_LEFT, "devices/current/configuration/sources", """{"enabledSources":["spotifyconnect","airplay2","bluetooth","optical","phono1"]}""")
        host = SettingsHost(speaker)
        host.hub(OFFICE_LEFT, R.string.systemSettings_connectorsItem)
        val list = host.next(SourcesSettingsListActivity::class.java)
        host.awaitText(list, "phono1")
        host.click(list, "phono1")
        val settings = host.next(SourceSettingsActivity::class.java)
        val phono = sourceId(OFFICE_LEFT, "phono1")
        // Waits until one field of the phono source's configuration reads the given text.
        fun awaitPhono(field: String, value: String) =
            host.awaitSpeaker(OFFICE_LEFT, "groups/current/sources/$phono/configuration") { it[field]?.jsonPrimitive?.content == value }

        val curveScreen = openRow(settings, R.string.systemSettings_advancedPhonoSettings_itemRiaaCurveSelection, StartupCurveActivity::class.java)
        val curve = ViewModelProvider(curveScreen)[StartupCurveViewModel::class.java]
        // The curve must first read RIAA_1953. Tapping NAB's name then makes the speaker store the
        // curve as 3.
        AppHost.runUntil { curve.startupCurve.value == PhonoInputSettings.StartupCurve.RIAA_1953 }
        host.awaitText(curveScreen, PhonoInputSettings.StartupCurve.NAB.prettyName)
        host.click(curveScreen, PhonoInputSettings.StartupCurve.NAB.prettyName)
        awaitPhono("startupCurve", "3")

        val balanceScreen = openRow(settings, R.string.systemSettings_advancedPhonoSettings_itemCartridgeBalance, CartridgeBalanceActivity::class.java)
        val balance = ViewModelProvider(balanceScreen)[CartridgeBalanceViewModel::class.java]
        // The balance must read 0 before the slide, so the stored 3 comes from the slide.
        AppHost.runUntil { balance.state.value == 0 }
        host.slide(balanceScreen, 3f, below = balanceScreen.getString(R.string.cartridgeBalance_item))
        awaitPhono("balance", "3")

        val loadingScreen = openRow(settings, R.string.systemSettings_advancedPhonoSettings_itemLoading, ParallelLoadingActivity::class.java)
        val loading = ViewModelProvider(loadingScreen)[ParallelLoadingViewModel::class.java]
        // The loading starts at Capacitance100, which is stop 2 in the list below. Sliding to stop
        // 4 selects 200 pF, stored on the speaker as 4.
        AppHost.runUntil { loading.state.value.loadCapacitance == PhonoInputSettings.LoadCapacitance.Capacitance100 }
        // The capacitance slider's stops: none, 50, 100, 150, 200 pF, ...
        host.slide(loadingScreen, 4f, below = loadingScreen.getString(R.string.loading_picofarad_Item))
        awaitPhono("loadCapacitance", "4")
    }

    @Test
    fun theEqualizersResetDialogPutsTheCustomGainsBackToZeroOnTheSpeaker() {
        host = SettingsHost(speaker)
        host.hub(OFFICE_LEFT, R.string.tone_header)
        val equalizer = host.next(EqualizerActivity::class.java)
        val model = ViewModelProvider(equalizer)[EqualizerViewModel::class.java]
        AppHost.runUntil { model.equalizerState.value?.preset == EqualizerState.Preset.Flat }
        // The bands' sliders (low first) are moved to + 2 dB, one after the other.
        for (band in 0..1) {
            // nth picks the slider by its index on screen, low band first.
            host.slide(equalizer, 2f, nth = band)
            // Waits until the first band+1 gains are 2.0 (one gain after band 0, two after band
            // 1), so each slide is confirmed before the next begins.
            AppHost.runUntil { model.equalizerState.value?.values?.values?.toList()?.take(band + 1)?.all { it == 2.0 } == true }
        }
        // Only bands 0 and 1 are moved, so this wait can hold only if they are all the bands, and
        // the preset must also have turned Custom.
        AppHost.runUntil { model.equalizerState.value?.let { it.preset == EqualizerState.Preset.Custom && it.values.values.all { g -> g == 2.0 } } == true }

        // Taps the icon in the Custom row, not the row itself.
        clickResetIcon(equalizer, equalizer.getString(R.string.equalizer_presets_customItem))
        val dialog = awaitDialog(equalizer)
        // The confirm label is matched without regard to case.
        clickIn(dialog.requireDialog().window!!.decorView, equalizer.getString(R.string.generic_button_confirm))

        // The reset must keep the preset custom on the speaker and bring every band's gain to 0.0.
        host.awaitSpeaker(OFFICE_LEFT, "systems/current/settings/audio/equalizer") { eq ->
            eq["preset"]?.jsonPrimitive?.content == "custom" &&
                eq.getValue("customEqualization").jsonObject.values.all { it.jsonObject.getValue("gain").jsonPrimitive.double == 0.0 }
        }
    }

    @Test
    fun signedInTheAccountsConfigurationsForTheSystemAreListedOneIsAppliedOnTheSpeakerAndSignedOutARefreshIsRefused() {
        host = SettingsHost(speaker)
        val email = "ada@mail.example"
        // The account holds three configurations: Evening for two devices, Party deleted, and Solo
        // for one device. Only Evening fits this two-device system.
        val store = StoreStandIn.start(host.app.filesDir, mapOf(email to listOf(
            StoreStandIn.Configuration("Evening", devices = 2),
            StoreStandIn.Configuration("Party", devices = 2, deleted = true),
            StoreStandIn.Configuration("Solo", devices = 1),
        )))
        // The store's address is read from a system property. The finally clears it and stops the
        // store, so later tests do not see it.
        System.setProperty("blaze.store.url", store.url)
        try {
            // Runs the calibration screen first, because the list screen shows the active
            // configuration only if the app already knows it.
            awaitActiveConfiguration(OFFICE_LEFT)
            host.hub(OFFICE_LEFT, R.string.systemSettings_advancedConfiguratorButton)
            val screen = host.next(AmplifierConfigurationActivity::class.java)
            // Signed out, the list holds only the speaker's own configuration, missing from the account.
            host.awaitText(screen, "DEFAULT")
            val outdated = screen.getString(R.string.advancedConfigurator_outdatedItem).uppercase()
            host.awaitText(screen, outdated)

            // Signed in through the native core (a new account), the app reads the account's token and
            // a refresh fetches the account's configurations for a system of two devices from the store.
            val accounts = field<UserAccountManagerMeta>(screen.viewModel, "userAccountManager")
            // Creating the account through the manager held by the screen's view model signs the
            // user in. The refresh is tapped only once the state is LoggedIn.
            accounts.userManager.createAccount(email, "secret12", "Ada", "Lovelace", false)
            AppHost.runUntil { accounts.state.value is UserAccountManager.State.LoggedIn }
            HomeScreens.clickTopRightButton(screen)
            host.awaitText(screen, "EVENING")
            // Party is deleted and Solo fits one device, so neither may be listed.
            assertTrue(host.texts(screen).none { it == "PARTY" || it == "SOLO" })

            host.click(screen, "EVENING")
            val dialog = awaitDialog(screen)
            // Applying a configuration goes through a warning dialog whose primary button confirms
            // it.
            clickIn(dialog.requireDialog().window!!.decorView, screen.getString(R.string.advancedConfigurator_warningPopup_primaryButton))

            host.awaitSpeaker(OFFICE_LEFT, "systems/current/configurationBundle") { it["configurationName"]?.jsonPrimitive?.content == "Evening" }
            // The speaker's configuration is now the account's: listed once, no longer missing.
            AppHost.runUntil { host.texts(screen).count { it == "EVENING" } == 1 && outdated !in host.texts(screen) }

            // After logout reaches LoggedOut, the same refresh button must end in the generic
            // error toast.
            accounts.userManager.logout()
            AppHost.runUntil { accounts.state.value is UserAccountManager.State.LoggedOut }
            HomeScreens.clickTopRightButton(screen)
            AppHost.runUntil { ShadowToast.getLatestToast()?.view?.let { screen.getString(R.string.generic_toast_error) in textsOf(it) } == true }
        } finally {
            System.clearProperty("blaze.store.url")
            store.stop()
        }
    }

    @Test
    fun loggedOutARefreshIsRefusedAndTheWebConfiguratorOpensItsPageAndClosesDoneAtTheFinalStep() {
        host = SettingsHost(speaker)
        awaitActiveConfiguration(OFFICE_LEFT)
        host.hub(OFFICE_LEFT, R.string.systemSettings_advancedConfiguratorButton)
        val screen = host.next(AmplifierConfigurationActivity::class.java)
        // The name is read from the speaker, and the list shows it in upper case.
        val active = host.speakerValue(OFFICE_LEFT, "systems/current/configurationBundle").getValue("configurationName").jsonPrimitive.content
        host.awaitText(screen, active.uppercase())
        // Signed out, a refresh must show the generic error toast.
        HomeScreens.clickTopRightButton(screen)
        AppHost.runUntil { ShadowToast.getLatestToast() != null }
        assertTrue(screen.getString(R.string.generic_toast_error) in textsOf(ShadowToast.getLatestToast().view!!))

        host.click(screen, screen.getString(R.string.advancedConfigurator_button).uppercase())
        val configurator = host.next(AmplifierConfiguratorActivity::class.java)
        // The shadow records the loaded URL and gives access to the page client set by the
        // activity.
        val web = shadowOf(configurator.findViewById<WebView>(R.id.webview))
        assertEquals("https://www.audio-vendor.example/amplifier-v2-configurator/new", web.lastLoadedUrl)

        // A history update to the design step leaves the activity open. The finalize step below
        // makes it finish with RESULT_OK.
        web.webViewClient.doUpdateVisitedHistory(null, "https://www.audio-vendor.example/amplifier-v2-configurator/new?step=design", false)
        assertFalse(configurator.isFinishing)
        web.webViewClient.doUpdateVisitedHistory(null, "https://www.audio-vendor.example/amplifier-v2-configurator/7?step=finalize", false)
        assertTrue(configurator.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(configurator).resultCode)
    }

    /**
     * Collects texts depth first from a view tree. A Button counts as a TextView, and other leaf
     * views add nothing.
     */
    private fun textsOf(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { textsOf(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Runs the app until it holds the active amplifier configuration of the system of [serial]:
     * the list screen shows it only once known when the screen starts listening.
     */
    private fun awaitActiveConfiguration(serial: String) {
        val system = host.device(serial).systemId
        // Opens the calibration screen for the device's system, so that its view model's audio
        // settings manager loads that system's data.
        val screen = host.launch(ADHCalibrationActivity::class.java, ADHCalibrationActivity.intentFor(host.app, system))
        val audio = field<AudioSettingsManager>(ViewModelProvider(screen)[ADHCalibrationViewModel::class.java], "audioSettingsManager")
        // Waits until the manager holds an amplifier configuration entry for that system id.
        AppHost.runUntil { audio.amplifierConfigurations[system] != null }
    }

    /**
     * Reads a field declared on the owner's own class, so an inherited or renamed field throws
     * NoSuchFieldException. The cast is unchecked, so a wrong T fails only where the value is
     * used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> field(owner: Any, name: String): T =
        owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner) as T

    private fun awaitDialog(activity: FragmentActivity): DialogFragment {
        // single throws if more than one DialogFragment is attached once the wait ends.
        AppHost.runUntil { activity.supportFragmentManager.fragments.any { it is DialogFragment } }
        return activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
    }

    /** The id the stand-in speaker gives the source of [type] that the device [serial] hosts. */
    private fun sourceId(serial: String, type: String): String =
        host.speakerValue(serial, "groups/current/sources").getValue("sources").jsonArray.map { it.jsonObject }
            .first { it["type"]?.jsonPrimitive?.content == type && it["deviceId"]?.jsonPrimitive?.content == host.device(serial).id.toString() }
            .getValue("sourceId").jsonPrimitive.content

    /** Clicks the icon button in the list row titled [title] (the row's own click aside). */
    private fun clickResetIcon(activity: FragmentActivity, title: String) {
        // Finds the first node whose texts include the title and climbs to its nearest clickable
        // ancestor, the row. It then returns the first clickable node in the row's subtree other
        // than the row itself.
        fun icon(): SemanticsNode? {
            var row: SemanticsNode? = semanticsNodes(activity.window.decorView).firstOrNull { n -> n.texts().any { it == title } }
            while (row != null && row.config.getOrNull(SemanticsActions.OnClick) == null) row = row.parent
            return row?.let { subtree(it).firstOrNull { n -> n.id != it.id && n.config.getOrNull(SemanticsActions.OnClick) != null } }
        }
        // The node is looked up again for the click rather than kept from the wait.
        AppHost.runUntil { icon() != null }
        icon()!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Clicks the nearest clickable node holding [text] in the window of [root] (a dialog's). */
    private fun clickIn(root: View, text: String) {
        // first throws when no node holds the text. Otherwise the search climbs to the nearest
        // ancestor that has a click action.
        var node: SemanticsNode? = semanticsNodes(root).first { n -> n.texts().any { it.equals(text, ignoreCase = true) } }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        // !! fails when no ancestor up to the root is clickable.
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * Lists a node and all its descendants in pre-order, parent before children.
     */
    private fun subtree(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::subtree)

    /** Taps the row titled [row] of a source's settings, once shown, and returns the screen it opens. */
    private fun <T : FragmentActivity> openRow(settings: Activity, row: Int, type: Class<T>): T {
        // The row is tapped only once its title is shown. The screen it starts is then returned as
        // the requested type.
        val title = settings.getString(row)
        host.awaitText(settings, title)
        host.click(settings, title)
        host.awaitStarted()
        return host.next(type)
    }
}
