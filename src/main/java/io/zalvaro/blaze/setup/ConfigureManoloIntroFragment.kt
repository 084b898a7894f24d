/*
 * Intro card shown before the input choice. It shows an Ethernet indicator only when the current
 * device in the shared setup state reports Ethernet use. Its next action replaces the card
 * container with ConfigureManoloFragment and adds the step to the back stack, so back returns to
 * this card.
 */
package io.zalvaro.blaze.setup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.google.android.material.floatingactionbutton.FloatingActionButton

import io.zalvaro.blaze.R

class ConfigureManoloIntroFragment : Fragment() {

    @BindView(R.id.ethernet_indicator)
    lateinit var ethernetIndicatorView: FloatingActionButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        allowEnterTransitionOverlap = false
        allowReturnTransitionOverlap = false
        enterTransition = inflateTransition(R.transition.default_fade)
        exitTransition = inflateTransition(R.transition.default_fade)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_setup_configure_manolo, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing setup state or a missing current device both count as not using Ethernet.
        val state = setupState
        val device = state?.manager?.currentDevice()
        val usesEthernet =
            if (state != null && device != null) device.usesEthernet() else false

        // GONE rather than INVISIBLE, so the hidden indicator takes no space in the layout.
        ethernetIndicatorView.visibility = if(usesEthernet) View.VISIBLE else View.GONE
    }

    @OnClick(2131361901)
    fun onClickNext() {
        // Adding to the back stack lets the input selection screen's back action pop back to this
        // card.
        requireFragmentManager()
            .beginTransaction()
            .replace(R.id.card, ConfigureManoloFragment())
            .addToBackStack(null)
            .commit()
    }

    @OnClick(2131361853)
    fun onClickBack() {
        // The activity is null when the fragment is detached, and then the tap is ignored.
        activity?.onBackPressed()
    }
}
