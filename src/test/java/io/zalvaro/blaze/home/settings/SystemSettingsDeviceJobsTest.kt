package io.zalvaro.blaze.home.settings

import androidx.lifecycle.ViewModelProvider
import io.zalvaro.blaze.AppHost
import io.zalvaro.blaze.home.settings.displayscreen.DisplaySettingsActivity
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
        host = SettingsHost()
        host.hub(LIVING_ROOM, Click.ProductInfo(host.device(LIVING_ROOM).id))
        val info = host.next(ProductInfoActivity::class.java)
        host.awaitText(info, LIVING_ROOM)
    }

    @Test
    fun rendererSettingsOpenForTheDeviceAndLeadToItsProductInfo() {
        host = SettingsHost()
        host.hub(OFFICE_LEFT, Click.DeviceSettings(host.device(OFFICE_LEFT).id))
        val renderer = host.next(RendererSettingsActivity::class.java)
        host.awaitText(renderer, "OFFICE")
        host.click(renderer, "Product info")
        host.next(ProductInfoActivity::class.java).let { host.awaitText(it, OFFICE_LEFT) }
    }

    @Test
    fun networkStatusShowsTheDevicesWiFiAndAddress() {
        host = SettingsHost()
        host.hub(OFFICE_LEFT, Click.NetworkStatus)
        val status = host.next(NetworkStatusActivity::class.java)
        host.awaitText(status, "StandIn")
        host.awaitText(status, "02:00:00:00:00:02")
    }

    @Test
    fun ledModeShowsTheSpeakersModeAndSetsIt() {
        host = SettingsHost()
        host.hub(LIVING_ROOM, Click.LedBehavior)
        val led = host.next(LedModeActivity::class.java)
        val model = ViewModelProvider(led)[LedModeViewModel::class.java]
        AppHost.runUntil { model.state.value?.activeMode == LedStatus.Mode.On }

        model.setLedMode(LedStatus.Mode.Off)

        host.awaitSpeaker(speaker, LIVING_ROOM, "systems/current/settings/ledMode") { it["ledMode"]?.jsonPrimitive?.content == "off" }
    }

    @Test
    fun displayShowsTheSpeakersBrightnessAndSetsIt() {
        host = SettingsHost()
        host.hub(OFFICE_LEFT, Click.DisplaySettings)
        val display = host.next(DisplaySettingsActivity::class.java)
        val model = ViewModelProvider(display)[DisplaySettingsViewModel::class.java]
        AppHost.runUntil { model.displaySettingsState.value.screenBrightness == 80 }

        model.setBrightness(40)

        host.awaitSpeaker(speaker, OFFICE_LEFT, "systems/current/settings/display") { it["brightness"]?.jsonPrimitive?.content == "40" }
    }

    @Test
    fun preferredNetworkInterfaceShowsTheSpeakersChoiceAndSetsIt() {
        host = SettingsHost()
        host.hub(OFFICE_LEFT, Click.NetworkInterfaces)
        val screen = host.next(PreferredNetworkInterfaceActivity::class.java)
        val model = ViewModelProvider(screen)[PreferredNetworkInterfaceViewModel::class.java]
        AppHost.runUntil { model.preferredNetworkInterfaceState.value == PreferredNetworkInterface.Auto }

        model.setPreferredNetworkInterface(PreferredNetworkInterface.Wifi)

        host.awaitSpeaker(speaker, OFFICE_LEFT, "systems/current/network") { it["preferredInterface"]?.jsonPrimitive?.content == "wi-fi" }
    }
}
