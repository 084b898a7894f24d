/*
 * Shows a frameless night mode info dialog and remembers when the user asks not to see it again.
 * The shouldShow method reports whether that opt-out flag is still unset; show does not check the
 * flag itself. Once its view exists, the dialog attaches itself to an injected presenter, reports
 * every dismissal to it, and detaches it on destroy. Both tap paths end in dismiss(), so the
 * presenter hears about the dismissal either way.
 */
package io.zalvaro.blaze.home.controller

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import dagger.hilt.android.AndroidEntryPoint

import io.zalvaro.blaze.R
import io.zalvaro.blaze.databinding.DialogNightModeInfoBinding
import io.zalvaro.blaze.keystore.KeystoreManager

import javax.inject.Inject

@AndroidEntryPoint
class NightModeInfoDialog : DialogFragment(), NightModeInfo {

    @Inject
    lateinit var presenter: NightModeInfoPresenter

    @Inject
    lateinit var sharedPreferences: KeystoreManager

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This must run before super.onCreateDialog, because DialogFragment applies the style
        // while it builds the dialog.
        setStyle(STYLE_NO_FRAME, R.style.Dialog)

        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogNightModeInfoBinding.inflate(inflater, container, false)
        // Returning true consumes touches on the card, so they do not fall through to the
        // dismissing background.
        binding.card.setOnTouchListener { v, event -> true }
        listOf<View>(
            binding.dismissBackground,
            binding.actionDismiss,
        ).forEach {
            it.setOnClickListener { onClickBackground() }
        }
        binding.actionDontShow.setOnClickListener { onClickDontShowAgain() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attach(this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        presenter.onDismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detach()
    }

    private fun onClickBackground() {
        dismiss()
    }

    private fun onClickDontShowAgain() {
        // The flag is stored under TAG_DONT_SHOW. Because shouldShow reads it with a default of
        // false, the dialog counts as showable until this write happens.
        sharedPreferences.saveBoolean(TAG_DONT_SHOW, true)
        dismiss()
    }

    companion object {

        private const val TAG_FRAGMENT = "Io.Dvlt.Blaze.Home.Controller.NightModeInfoDialog"
        private const val TAG_DONT_SHOW = "Io.Dvlt.Blaze.Home.Controller.NightModeInfoDialog.DontShow"

        fun shouldShow(keystoreManager: KeystoreManager): Boolean {
            return !keystoreManager.getBoolean(TAG_DONT_SHOW, false)
        }

        fun show(fm: FragmentManager) {
            // Showing after the state is saved would commit a fragment transaction that throws
            // IllegalStateException.
            if (fm.isStateSaved) {
                return
            }

            // An existing fragment under the same tag stops repeated calls from stacking duplicate
            // dialogs.
            val tag = fm.findFragmentByTag(TAG_FRAGMENT)
            if (tag != null) {
                return
            }

            val dialog = NightModeInfoDialog()
            dialog.show(fm, TAG_FRAGMENT)
        }
    }
}
