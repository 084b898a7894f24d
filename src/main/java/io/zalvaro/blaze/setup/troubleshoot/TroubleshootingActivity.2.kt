package io.zalvaro.blaze.setup.troubleshoot

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView

import androidx.fragment.app.Fragment

import io.zalvaro.blaze.R
import io.zalvaro.blaze.utils.ProductIllustrationType

/**
 * Intent extra keys shared by instantiate and onCreate; renaming one side breaks the other.
 */
const val SHOW_DIALOG = "show_dialog"
const val PRE_SELECTED_DEVICE = "pre_selected_device"

class TroubleshootingActivity : ToolbarActivity(R.layout.activity_troubleshooting) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keeps the title in step with whichever fragment is on top after every push or pop.
        supportFragmentManager.addOnBackStackChangedListener {
            title = fragmentTitle(supportFragmentManager.topFragment)
        }

        // Builds the first screen only when no fragment is shown yet, so a state the fragment
        // manager restored does not get a second copy.
        if (supportFragmentManager.topFragment == null) {
            val shouldShowDialog = intent.extras?.getBoolean(SHOW_DIALOG)
            if (shouldShowDialog == true) {
                supportFragmentManager
                    .beginTransaction()
                    .add(SpeakersNeedSetupDialog(), SpeakersNeedSetupDialog::class.simpleName)
                    .commit()
            }

            // valueOf throws on any string that is not an exact constant name, so this must match
            // what instantiate writes with toString().
            val preSelectedDevice = intent.extras?.getString(PRE_SELECTED_DEVICE)?.let {
                TroubleshootDevice.valueOf(it)
            }
            val fragment = if (preSelectedDevice != null) {
                TroubleshootingFragment.instantiate(this, preSelectedDevice)
            } else {
                TroubleshootingSelectorFragment()
            }

            // Not added to the back stack, so back from this first screen leaves the activity.
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.content, fragment, fragment::class.simpleName)
                .commit()
        }
    }

    override fun setupToolbar() {
        super.setupToolbar()
        // Set again once the toolbar exists, since the back stack listener only fires on later
        // changes.
        title = fragmentTitle(supportFragmentManager.topFragment)
    }

    override fun onFragmentInteraction(contentRes: Int) {
    }

    override fun getTitleRes(): Int {
        return R.string.data_unit_title_main
    }

    /**
     * Only the selector has a fixed title; other screens use their toString(), and no fragment
     * gives an empty title.
     */
    override fun fragmentTitle(fragment: Fragment?): CharSequence? {
        return if (fragment is TroubleshootingSelectorFragment) {
            resources.getString(R.string.setup_title_troubleshooting)
        } else {
            fragment?.toString() ?: ""
        }
    }

    /**
     * PAULA and TWIX pass through a setup-mode screen first; the other devices open the
     * troubleshooting screen directly.
     */
    fun setTroubleshootDevice(device: TroubleshootDevice) {
        when (device) {
            TroubleshootDevice.PAULA -> replaceFragment(PaulaEnableSetupModeFragment())
            TroubleshootDevice.TWIX -> replaceFragment(TwixEnableSetupModeFragment())
            else -> replaceFragment(TroubleshootingFragment.instantiate(this, device))
        }
    }

    /**
     * Pops the current screen first, then signals the fix.
     */
    fun goBackToSetup() {
        onBackPressed()
        // Once troubleshooting is completed, let's get back to regular setup, so refresh it.
        TroubleshootingEventBus.notifyFix()
    }

    private fun replaceFragment(fragment: Fragment, addToBackStack: Boolean = true) {
        supportFragmentManager.beginTransaction()
            .apply {
                // Must come before replace, because custom animations only apply to operations
                // added after them.
                setCustomAnimations(
                    R.anim.enter_from_right, R.anim.enter_from_left,
                    R.anim.exit_from_left, R.anim.exit_from_right
                )
            }
            .replace(R.id.content, fragment, fragment::class.simpleName)
            .also {
                if (addToBackStack) {
                    it.addToBackStack(fragment::class.simpleName)
                }
            }
            .commit()
    }

    companion object {
        /**
         * Extras are written only for non-default values; onCreate reads a missing extra as no
         * dialog and no device.
         */
        fun instantiate(context: Context, showDialog: Boolean = false, preSelectedDevice: TroubleshootDevice? = null): Intent {
            return Intent(context, TroubleshootingActivity::class.java).also {
                if (showDialog) {
                    it.putExtra(SHOW_DIALOG, true)
                }
                if (preSelectedDevice != null) {
                    it.putExtra(PRE_SELECTED_DEVICE, preSelectedDevice.toString())
                }
            }
        }
    }
}

/**
 * An exhaustive when, so adding a device will not compile until it has a name.
 */
val TroubleshootDevice.nameRes
    get() = when (this) {
        TroubleshootDevice.PAULA -> R.string.productLine_paula
        TroubleshootDevice.PACO -> R.string.productLine_paco
        TroubleshootDevice.TWIX -> R.string.productLine_twix
        TroubleshootDevice.AEROBASE -> R.string.productLine_aerobase
        TroubleshootDevice.MANOLO -> R.string.productLine_manolo
    }

/**
 * A null id clears the image instead of leaving a previous one in place.
 */
fun ImageView.showProductIllustration(device: TroubleshootDevice, type: ProductIllustrationType) =
    when (val id = device.productIllustration(type)) {
        null -> setImageDrawable(null)
        else -> setImageResource(id)
    }


/**
 * Null means the device has no picture of that type; AEROBASE and MANOLO use one drawable for
 * every type.
 */
fun TroubleshootDevice.productIllustration(illustrationType: ProductIllustrationType) = when (this) {
    TroubleshootDevice.PAULA -> when (illustrationType) {
        ProductIllustrationType.MAIN -> R.drawable.device_paula_white
        ProductIllustrationType.HERO -> R.drawable.device_paula_white_standing
        ProductIllustrationType.BACK -> null
    }
    TroubleshootDevice.PACO -> when (illustrationType) {
        ProductIllustrationType.MAIN -> R.drawable.device_paco_gold_matte
        ProductIllustrationType.HERO -> R.drawable.device_paco_gold_matte_standing
        ProductIllustrationType.BACK -> R.drawable.device_paco_gold_back
    }
    TroubleshootDevice.TWIX -> when (illustrationType) {
        ProductIllustrationType.MAIN -> R.drawable.device_twix
        ProductIllustrationType.HERO -> R.drawable.device_twix
        ProductIllustrationType.BACK -> null
    }
    TroubleshootDevice.AEROBASE -> R.drawable.device_aerobase
    TroubleshootDevice.MANOLO -> R.drawable.device_manolo
}
