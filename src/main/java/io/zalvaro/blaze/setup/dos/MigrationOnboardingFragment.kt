/*
 * First migration screen, where the user confirms or backs out. Confirming moves forward to
 * DeviceMigrationFragment, and going back goes through setupActivity. The fragment's own back
 * callback and the on-screen back button both go through the activity's back dispatcher, so they
 * behave the same.
 */
package io.zalvaro.blaze.setup.dos

import android.os.Bundle
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.addCallback
import androidx.fragment.app.Fragment

import io.zalvaro.blaze.R
import io.zalvaro.blaze.databinding.FragmentMigrationOnboardingBinding

class MigrationOnboardingFragment : Fragment() {
    private var _binding: FragmentMigrationOnboardingBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        allowEnterTransitionOverlap = false
        allowReturnTransitionOverlap = false
        // Enter and return share one transition, and exit and reenter share the other, so going
        // forward and coming back look symmetrical.
        TransitionInflater.from(requireContext()).apply {
            enterTransition = inflateTransition(R.transition.migration_onboarding_enter)
            exitTransition = inflateTransition(R.transition.migration_onboarding_exit)
            returnTransition = inflateTransition(R.transition.migration_onboarding_enter)
            reenterTransition = inflateTransition(R.transition.migration_onboarding_exit)
        }
        // Registered with this fragment as lifecycle owner, so it only intercepts back presses
        // while the fragment is started and is removed when the fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this) {
            setupActivity?.onBack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentMigrationOnboardingBinding.inflate(inflater, container, false)
        binding.actionBack.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        binding.actionConfirm.setOnClickListener { onClickConfirm() }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun onClickConfirm() {
        // Added to the back stack so that popping it restores this screen.
        parentFragmentManager.beginTransaction()
            .replace(
                R.id.container,
                DeviceMigrationFragment(),
            )
            .addToBackStack(null)
            .commit()
    }
}
