/*
 * Name-entry step of the rename flow. It injects its presenter, attaches it while started with the
 * current field text, and forwards back, next and text-change events to it. The presenter can
 * close the host activity through dismiss.
 */
package io.zalvaro.blaze.home.settings.rename.fragments

import android.os.Bundle
import io.zalvaro.blaze.common.flow.fragment.DeviceNameSelectionFragment
import io.zalvaro.blaze.dagger.DaggerHolder
import io.zalvaro.blaze.utils.transition.slideXOutTransition
import javax.inject.Inject

class DeviceRenameFragment :
    DeviceNameSelectionFragment(),
    DeviceRenameScreen {

    @Inject
    lateinit var presenter: DeviceRenamePresenter

    private var isFirstLaunch = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DaggerHolder.getSystemSettingsComponent().inject(this)

        // A null saved state means a fresh creation rather than a restore after recreation.
        isFirstLaunch = savedInstanceState == null
    }

    override fun onStart() {
        super.onStart()
        presenter.attach(this, binding.fieldDeviceName.text.toString(),isFirstLaunch)
    }

    override fun onStop() {
        super.onStop()
        presenter.detach()
        // After the first stop, every later restart attaches as not first.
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
        activity?.apply {
            finish()
            slideXOutTransition(this)
        }
    }

}
