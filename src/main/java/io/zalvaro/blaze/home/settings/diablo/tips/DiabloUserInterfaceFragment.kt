/*
 * Shows the user interface tip with a two-sided device picture. The front and rear toggles exclude
 * each other, and each side sets its own image and relabels the same three button text views. The
 * front side is selected on every view creation, and back goes through the activity's back
 * dispatcher.
 */
package io.zalvaro.blaze.home.settings.diablo.tips

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import io.zalvaro.blaze.R
import io.zalvaro.blaze.databinding.FragmentDiabloTipsUserInterfaceBinding

class DiabloUserInterfaceFragment : Fragment() {

    private lateinit var binding: FragmentDiabloTipsUserInterfaceBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDiabloTipsUserInterfaceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets links embedded in the description text respond to taps; without a movement method
        // they render but do nothing.
        binding.description.movementMethod = LinkMovementMethod.getInstance()
        binding.actionBack.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        binding.frontSide.setOnClickListener { selectFrontSide() }
        binding.rearSide.setOnClickListener { selectRearSide() }
        selectFrontSide()
    }

    private fun selectFrontSide() {
        binding.frontSide.isActivated = true
        binding.rearSide.isActivated = false
        binding.picture.setImageResource(R.drawable.device_diablo_tips_user_interface_side_a)
        binding.button1.setText(R.string.diabloTips_productUi_playPauseItem)
        binding.button2.setText(R.string.diabloTips_productUi_volumeUpItem)
        binding.button3.setText(R.string.diabloTips_productUi_volumeDownItem)
    }

    /**
     * Must set all three labels, because the views are shared with the front side and would
     * otherwise keep its text.
     */
    private fun selectRearSide() {
        binding.rearSide.isActivated = true
        binding.frontSide.isActivated = false
        binding.picture.setImageResource(R.drawable.device_diablo_tips_user_interface_side_b)
        binding.button1.setText(R.string.diabloTips_productUi_powerOffItem)
        binding.button2.setText(R.string.diabloTips_productUi_bluetoothItem)
        binding.button3.setText(R.string.diabloTips_productUi_devialetItem)
    }
}
