/*
 * Android settings screen for one system. It shows a list of settings rows built from state that a
 * presenter pushes in, and it forwards row taps to that presenter. The presenter then calls back
 * into this screen to open other activities, dialogs or toasts. The presenter is injected in
 * onCreate, attached with the system id in onStart and detached in onStop. Whether the screen was
 * launched from ProductsActivity decides which header button shows and which way the exit
 * animation slides.
 */
package io.zalvaro.blaze.home.settings.twix

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import io.zalvaro.blaze.R
import io.zalvaro.blaze.base.SystemActivity
import io.zalvaro.blaze.dagger.DaggerHolder
import io.zalvaro.blaze.databinding.ActivityTwixSettingsBinding
import io.zalvaro.blaze.home.settings.info.ProductInfoActivity
import io.zalvaro.blaze.home.settings.rename.old.RenameActivity
import io.zalvaro.blaze.home.settings.sources.list.SourceSettingsListActivity
import io.zalvaro.blaze.home.settings.twix.calibration.MicsRequiredDialog
import io.zalvaro.blaze.home.settings.twix.calibration.RoomCorrectionActivity
import io.zalvaro.blaze.home.settings.twix.led.LedModeActivity
import io.zalvaro.blaze.home.settings.twix.license.DolbyLicenseActivity
import io.zalvaro.blaze.home.settings.twix.orientation.TwixOrientationSettingActivity
import io.zalvaro.blaze.home.settings.twix.shutdown.ShutdownDialogImp
import io.zalvaro.blaze.home.settings.twix.tips.TwixTipsActivity
import io.zalvaro.blaze.settings.products.ProductsActivity
import io.zalvaro.blaze.utils.BlazeToast
import io.zalvaro.blaze.utils.transition.slideXInTransition
import io.zalvaro.blaze.utils.transition.slideXOutTransition
import io.zalvaro.blaze.utils.transition.slideYOutTransition
import java.util.UUID
import javax.inject.Inject

class TwixSettingsActivity : SystemActivity(), TwixSettingsScreen {
    companion object {
        private const val TAG_FROM_MY_PRODUCTS = "fromMyProducts"

        /**
         * The caller's type is recorded when the intent is built: the flag is true only when
         * context is a ProductsActivity. A launch from any other context stores false, so the
         * close button shows and the exit slides vertically.
         */
        fun intentFor(context: Context, systemId: UUID): Intent {
            return Intent(context, TwixSettingsActivity::class.java).apply {
                putExtra("system_id", systemId)
                putExtra(TAG_FROM_MY_PRODUCTS, context is ProductsActivity)
            }
        }
    }

    private lateinit var binding: ActivityTwixSettingsBinding

    @Inject
    lateinit var presenter: TwixSettingsPresenter

    /**
     * Lazy, so the extra is read on first use in onCreate, when intent is available. It falls back
     * to false if the extra is absent.
     */
    private val fromMyProducts: Boolean by lazy {
        intent.getBooleanExtra(TAG_FROM_MY_PRODUCTS, false)
    }

    /**
     * Created with the activity; its listener is set in onCreate before any state arrives from the
     * presenter.
     */
    private val adapter = TwixSettingsAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before onStart, because attach there dereferences the lateinit
        // presenter.
        DaggerHolder.getPlayerComponent().inject(this)
        binding = ActivityTwixSettingsBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        binding.actionBack.setOnClickListener { onBackPressed() }
        // Back and close are mutually exclusive by the same flag, and both buttons route to
        // onBackPressed.
        binding.actionBack.visibility = if (fromMyProducts) View.VISIBLE else View.GONE
        binding.actionClose.setOnClickListener { onBackPressed() }
        binding.actionClose.visibility = if (fromMyProducts) View.GONE else View.VISIBLE

