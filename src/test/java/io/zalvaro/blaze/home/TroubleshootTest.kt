package io.zalvaro.blaze.home

import androidx.lifecycle.ViewModelProvider
import io.zalvaro.blaze.AppHost
import io.zalvaro.blaze.R
import io.zalvaro.blaze.home.HomeScreens.started
import io.zalvaro.blaze.home.HomeScreens.click
import io.zalvaro.blaze.home.HomeScreens.shows
import io.zalvaro.blaze.home.selector.PlayerSelectorActivity
import io.zalvaro.blaze.home.selector.PlayerSelectorViewModel
import io.zalvaro.blaze.home.selector.components.PlayerSelector
import io.zalvaro.blaze.home.settings.systemsplit.SystemSplitActivity
import io.zalvaro.blaze.troubleshoot.device.DeviceUnavailableActivity
import io.zalvaro.blaze.troubleshoot.device.ForgetUnavailableDeviceDialog
import io.zalvaro.blaze.troubleshoot.system.SystemUnavailableActivity
import io.zalvaro.lightmyfire.core.topology.model.Device
import io.zalvaro.myfavoritethings.product.ProductType
import java.util.UUID
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The troubleshooting screens the system list opens for an unavailable system or device. */
@RunWith(RobolectricTestRunner::class)
class TroubleshootTest {

    /** The system list, with no speaker: these routes start from what the list is told. */
    private fun selector(): PlayerSelectorActivity {
        val app = AppHost.start()
        return Robolectric.buildActivity(PlayerSelectorActivity::class.java, PlayerSelectorActivity.intentFor(app)).setup().get()
    }

    @Test
    fun anUnavailableSystemOpensItsTroubleshootingWhichOffersToSplitIt() {
        val selector = selector()

        ViewModelProvider(selector)[PlayerSelectorViewModel::class.java]
            .onClickUnavailableSystem(PlayerSelector.UnavailableSystem(UUID.randomUUID(), "Office", ProductType.fromSerial("STANDIN-0002")))
        val screen = Robolectric.buildActivity(SystemUnavailableActivity::class.java, started(SystemUnavailableActivity::class.java)).setup().get()
        val split = screen.getString(R.string.systemSettings_splitPair_button)
        AppHost.runUntil { shows(screen, split) }

        click(screen, split)
        started(SystemSplitActivity::class.java)
    }

    @Test
    fun anUnavailableDeviceInErrorOpensItsTroubleshootingAndAnIdleOneIsWokenUpInstead() {
        val selector = selector()
        val model = ViewModelProvider(selector)[PlayerSelectorViewModel::class.java]
        fun device(status: PlayerSelector.UnavailableDevice.Status) =
            PlayerSelector.UnavailableDevice("STANDIN-0003", "Office", Device.Role.Mono, ProductType.fromSerial("STANDIN-0003"), status)

        model.onClickUnavailableDevice(device(PlayerSelector.UnavailableDevice.Status.Idle))
        val settled = System.currentTimeMillis() + 1000
        AppHost.runUntil { System.currentTimeMillis() > settled }
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)

        model.onClickUnavailableDevice(device(PlayerSelector.UnavailableDevice.Status.Error))
        val screen = Robolectric.buildActivity(DeviceUnavailableActivity::class.java, started(DeviceUnavailableActivity::class.java)).setup().get()
        val forget = screen.getString(R.string.troubleshooting_missing_multi_devicesSystem_forgetButton)
        AppHost.runUntil { shows(screen, forget) }

        click(screen, forget)
        AppHost.runUntil { screen.supportFragmentManager.fragments.any { it is ForgetUnavailableDeviceDialog } }
    }
}
