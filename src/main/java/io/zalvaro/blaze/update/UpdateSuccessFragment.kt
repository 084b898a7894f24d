/*
 * Shows the card that ends a finished update. Pressing its done button asks the injected presenter
 * to end the flow, after which the dialog closes. Hilt fills the presenter when the fragment
 * attaches, which is before onCreate. The binding is assigned in onCreateView before onViewCreated
 * reads it.
 */
package io.zalvaro.blaze.update

import android.os.Bundle
import android.transition.Fade
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import dagger.hilt.android.AndroidEntryPoint

import io.zalvaro.blaze.databinding.FragmentUpdateSuccessBinding

import javax.inject.Inject

@AndroidEntryPoint
class UpdateSuccessFragment : Hilt_UpdateSuccessFragment() {

    private lateinit var binding: FragmentUpdateSuccessBinding

    @Inject
    lateinit var presenter: UpdateSuccessPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enterTransition = Fade()
        exitTransition = Fade()

        // As on the other update cards, the fades run one after the other rather than crossing.
        allowEnterTransitionOverlap = false
        allowReturnTransitionOverlap = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUpdateSuccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.actionDone.setOnClickListener {
            presenter.onClickDone()
        }
    }
}
