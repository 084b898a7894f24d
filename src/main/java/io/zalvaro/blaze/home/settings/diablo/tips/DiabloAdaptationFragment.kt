/*
 * Shows one of two pictures for the adaptation tip, picked by two toggle views that exclude each
 * other, and wires a back button to the activity's back dispatcher. selectWall and selectRoom each
 * set both toggles' activated state and the image, so exactly one toggle is active after either
 * runs.
 */
package io.zalvaro.blaze.home.settings.diablo.tips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import io.zalvaro.blaze.R
import io.zalvaro.blaze.databinding.FragmentDiabloTipsAdaptationBinding

class DiabloAdaptationFragment : Fragment() {

    private lateinit var binding: FragmentDiabloTipsAdaptationBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDiabloTipsAdaptationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionBack.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        binding.selectRoom.setOnClickListener { selectRoom() }
        binding.selectWall.setOnClickListener { selectWall() }
        // Wall is selected again on every view creation, so a recreated view starts on the wall
        // picture rather than on the last choice made.
        selectWall()
    }

    private fun selectWall() {
        binding.selectWall.isActivated = true
        binding.selectRoom.isActivated = false
        binding.picture.setImageResource(R.drawable.diablo_tips_adaptation_wall)
    }

    private fun selectRoom() {
        binding.selectRoom.isActivated = true
        binding.selectWall.isActivated = false
        binding.picture.setImageResource(R.drawable.diablo_tips_adaptation_room)
    }
}
