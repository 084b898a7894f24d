/*
 * Hosts the system naming step. On each start it hands the presenter the text field's current
 * value and whether this is the first launch. Back, next and name edits are forwarded to the
 * presenter.
 */
package io.zalvaro.blaze.setup.ipcontrol

import android.os.Bundle
import androidx.transition.TransitionInflater
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.R
import io.zalvaro.blaze.setup.ipcontrol.presenter.IPCSystemNamePresenter
import javax.inject.Inject

@AndroidEntryPoint
class IPCSystemNameFragment : Hilt_IPCSystemNameFragment(), IPCSystemNameScreen {

    @Inject lateinit var presenter: IPCSystemNamePresenter

    /**
     * True only for a fresh creation; it is false when restored from saved state and after the
     * first stop.
     */
    private var isFirstLaunch = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isFirstLaunch = savedInstanceState == null
        // A restored fragment uses the reenter transition instead of the first-time enter.
        val enterTransRes = if (!isFirstLaunch) R.transition.setup_device_create_room_reenter
        else R.transition.setup_device_create_room_enter
        with(TransitionInflater.from(requireContext())) {
            allowEnterTransitionOverlap = false
            allowReturnTransitionOverlap = false
            enterTransition = inflateTransition(enterTransRes)
            exitTransition = inflateTransition(R.transition.setup_device_create_room_exit)
            reenterTransition = inflateTransition(R.transition.setup_device_create_room_reenter)
        }
    }

    override fun onStart() {
        super.onStart()
        // The presenter gets the field's current text and the launch flag again at every start,
        // not only the first.
        presenter.attach(this, textFieldValue, isFirstLaunch)
    }

    override fun onStop() {
        super.onStop()
        presenter.detach()
        isFirstLaunch = false
    }

    override fun onClickBack() {
        presenter.onClickBack()
    }

    override fun onClickNext() {
        presenter.onClickNext(textFieldValue)
    }

    override fun onNameChanged(name: String) {
        presenter.onNameFieldChanged(name)
    }

    override fun dismiss() {
        // Goes through the activity's back dispatcher, so the host's back callbacks decide where
        // the flow goes instead of a direct finish.
        activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
