/*
 * Shows the battery-warning step of the update flow and sends the continue and cancel taps to the
 * injected presenter, which decides whether continue is offered. The presenter is attached in
 * onStart and detached in onStop, so its setup call only reaches the fragment while it is started
 * and the binding has been inflated.
 */
package io.zalvaro.blaze.update

import android.os.Bundle
import android.transition.Fade
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isGone

import dagger.hilt.android.AndroidEntryPoint

import io.zalvaro.blaze.databinding.FragmentUpdateBatteryWarningBinding

import javax.inject.Inject

@AndroidEntryPoint
class UpdateBatteryWarningFragment : Hilt_UpdateBatteryWarningFragment(), UpdateBatteryWarningScreen {

    private lateinit var binding: FragmentUpdateBatteryWarningBinding

    @Inject
    lateinit var presenter: UpdateBatteryWarningPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Overlap is disabled, so when UpdateDialog swaps cards the outgoing fragment finishes
        // fading before this one fades in.
        enterTransition = Fade()
        exitTransition = Fade()

        allowEnterTransitionOverlap = false
        allowReturnTransitionOverlap = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUpdateBatteryWarningBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.actionUpdate.setOnClickListener {
            presenter.onClickContinue()
        }
        binding.actionCancel.setOnClickListener {
            presenter.onClickCancel()
        }
    }

    override fun onStart() {
        super.onStart()
        presenter.attach(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.detach()
    }

    override fun setup(canProceedAnyway: Boolean) {
        // Hides the button instead of disabling it. For example, false makes isGone true, which
        // leaves only cancel.
        binding.actionUpdate.isGone = !canProceedAnyway
    }
}
