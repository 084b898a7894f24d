package io.zalvaro.blaze.update

import android.os.Bundle
import android.transition.Fade
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import io.zalvaro.blaze.R

/**
 * A static card shown while the update runs; it has no action, so nothing is injected.
 */
class UpdateProgressFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enterTransition = Fade()
        exitTransition = Fade()

        allowEnterTransitionOverlap = false
        allowReturnTransitionOverlap = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_update_progress, container, false)
}
