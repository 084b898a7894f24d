/*
 * Shows a setup screen whose Next button asks the setup state's manager to configure the device as
 * standalone, while Back is passed to the activity's own back handling. Fade enter and exit
 * transitions are set in onCreate, with overlap turned off so the fade does not run at the same
 * time as the neighbouring screen's transition.
 */
package io.zalvaro.blaze.setup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import butterknife.ButterKnife
import butterknife.OnClick

import io.zalvaro.blaze.R

class ConfigureAerobaseFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        allowEnterTransitionOverlap = false
        allowReturnTransitionOverlap = false
        enterTransition = inflateTransition(R.transition.default_fade)
        exitTransition = inflateTransition(R.transition.default_fade)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_setup_configure_aerobase, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    @OnClick(R.id.action_next)
    fun onClickNext() {
        val setup = getSetupState()
        // If the setup state or its manager is null, the tap does nothing.
        setup?.manager?.configureAsStandalone()
    }

    @OnClick(R.id.action_back)
    fun onClickBack() {
        // Goes through the activity's back handling and does nothing once the fragment is detached
        // and activity is null.
        activity?.onBackPressed()
    }
}
