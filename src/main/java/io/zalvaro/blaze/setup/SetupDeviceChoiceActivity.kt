/*
 * Shows a list of six device types for the user to pick one, then opens the setup screen that
 * matches the choice. The adapter owns the selection. This activity only turns the set-up button
 * on or off from it. On click, DIABLO is sent to IPCSetupActivity and every other type to
 * SetupActivity.
 */
package io.zalvaro.blaze.setup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import io.zalvaro.blaze.base.VolumeActivity
import io.zalvaro.blaze.databinding.ActivitySetupDeviceChoiceBinding
import io.zalvaro.blaze.setup.common.DeviceType
import io.zalvaro.blaze.setup.common.DeviceTypeAdapter
import io.zalvaro.blaze.setup.dos.SetupActivity
import io.zalvaro.blaze.setup.ipcontrol.IPCSetupActivity
import io.zalvaro.blaze.utils.transition.slideXInTransition
import io.zalvaro.myfavoritethings.product.ProductType

class SetupDeviceChoiceActivity : VolumeActivity() {

    private lateinit var binding: ActivitySetupDeviceChoiceBinding

    /**
     * The list order sets the display order on screen, which is not the enum's declaration order.
     * The adapter's positions index into this list.
     */
    private val adapter by lazy {
        DeviceTypeAdapter(
            listOf(
                DeviceType.PACO,
                DeviceType.PAULA,
                DeviceType.TWIX,
                DeviceType.DIABLO,
                DeviceType.AEROBASE,
                DeviceType.MANOLO,
            ),
            ::onDeviceClick,
        )
    }

    companion object {
        @JvmStatic
        fun intentFor(context: Context): Intent {
            return Intent(context, SetupDeviceChoiceActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySetupDeviceChoiceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = adapter

        binding.actionSetUp.setOnClickListener { onSetUpClick() }
    }

    override fun onResume() {
        super.onResume()
        // Re-reads the adapter's selection on every resume. With no row chosen, selectedItem stays
        // -1, the lookup gives null and the button stays disabled.
        binding.actionSetUp.isEnabled = adapter.selectedDeviceType != null
    }

    private fun onDeviceClick() {
        binding.actionSetUp.isEnabled = true
    }

    private fun onSetUpClick() {
        // Guards against a click with nothing selected.
        val type = adapter.selectedDeviceType ?: return

        if (type == DeviceType.DIABLO) {
            startActivity(IPCSetupActivity.intentFor(this, ProductType.Family.Diablo))
            slideXInTransition(this)
            return
        }

        // The chosen type is not passed on here, so all non-DIABLO choices open the same flow with
        // null and false arguments.
        startActivity(SetupActivity.intentFor(this, null, false))
        slideXInTransition(this)
    }
}