        binding.recycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recycler.adapter = adapter
        // Each row callback only delegates to the presenter, which decides which show method below
        // to call.
        adapter.listener = object : TwixSettingsAdapter.Listener {
            override fun onClickRename() {
                presenter.onClickRename()
            }

            override fun onClickSourceSettings() {
                presenter.onClickSourceSettings()
            }

            override fun onClickRoomCorrection() {
                presenter.onClickConfigureRoomCorrection()
            }

            override fun onToggleNightMode(toggled: Boolean) {
                presenter.onToggleNightMode(toggled)
            }

            override fun onToggleMicsMute(toggled: Boolean) {
            }

            override fun onClickChangeTwixOrientation() {
                presenter.onClickTwixOrientation()
            }

            override fun onClickLedSettings() {
                presenter.onClickTwixLedMode()
            }

            override fun onClickProductTips() {
                presenter.onClickTwixProductTips()
            }

            override fun onClickProductInfo() {
                presenter.onClickProductInfo()
            }

            override fun onClickDolbyLicense() {
                presenter.onClickDolbyLicense()
            }

            override fun onClickShutdown() {
                presenter.onClickShutdown()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with detach in onStop, so every return to the foreground re-attaches, for example
        // after coming back from a child screen opened below.
        presenter.attach(this, systemId)
    }

    override fun onStop() {
        super.onStop()
        presenter.detach()
    }

    /**
     * The exit animation is applied after super.onBackPressed starts finishing the activity. It
     * slides horizontally when the screen came from the products list and vertically otherwise,
     * mirroring how each entry point opens it.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (fromMyProducts) {
            slideXOutTransition(this)
        } else {
            slideYOutTransition(this)
        }
    }

    /**
     * The header is formatted with the system name, and the adapter rebuilds its rows from the
     * same state object.
     */
    override fun setState(state: TwixSettingsState) {
        binding.headerTitle.text = getString(R.string.systemSettings_header, state.systemName)
        adapter.setup(state)
    }

    override fun showRenameFlow(systemId: UUID) {
        startActivity(RenameActivity.intentFor(this, systemId))
        // Every forward navigation pairs startActivity with a horizontal slide-in.
        slideXInTransition(this)
    }

    override fun showSourceSettings() {
        // systemId here is the inherited property, not a parameter, unlike showRenameFlow.
        startActivity(SourceSettingsListActivity.intentFor(this, systemId))
        slideXInTransition(this)
    }

    override fun showRoomCorrectionFlow() {
        startActivity(RoomCorrectionActivity.intentFor(this))
        slideXInTransition(this)
    }

    override fun showTwixOrientationSettingScreen(hostId: UUID) {
        startActivity(TwixOrientationSettingActivity.intentFor(this, hostId))
        slideXInTransition(this)
    }

    override fun showTwixLedModeScreen(hostId: UUID) {
        startActivity(LedModeActivity.intentFor(this, hostId))
        slideXInTransition(this)
    }

    override fun showProductInfoScreen(hostId: UUID) {
        startActivity(ProductInfoActivity.intentFor(this, hostId))
        slideXInTransition(this)
    }

    override fun showDolbyLicenseScreen() {
        startActivity(DolbyLicenseActivity.intentFor(this))
        slideXInTransition(this)
    }

    override fun showMicrophoneRequirementDialog() {
        // Dialogs are shown through the support fragment manager rather than as new activities, so
        // no slide transition applies.
        MicsRequiredDialog.show(supportFragmentManager)
    }

    override fun showShutdownDialog() {
        // Unlike the microphone dialog, the shutdown dialog receives the system id.
        ShutdownDialogImp.show(supportFragmentManager, systemId)
    }

    override fun showNightModeFailToast() {
        // Failures are reported with a short toast and the settings list is left unchanged.
        BlazeToast.show(this, R.string.systemControler_nightModeFailed_stereoToast)
    }

    override fun showTwixTipsScreen() {
        startActivity(TwixTipsActivity.intentFor(this))
        slideXInTransition(this)
    }

    override fun showRoomCorrectionAlreadyOngoing() {
        // Shown instead of opening the room correction flow when a calibration is already running.
        BlazeToast.show(this, R.string.twixSettings_roomCorrection_alreadyRunningToast)
    }
}
