/*
 * Presents the migration intro screen with its own inflated transitions and two click handlers
 * bound through ButterKnife. Confirm replaces whatever sits in R.id.container with
 * DeviceMigrationFragment and records the step on the back stack, so pressing back from there
 * returns to this screen.
 */
package io.zalvaro.blaze.setup

import android.os.Bundle
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import io.zalvaro.blaze.R

/**
 * Intro screen for the migration. Confirm opens DeviceMigrationFragment and Back goes back.
 */
class MigrationOnboardingFragment : Fragment() {
    @BindView(R.id.root)
    lateinit var rootLayout: FrameLayout

    @BindView(R.id.content)
    lateinit var contentLayout: ViewGroup

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        allowEnterTransitionOverlap = false
        allowReturnTransitionOverlap = false

        // The enter resource serves both entering and returning, and the exit resource serves both
        // leaving and reentering. As a result, the same animation plays whether the screen arrives
        // fresh or is popped back to.
        val inflater = TransitionInflater.from(requireContext())
        enterTransition = inflater.inflateTransition(R.transition.migration_onboarding_enter)
        exitTransition = inflater.inflateTransition(R.transition.migration_onboarding_exit)
        returnTransition = inflater.inflateTransition(R.transition.migration_onboarding_enter)
        reenterTransition = inflater.inflateTransition(R.transition.migration_onboarding_exit)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_migration_onboarding, container, false)
        // The bind call must follow inflation and come before any bound field or click handler is
        // used.
        ButterKnife.bind(this, view)

        return view
    }

    @OnClick(R.id.action_back)
    fun onClickBack() {
        // Back behaves like the system back key.
        activity?.onBackPressed()
    }

    @OnClick(R.id.action_confirm)
    fun onClickConfirm() {
        // fragmentManager is null once the fragment is detached, so a click at that point does
        // nothing. addToBackStack(null) is what lets back undo this replace.
        fragmentManager
                ?.beginTransaction()
                ?.replace(R.id.container, DeviceMigrationFragment())
                ?.addToBackStack(null)
                ?.commit()
    }
}
