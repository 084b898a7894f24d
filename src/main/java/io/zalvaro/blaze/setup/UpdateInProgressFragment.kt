/*
 * Shows a static setup screen while an update runs, with fade transitions and overlap disabled. It
 * has no bound fields or click handlers, and nothing in this class changes the view after
 * inflation.
 */
package io.zalvaro.blaze.setup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import butterknife.ButterKnife

import io.zalvaro.blaze.R
import io.zalvaro.tellmemore.LogTag

class UpdateInProgressFragment : androidx.fragment.app.Fragment() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    allowEnterTransitionOverlap = false
    allowReturnTransitionOverlap = false

    enterTransition = inflateTransition(R.transition.default_fade)
    exitTransition = inflateTransition(R.transition.default_fade)
  }


  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    val view = inflater.inflate(R.layout.fragment_setup_update_in_progress, container, false)
    ButterKnife.bind(this, view)
    return view
  }

  companion object {
    private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Setup.UpdateInProgressFragment")
  }
}
