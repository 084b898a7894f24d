/*
 * Hosts the troubleshooting screens for a device type taken from the launching intent, swapping
 * fragments in the container view. onCreate reads the type and, for DIABLO, shows the diagnostic
 * fragment as the first screen. The fragments then call the public display methods to move on to
 * the instruction screen or to setup. Build the launch intent with intentFor so the extra key
 * matches.
 */
package io.zalvaro.blaze.setup.ipcontrol.troubleshoot

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import io.zalvaro.blaze.R
import io.zalvaro.blaze.base.VolumeActivity
import io.zalvaro.blaze.databinding.ActivityIpcTroubleshootBinding
import io.zalvaro.blaze.setup.common.DeviceType
import io.zalvaro.blaze.setup.ipcontrol.IPCSetupActivity
import io.zalvaro.blaze.setup.ipcontrol.troubleshoot.diablo.DiabloDiagnosticFragment
import io.zalvaro.blaze.setup.ipcontrol.troubleshoot.diablo.DiabloSetupInstructionFragment
import io.zalvaro.blaze.utils.transition.slideXInTransition
import io.zalvaro.blaze.utils.transition.slideXOutTransition

class IPCTroubleshootingActivity : VolumeActivity() {

    private lateinit var deviceType: DeviceType

    private fun getCurrentFragment(): Fragment? {
        val fragmentManager = supportFragmentManager
        // Running pending transactions first lets the lookup see a fragment that was just
        // committed, so the duplicate checks hold after rapid taps.
        fragmentManager.executePendingTransactions()
        return fragmentManager.findFragmentById(R.id.container)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityIpcTroubleshootBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The cast fails when the extra is absent, which intentFor prevents.
        deviceType = intent.getSerializableExtra(DEVICE_TYPE_EXTRA) as DeviceType
        setUpView()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        slideXOutTransition()
    }

    private fun displayDiabloDiagnosticScreen() {
        // This replace adds no back stack entry, so this screen is the root and back from it
        // leaves the activity.
        if (getCurrentFragment() is DiabloDiagnosticFragment) return
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, DiabloDiagnosticFragment())
            .commitAllowingStateLoss()
    }

    fun displayDiabloSetupInstructionScreen() {
        if (getCurrentFragment() is DiabloSetupInstructionFragment) return
        // The back stack entry makes back return to the diagnostic screen.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, DiabloSetupInstructionFragment())
            .addToBackStack("DiabloSetupInstructionFragment")
            .commitAllowingStateLoss()
    }

    fun displayIpcSetUp() {
        val intent = Intent(this, IPCSetupActivity::class.java)
        intent.putExtra(DEVICE_TYPE_EXTRA, deviceType)
        startActivity(intent)
        slideXInTransition()
        // Calling finish removes this activity, so back from setup does not return to
        // troubleshooting.
        finish()
    }

    private fun setUpView() {
        // Only Diablo devices have a troubleshooting flow
        when (deviceType) {
            DeviceType.DIABLO -> displayDiabloDiagnosticScreen()
            else -> {}
        }
    }

    companion object {
        private const val DEVICE_TYPE_EXTRA = "device_type"

        @JvmStatic
        fun intentFor(context: Context, deviceType: DeviceType): Intent {
            val intent = Intent(context, IPCTroubleshootingActivity::class.java)
            intent.putExtra(DEVICE_TYPE_EXTRA, deviceType)
            return intent
        }
    }
}
