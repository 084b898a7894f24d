/*
 * Covers the device and network settings screens that are reachable from a system's hub, all
 * against one SpeakerStandIn shared by the class. Each test starts the app through SettingsHost,
 * and most then reach the screen through hub() and next(). Each waits until the screen or its view
 * model holds the speaker's value, makes one change as a user would, and waits until the speaker
 * reports it. The group test changes the speaker's groups before the app starts and undoes that in
 * a finally block. The accessory test opens its screen directly by device id, not from a hub.
 */
package io.zalvaro.blaze.home.settings

import androidx.lifecycle.ViewModelProvider
import io.zalvaro.blaze.AppHost
import io.zalvaro.blaze.R
import io.zalvaro.blaze.home.HomeScreens
import io.zalvaro.blaze.home.controller.PlayerControllerActivity
import io.zalvaro.blaze.home.settings.accessory.AccessorySettingsActivity
import io.zalvaro.blaze.home.settings.accessory.AccessorySettingsViewModel
import io.zalvaro.blaze.home.settings.accessory.domain.AccessorySettingsElement
import io.zalvaro.blaze.home.settings.displayscreen.DisplaySettingsActivity
import io.zalvaro.blaze.home.settings.displayscreen.DisplaySettingsViewModel
import io.zalvaro.blaze.home.settings.group.GroupSettingsActivity
import io.zalvaro.blaze.home.settings.info.ProductInfoActivity
import io.zalvaro.blaze.home.settings.networkinterface.PreferredNetworkInterfaceActivity
import io.zalvaro.blaze.home.settings.networkinterface.PreferredNetworkInterfaceViewModel
import io.zalvaro.blaze.home.settings.networkstatus.NetworkStatusActivity
import io.zalvaro.blaze.home.settings.renderer.RendererSettingsActivity
import io.zalvaro.blaze.home.settings.system.SystemSettingsActivity
import io.zalvaro.blaze.home.settings.twix.led.LedModeActivity
import io.zalvaro.blaze.home.settings.twix.led.LedModeViewModel
import io.zalvaro.lightmyfire.core.hardware.model.LedStatus
import io.zalvaro.lightmyfire.core.network.model.PreferredNetworkInterface
import io.zalvaro.standin.speaker.SpeakerStandIn
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/**
 * Device and network settings jobs as the app joins them, from the hub of a stand-in speaker's
 * system: each screen shows the speaker's value, and a change reaches the speaker.
 */
@RunWith(RobolectricTestRunner::class)
class SystemSettingsDeviceJobsTest {

    companion object {
        private lateinit var speaker: SpeakerStandIn

        /**
         * Adds the Turntable device to the speaker's default systems, which hold Office Left and
         * Living Room.
         */
        @BeforeClass @JvmStatic
        fun start() { speaker = SpeakerStandIn.start(listOf("Turntable" to TURNTABLE)) }

        @AfterClass @JvmStatic
        fun stop() = speaker.stop()

        private const val OFFICE_LEFT = "STANDIN02PH08"
        private const val LIVING_ROOM = "STANDIN01TW1X"
        /** An accessory (of the Manolo family), set up to play into Living Room. */
        private const val TURNTABLE = "STANDIN07UXET"
    }

    private lateinit var host: SettingsHost

    @After
    fun closeScreens() {
        if (::host.isInitialized) host.close()
    }

    @Test
    fun productInfoShowsTheDevicesSerial() {
        host = SettingsHost(speaker)
        // The product info screen passes once it shows the device's serial as text.
        host.hub(LIVING_ROOM, R.string.systemSettings_productInfoItem)
        val info = host.next(ProductInfoActivity::class.java)
        host.awaitText(info, LIVING_ROOM)
    }

    @Test
    fun rendererSettingsOpenForTheDeviceAndLeadToItsProductInfo() {
        host = SettingsHost(speaker)
        // The speaker's row shows the name the speaker holds.
        val hub = host.openHub(OFFICE_LEFT)
        // Taps the hub row whose title is the device name that the speaker holds, not a string
        // resource.
        HomeScreens.clickEnabled(hub, host.speakerValue(OFFICE_LEFT, "devices/current").getValue("deviceName").jsonPrimitive.content)
        host.awaitStarted()
        val renderer = host.next(RendererSettingsActivity::class.java)
        // awaitText matches substrings, so any shown text that contains OFFICE passes.
        host.awaitText(renderer, "OFFICE")
        host.click(renderer, "Product info")
        host.next(ProductInfoActivity::class.java).let { host.awaitText(it, OFFICE_LEFT) }
    }

    @Test
    fun networkStatusShowsTheDevicesWiFiAndAddress() {
        host = SettingsHost(speaker)
        host.hub(OFFICE_LEFT, R.string.systemSettings_networkStatus)
        val status = host.next(NetworkStatusActivity::class.java)
        // Both texts are among the values the speaker serves for Office Left's network.
        host.awaitText(status, "StandIn")
        host.awaitText(status, "02:00:00:00:00:02")
    }

    @Test
    fun ledModeShowsTheSpeakersModeAndSetsIt() {
        host = SettingsHost(speaker)
        host.hub(LIVING_ROOM, R.string.systemSettings_ledBehaviorItem)
        val led = host.next(LedModeActivity::class.java)
        val model = ViewModelProvider(led)[LedModeViewModel::class.java]
        // Waits until the view model holds On, the speaker's starting mode, so the tap below is a
        // change.
        AppHost.runUntil { model.state.value?.activeMode == LedStatus.Mode.On }
        // The Twix's modes are listed (auto, on, off); off is tapped.
        val off = led.getString(R.string.twixSettings_led_offItem)
        host.awaitText(led, off)

        host.click(led, off)

        host.awaitSpeaker(LIVING_ROOM, "systems/current/settings/ledMode") { it["ledMode"]?.jsonPrimitive?.content == "off" }
    }

