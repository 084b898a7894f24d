package io.zalvaro.blaze.home.settings

import androidx.lifecycle.ViewModelProvider
import io.zalvaro.blaze.AppHost
import io.zalvaro.blaze.home.settings.accessory.AccessorySettingsActivity
import io.zalvaro.blaze.home.settings.accessory.AccessorySettingsScreen
import io.zalvaro.blaze.home.settings.accessory.AccessorySettingsViewModel
import io.zalvaro.blaze.home.settings.displayscreen.DisplaySettingsActivity
import io.zalvaro.blaze.home.settings.group.GroupSettingsActivity
import io.zalvaro.blaze.home.settings.system.SystemSettingsActivity
import io.zalvaro.lightmyfire.core.source.model.ManoloConfiguration
import io.zalvaro.blaze.home.settings.displayscreen.DisplaySettingsViewModel
import io.zalvaro.blaze.home.settings.info.ProductInfoActivity
import io.zalvaro.blaze.home.settings.networkinterface.PreferredNetworkInterfaceActivity
import io.zalvaro.blaze.home.settings.networkinterface.PreferredNetworkInterfaceViewModel
import io.zalvaro.blaze.home.settings.networkstatus.NetworkStatusActivity
import io.zalvaro.blaze.home.settings.renderer.RendererSettingsActivity
import io.zalvaro.blaze.home.settings.system.SystemSettingsView.Event.Click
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
import org.robolectric.RobolectricTestRunner

/**
 * Device and network settings jobs as the app joins them, from the hub of a stand-in speaker's
 * system: each screen shows the speaker's value, and a change reaches the speaker.
 */
@RunWith(RobolectricTestRunner::class)
class SystemSettingsDeviceJobsTest {

    companion object {
        private lateinit var speaker: SpeakerStandIn

        @BeforeClass @JvmStatic
        fun start() { speaker = SpeakerStandIn.start() }

        @AfterClass @JvmStatic
        fun stop() = speaker.stop()

        private const val OFFICE_LEFT = "STANDIN-0002"
        private const val LIVING_ROOM = "STANDIN-0001"
    }

    private lateinit var host: SettingsHost

    @After
    fun closeScreens() {
        if (::host.isInitialized) host.close()
    }

    @Test
    fun productInfoShowsTheDevicesSerial() {
        host = SettingsHost(speaker)
        host.hub(LIVING_ROOM, Click.ProductInfo(host.device(LIVING_ROOM).id))
        val info = host.next(ProductInfoActivity::class.java)
        host.awaitText(info, LIVING_ROOM)
    }

    @Test
    fun rendererSettingsOpenForTheDeviceAndLeadToItsProductInfo() {
        host = SettingsHost(speaker)
        host.hub(OFFICE_LEFT, Click.DeviceSettings(host.device(OFFICE_LEFT).id))
        val renderer = host.next(RendererSettingsActivity::class.java)
        host.awaitText(renderer, "OFFICE")
        host.click(renderer, "Product info")
        host.next(ProductInfoActivity::class.java).let { host.awaitText(it, OFFICE_LEFT) }
    }

    @Test
    fun networkStatusShowsTheDevicesWiFiAndAddress() {
        host = SettingsHost(speaker)
        host.hub(OFFICE_LEFT, Click.NetworkStatus)
        val status = host.next(NetworkStatusActivity::class.java)
        host.awaitText(status, "StandIn")
        host.awaitText(status, "02:00:00:00:00:02")
    }

    @Test
    fun ledModeShowsTheSpeakersModeAndSetsIt() {
        host = SettingsHost(speaker)
        host.hub(LIVING_ROOM, Click.LedBehavior)
        val led = host.next(LedModeActivity::class.java)
        val model = ViewModelProvider(led)[LedModeViewModel::class.java]
        AppHost.runUntil { model.state.value?.activeMode == LedStatus.Mode.On }

        model.setLedMode(LedStatus.Mode.Off)

        host.awaitSpeaker(LIVING_ROOM, "systems/current/settings/ledMode") { it["ledMode"]?.jsonPrimitive?.content == "off" }
    }

    @Test
    fun displayShowsTheSpeakersBrightnessAndSetsIt() {
        host = SettingsHost(speaker)
        host.hub(OFFICE_LEFT, Click.DisplaySettings)
        val display = host.next(DisplaySettingsActivity::class.java)
        val model = ViewModelProvider(display)[DisplaySettingsViewModel::class.java]
        AppHost.runUntil { model.displaySettingsState.value.screenBrightness == 80 }

        model.setBrightness(40)

        host.awaitSpeaker(OFFICE_LEFT, "systems/current/settings/display") { it["brightness"]?.jsonPrimitive?.content == "40" }
    }

    @Test
    fun preferredNetworkInterfaceShowsTheSpeakersChoiceAndSetsIt() {
        host = SettingsHost(speaker)
        host.hub(OFFICE_LEFT, Click.NetworkInterfaces)
        val screen = host.next(PreferredNetworkInterfaceActivity::class.java)
        val model = ViewModelProvider(screen)[PreferredNetworkInterfaceViewModel::class.java]
        AppHost.runUntil { model.preferredNetworkInterfaceState.value == PreferredNetworkInterface.Auto }

        model.setPreferredNetworkInterface(PreferredNetworkInterface.Wifi)

        host.awaitSpeaker(OFFICE_LEFT, "systems/current/network") { it["preferredInterface"]?.jsonPrimitive?.content == "wi-fi" }
    }

    @Test
    fun groupSettingsListTheGroupsSystemsAndOpenTheirSettings() {
        host = SettingsHost(speaker)
        val office = host.topology.systems.getValue(host.device(OFFICE_LEFT).systemId)
        val group = host.launch(GroupSettingsActivity::class.java, GroupSettingsActivity.intentFor(host.app, office.groupId))
        host.awaitText(group, office.name)

        host.click(group, office.name)

        val hub = host.next(SystemSettingsActivity::class.java)
        host.awaitText(hub, office.name)
    }

    @Test
    fun accessorySettingsOpenForTheHostDeviceAndSetTheActiveInputOnTheSpeaker() {
        host = SettingsHost(speaker)
        val device = host.device(OFFICE_LEFT)
        val accessory = host.launch(AccessorySettingsActivity::class.java, AccessorySettingsActivity.intentFor(host.app, device.id))
        val model = ViewModelProvider(accessory)[AccessorySettingsViewModel::class.java]
        host.awaitText(accessory, "Network status")

        model.handleEvent(AccessorySettingsScreen.Event.ActiveInputChanged(ManoloConfiguration.InputMode.Phono))

        host.awaitSpeaker(OFFICE_LEFT, "devices/current/configuration/inputs") { it["activeInput"]?.jsonPrimitive?.content == "phono" }
    }
}
