/*
 * Shows the last step of the rename flow: a headline with a check icon, a subtitle naming the
 * renamed system with its illustration, and a finish button. The presenter is injected in
 * onCreate, attached in onStart and detached in onStop, so it can only push state or navigate
 * while the fragment is started. In the shown presenter implementation, attach fills the screen
 * through setState, and a finish click dismisses the rename flow and then calls goToSelector.
 */
package io.zalvaro.blaze.home.settings.rename.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.flow.fragment.FlowStepFragment
import io.zalvaro.blaze.common.view.image.NodeIllustration
import io.zalvaro.blaze.dagger.DaggerHolder
import io.zalvaro.blaze.home.selector.PlayerSelectorActivity
import io.zalvaro.blaze.utils.transition.slideXOutTransition
import javax.inject.Inject

class RenameSuccessFragment : FlowStepFragment(), RenameSuccessScreen {
    // region Properties

    @Inject
    lateinit var presenter: RenameSuccessPresenter

    // endregion

    // region Fragment Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inject dependencies
        DaggerHolder.getSystemSettingsComponent().inject(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // Headline, icon and button are fixed, so they are set once here; the subtitle depends
            // on the new name and waits for setState.
            title.setText(R.string.systemSettings_renameSuccess_headline)
            titleIcon.visibility = View.VISIBLE
            titleIcon.setImageResource(R.drawable.ico_check)

            action.setText(R.string.setup_productReadyMono_button)
            action.setOnClickListener {
                presenter.onClickFinish()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Attaching on every start lets the presenter fill in the state again each time the
        // fragment becomes visible.
        presenter.attach(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.detach()
    }

    // endregion

    // region RenameSuccessScreen

    override fun setState(
        name: String,
        nodeIllustration: NodeIllustration,
    ) {
        binding.subtitle.text = getString(R.string.systemSettings_renameSuccess_description, name)
        setNodeIllustration(nodeIllustration)
    }

    override fun goToSelector() {
        // A fragment detached from its activity cannot start activities, so the click does nothing
        // in that case.
        val activity = activity ?: return

        // Go back to selector
        startActivity(PlayerSelectorActivity.intentFor(activity).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        })
        activity.slideXOutTransition()
    }

    // endregion
}