    @Test
    fun displayShowsTheSpeakersBrightnessAndSetsIt() {
        host = SettingsHost(speaker)
        host.hub(OFFICE_LEFT, R.string.systemSettings_displayItem)
        val display = host.next(DisplaySettingsActivity::class.java)
        val model = ViewModelProvider(display)[DisplaySettingsViewModel::class.java]
        // The app must first show the speaker's brightness of 80. The slide then picks the slider
        // after the text that starts with the brightness label and drags it to 0, its lowest stop.
        AppHost.runUntil { model.displaySettingsState.value.screenBrightness == 80 }

        // The brightness slider's stops are 40, 55, 70, 85 and 100: the first is 40.
        host.slide(display, 0f, below = display.getString(R.string.systemSettings_display_brightnessItem))

        host.awaitSpeaker(OFFICE_LEFT, "systems/current/settings/display") { it["brightness"]?.jsonPrimitive?.content == "40" }
    }

    @Test
    fun preferredNetworkInterfaceShowsTheSpeakersChoiceAndSetsIt() {
        host = SettingsHost(speaker)
        host.hub(OFFICE_LEFT, R.string.systemSettings_networkInterfaces_header)
        val screen = host.next(PreferredNetworkInterfaceActivity::class.java)
        val model = ViewModelProvider(screen)[PreferredNetworkInterfaceViewModel::class.java]
        // Starts from Auto, so tapping Wi-Fi must reach the speaker as the value "wi-fi".
        AppHost.runUntil { model.preferredNetworkInterfaceState.value == PreferredNetworkInterface.Auto }

        HomeScreens.clickEnabled(screen, screen.getString(R.string.systemSettings_networkInterfaces_wifiItem))

        host.awaitSpeaker(OFFICE_LEFT, "systems/current/network") { it["preferredInterface"]?.jsonPrimitive?.content == "wi-fi" }
    }

    @Test
    fun groupSettingsListTheGroupsSystemsAndOpenTheirSettings() {
        // Living Room joins Office's group, so that group's player offers its group settings.
        val officeGroup = HomeScreens.speaker(speaker, OFFICE_LEFT, "systems/current").getValue("groupId").jsonPrimitive.content
        val livingRoom = HomeScreens.speaker(speaker, LIVING_ROOM, "systems/current").getValue("systemId").jsonPrimitive.content
        // The group is changed on the speaker before SettingsHost starts, so the app discovers
        // both systems already in one group.
        HomeScreens.post(speaker, OFFICE_LEFT, "groups/$officeGroup/add", """{"systemId":"$livingRoom"}""")
        try {
            host = SettingsHost(speaker)
            val office = host.topology.systems.getValue(host.device(OFFICE_LEFT).systemId)
            // Waits for both systems of the group to be known, the count that makes the player
            // offer group settings.
            AppHost.runUntil { host.topology.systems.values.count { it.groupId == office.groupId } == 2 }
            // The player's endless animations run on paused frames, and stop with it once it has started the next screen.
            HomeScreens.pauseFrames()
            // The player is built here, not through host.launch, so host.close never sees it; it
            // is destroyed by hand below.
            AppHost.releaseInflater(host.app)
            val player = Robolectric.buildActivity(PlayerControllerActivity::class.java, PlayerControllerActivity.intentFor(host.app, office.groupId)).setup()

            HomeScreens.clickTopRightButton(player.get())

            host.awaitStarted()
            player.pause().stop().destroy()
            // Frames are unpaused once the player is gone, so the next screens can draw.
            ShadowChoreographer.setPaused(false)
            val group = host.next(GroupSettingsActivity::class.java)
            host.awaitText(group, office.name)
            host.click(group, office.name)

            val hub = host.next(SystemSettingsActivity::class.java)
            host.awaitText(hub, office.name)
        } finally {
            // Unpausing and removing Living Room from the group in finally keeps a failure from
            // leaving paused frames or a changed group for later tests on the shared speaker.
            ShadowChoreographer.setPaused(false)
            HomeScreens.post(speaker, OFFICE_LEFT, "groups/$officeGroup/remove", """{"systemId":"$livingRoom"}""")
        }
    }

    @Test
    @Config(qualifiers = HomeScreens.TALL)
    fun accessorySettingsShowTheRoomItPlaysIntoAndItsInputsAndSetTheActiveInputOnTheSpeaker() {
        host = SettingsHost(speaker)
        // SettingsHost only waits for two systems, so this waits until the accessory itself is
        // known before its id is read.
        AppHost.runUntil { host.topology.devices.values.any { it.serial == TURNTABLE } }
        val accessory = host.launch(AccessorySettingsActivity::class.java, AccessorySettingsActivity.intentFor(host.app, host.device(TURNTABLE).id))
        val model = ViewModelProvider(accessory)[AccessorySettingsViewModel::class.java]
        host.awaitText(accessory, "Living Room")
        // Waits for exactly the two inputs, Line then Phono, in that order, before one is tapped.
        AppHost.runUntil {
            model.items.value.flatMap { it.items }.filterIsInstance<AccessorySettingsElement.Input>().map { it::class } ==
                listOf(AccessorySettingsElement.Input.Line::class, AccessorySettingsElement.Input.Phono::class)
        }

        HomeScreens.clickEnabled(accessory, accessory.getString(R.string.source_manolo_phono))

        // The speaker's configured inputs must name phono as the active one.
        host.awaitSpeaker(TURNTABLE, "devices/current/configuration/inputs") { it["activeInput"]?.jsonPrimitive?.content == "phono" }
    }
}
