/*
 * Shows the setup screen that reports a failed update. It fades in and out with overlap disabled,
 * so one screen's fade finishes before the other's starts. Its only action, the next button, ends
 * setup through the setup manager.
 */
package io.zalvaro.blaze.setup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import butterknife.ButterKnife
import butterknife.OnClick

import io.zalvaro.blaze.R
import io.zalvaro.tellmemore.LogTag

class UpdateFailedFragment : androidx.fragment.app.Fragment() {


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    allowEnterTransitionOverlap = false
    allowReturnTransitionOverlap = false

    enterTransition = inflateTransition(R.transition.default_fade)
    exitTransition = inflateTransition(R.transition.default_fade)
  }


  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val view = inflater.inflate(R.layout.fragment_setup_update_error, container, false)
    ButterKnife.bind(this, view)
    return view
  }


  @OnClick(R.id.next)
  fun onClickNext() {
    // Safe call: if there is no setup manager, the click does nothing.
    setupManager?.setupDone()
  }


  companion object {
    private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Setup.UpdateFailedFragment")
  }
}
