/*
 * Shows the screen that confirms a successful update, fading in and out with overlap disabled.
 * After inflation, the ok button's label is replaced by the success string. A click on the
 * action_next view advances the current setup.
 */
package io.zalvaro.blaze.setup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import butterknife.ButterKnife
import butterknife.OnClick

import io.zalvaro.blaze.R
import io.zalvaro.tellmemore.LogTag

class UpdateSuccessFragment : androidx.fragment.app.Fragment() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    allowEnterTransitionOverlap = false
    allowReturnTransitionOverlap = false

    enterTransition = inflateTransition(R.transition.default_fade)
    exitTransition = inflateTransition(R.transition.default_fade)
  }


  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val view = inflater.inflate(R.layout.fragment_setup_update_success, container, false)
    ButterKnife.bind(this, view)
    // Runs after binding; setText overrides whatever text the layout gives the ok button.
    view.findViewById<Button>(R.id.ok).setText(R.string.setup_updateNeeded_successButton)
    return view
  }


  @OnClick(R.id.action_next)
  fun onClickNext() {
    // Safe call: nothing happens when no setup is current.
    currentSetup?.advance()
  }

  companion object {
    private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Setup.UpdateSuccessFragment")
  }
}
