/*
 * Runs the IP-control setup flow as one screen whose steps are fragments swapped in a single
 * container. An injected presenter decides which step to show. The presenter is attached in
 * onStart with three values read from the launching intent and detached in onStop, so it only
 * drives the screen while the activity is visible. It calls back through the IPCSetupScreen
 * methods: the display methods replace the fragment, and the other methods start other activities
 * or close this one.
 */
package io.zalvaro.blaze.setup.ipcontrol

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.R
import io.zalvaro.blaze.databinding.ActivityIpcSetUpBinding
import io.zalvaro.blaze.home.controller.PlayerControllerActivity
import io.zalvaro.blaze.home.selector.PlayerSelectorActivity
import io.zalvaro.blaze.setup.dos.LoadingFragment
import io.zalvaro.blaze.setup.dos.PermissionFragment
import io.zalvaro.blaze.setup.ipcontrol.presenter.IPCSetupPresenter
import io.zalvaro.blaze.setup.troubleshoot.SetupTroubleshootActivity
import io.zalvaro.blaze.utils.transition.crossFadeTransition
import io.zalvaro.blaze.utils.transition.slideXInTransition
import io.zalvaro.blaze.utils.transition.slideXOutTransition
import io.zalvaro.myfavoritethings.product.ProductType
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag
import java.util.UUID
import javax.inject.Inject

@AndroidEntryPoint
class IPCSetupActivity : Hilt_IPCSetupActivity(), IPCSetupScreen {

    /**
     * Null when the intent has no family extra, as with the serial-only intentFor, or when the
     * stored value is not a ProductType.Family. It is lazy, so the intent is read once, on first
     * use.
     */
    private val productFamilyToSetup by lazy {
        intent.getSerializableExtra(PRODUCT_FAMILY_EXTRA) as? ProductType.Family
    }
    private val allowLegacyProducts by lazy {
        intent.getBooleanExtra(ALLOW_LEGACY_PRODUCTS_EXTRA, false)
    }
    /**
     * Null unless the activity was started through the serial overload of intentFor.
     */
    private val serial by lazy {
        intent.getStringExtra(SERIAL_EXTRA)
    }

    @Inject
    lateinit var presenter: IPCSetupPresenter

    /**
     * Pending transactions run first so that a replace just committed by display is already found.
     * Otherwise two quick display calls could both see the old fragment and each commit a new
     * instance of the same step.
     */
    private val currentFragment: Fragment?
        get() = supportFragmentManager.run {
            executePendingTransactions()
            findFragmentById(R.id.container)
        }

    private lateinit var binding: ActivityIpcSetUpBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIpcSetUpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Keeps the display awake for as long as this window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // This callback stays enabled, so every back press goes through onBack instead of the
        // default finish.
        onBackPressedDispatcher.addCallback { onBack() }
    }

    override fun onStart() {
        super.onStart()
        // Attached on every start, not only the first, so each return to the foreground attaches
        // again with the same intent values.
        presenter.attach(this, productFamilyToSetup, allowLegacyProducts, serial)
    }

    override fun onStop() {
        super.onStop()
        presenter.detach()
    }

    private fun onBack() {
        // On the permission step, back closes setup with the slide-out animation; on any other
        // step, the presenter decides what back does.
        if (currentFragment is PermissionFragment) {
            finish()
            slideXOutTransition()
        } else {
            presenter.onBackPressed()
        }
    }

    override fun displayPermission() {
        // Each display method returns early when that step is already shown, so repeated presenter
        // calls keep the existing fragment and its state.
        if (currentFragment is PermissionFragment) return
        display(PermissionFragment())
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        DvltLog.i(TAG, "Received a permission change callback for request $requestCode - ${permissions.contentToString()} - ${grantResults.contentToString()}")

        // Every result is forwarded, whatever the request code or grant values; the log line only
        // records them.
        presenter.onPermissionsChanged()
    }

    override fun displayScan() {
        if (currentFragment is LoadingFragment) return
        display(LoadingFragment.newInstance(getString(R.string.setup_LookingForProductLoader), LoadingFragment.Style.DARK))
    }

    override fun displayDeviceSelection() {
        if (currentFragment is IPCDeviceSelectionFragment) return
        display(IPCDeviceSelectionFragment())
    }

    override fun displayDeviceSetup() {
        if (currentFragment is IPCSystemSetupFragment) return
        display(IPCSystemSetupFragment())

    }

    override fun displayTroubleshooting(clearSetupFlowHistory: Boolean) {
        startActivity(SetupTroubleshootActivity.intentFor(this))
        slideXInTransition()
        // When asked, finishAffinity also finishes the activities below this one in the task that
        // share its affinity, so back from troubleshooting does not return into setup.
        if (clearSetupFlowHistory) {
            finishAffinity()
        }
    }

    override fun dismiss() {
        finish()
        slideXOutTransition()
    }

    override fun goToPlayerSelector() {
        startActivity(PlayerSelectorActivity.intentFor(this).apply {
            // CLEAR_TASK only takes effect together with NEW_TASK; combined, they empty the task
            // so the player selector becomes its root.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        })
        crossFadeTransition()
    }

    override fun goToPlayerController(groupId: UUID) {
        // Both intents start together: the selector clears the task and the controller for groupId
        // goes on top, so back from the controller lands on the selector.
        startActivities(
            arrayOf(
                PlayerSelectorActivity.intentFor(this).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                },
                PlayerControllerActivity.intentFor(this, groupId)
            )
        )
        crossFadeTransition()
    }

    /**
     * replace removes whatever was in the container, and nothing is added to the back stack, so
     * back handling stays with onBack and the presenter.
     */
    private fun display(fragment: Fragment) {
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container, fragment)
            .commit()
    }

    companion object {
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Setup.ipcontrol.IPCSetupActivity")
        /**
         * Extra keys shared by the intentFor builders and the lazy reads above; changing one side
         * alone makes the read fall back to its default.
         */
        private const val PRODUCT_FAMILY_EXTRA = "product_family"
        private const val ALLOW_LEGACY_PRODUCTS_EXTRA = "allow_legacy_products"
        private const val SERIAL_EXTRA = "serial"

        /**
         * The serial extra is never set here, so serial reads as null; the family extra is left
         * out when null, so its lazy read also yields null.
         */
        @JvmStatic
        fun intentFor(
            context: Context,
            productFamilyToSetup: ProductType.Family?,
            allowLegacyProducts: Boolean = false
        ): Intent = Intent(context, IPCSetupActivity::class.java)
            .putExtra(ALLOW_LEGACY_PRODUCTS_EXTRA, allowLegacyProducts)
            .apply { if (productFamilyToSetup != null) putExtra(PRODUCT_FAMILY_EXTRA, productFamilyToSetup) }

        /**
         * Sets only the serial, so productFamilyToSetup is null and allowLegacyProducts reads its
         * false default.
         */
        @JvmStatic
        fun intentFor(
            context: Context,
            serial: String
        ): Intent = Intent(context, IPCSetupActivity::class.java)
            .putExtra(SERIAL_EXTRA, serial)
    }
}
