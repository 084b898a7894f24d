/*
 * Error step shown when renaming fails. It fills the shared flow-step layout with error texts, a
 * warning hint and an illustration pushed by the presenter. The single button goes to the
 * presenter, which can close the host activity.
 */
package io.zalvaro.blaze.home.settings.rename.fragments

import android.os.Bundle
import android.view.View
import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.flow.fragment.FlowStepFragment
import io.zalvaro.blaze.common.view.image.NodeIllustration
import io.zalvaro.blaze.dagger.DaggerHolder
import io.zalvaro.blaze.utils.transition.slideXOutTransition
import javax.inject.Inject

class RenameFailureFragment :
    FlowStepFragment(),
    RenameFailureScreen {

    @Inject
    lateinit var presenter: RenameFailurePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DaggerHolder.getSystemSettingsComponent().inject(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.title.setText(R.string.systemSettings_renameError_headline)
        binding.subtitle.setText(R.string.systemSettings_renameError_description)
        binding.action.setText(R.string.systemSettings_renameError_button)
        // This is the only action; the presenter dismisses the flow and then closes the activity.
        binding.action.setOnClickListener {
            presenter.onClickFinish()
        }
        setHint(R.drawable.ico_warning)
        setIsAnErrorScreen(true)
    }

    override fun onStart() {
        super.onStart()
        // Attaching in onStart and detaching in onStop limits presenter callbacks to the started
        // period.
        presenter.attach(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.detach()
    }

    override fun setState(nodeIllustration: NodeIllustration) {
        setNodeIllustration(nodeIllustration)
    }

    override fun goBackToSystemSettings() {
        // Does nothing when the fragment is no longer attached to an activity.
        activity?.apply {
            finish()
            slideXOutTransition(this)
        }
    }

}
