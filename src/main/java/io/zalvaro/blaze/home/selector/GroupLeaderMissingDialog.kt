/*
 * Shows a frameless notice that a group has no leader, which the user can close by tapping the
 * Dismiss action or the area around the card. The static show() is the only entry point here and
 * guards the request before adding the fragment. The binding is set in onCreateView and then used
 * in onViewCreated, so it is available only once the view exists.
 */
package io.zalvaro.blaze.home.selector

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import io.zalvaro.blaze.R
import io.zalvaro.blaze.databinding.DialogGroupLeaderMissingBinding
import timber.log.Timber

class GroupLeaderMissingDialog : DialogFragment() {

    private lateinit var binding: DialogGroupLeaderMissingBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // setStyle has to run before super.onCreateDialog, because the base class builds the
        // Dialog from the style and theme stored at that moment.
        setStyle(
            STYLE_NO_FRAME,
            R.style.Dialog,
        )
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogGroupLeaderMissingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Consume touches on the card so they don't reach the dismiss background
        binding.card.setOnTouchListener { _, _ -> true }
        // Any tap outside the card lands on this background view and closes the dialog.
        binding.dismissBackground.setOnClickListener { dismiss() }
        binding.actionDismiss.setOnClickListener { dismiss() }
    }

    companion object {
        private const val TAG = "Io.Dvlt.Blaze.Home.Selector.GroupLeaderMissingDialog"

        fun show(fm: FragmentManager) {
            // Adding a fragment after the manager has saved its state would throw, so the request
            // is silently dropped.
            if (fm.isStateSaved) {
                return
            }

            // Only one instance is kept on screen, so repeated warnings from the selector do not
            // stack.
            if (fm.fragments
                    .any { it is GroupLeaderMissingDialog }) {
                return
            }

            Timber.tag(TAG)
                .i("Display requested")

            GroupLeaderMissingDialog()
                .show(fm, null)
        }
    }
}
