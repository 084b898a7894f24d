package io.zalvaro.blaze.utils

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import io.zalvaro.blaze.R
import io.zalvaro.blaze.databinding.DialogGenericBinding

/**
 * Base class for generic dialogs.
 */
abstract class GenericDialog : DialogFragment() {

    protected lateinit var binding: DialogGenericBinding

    /**
     * Do not override.
     */
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // setStyle runs before super.onCreateDialog so the frameless style and theme are applied
        // to the dialog that call builds.
        setStyle(STYLE_NO_FRAME, R.style.Dialog)
        return super.onCreateDialog(savedInstanceState).apply {
            // The window dim is zeroed. If the dialog has no window yet, this call is skipped.
            window?.setDimAmount(0F)
            // Returning false from onKeyEvent leaves the key to the dialog's default handling.
            setOnKeyListener { _, keyCode, event -> onKeyEvent(keyCode, event) }
        }
    }

    /**
     * Do not override.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogGenericBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A background tap dismisses only while isCancelable is true, so non-cancelable dialogs
        // stay open.
        binding.dismissBackground.setOnClickListener {
            if (isCancelable) {
                dismiss()
            }
        }
    }

    /**
     * Override this method to observe key events dispatched on the Dialog.
     *
     * @param keyCode Please see the definition of keyCodes in [KeyEvent]
     * @param keyEvent The event
     * @return True to consume the event, false otherwise
     */
    protected open fun onKeyEvent(keyCode: Int, keyEvent: KeyEvent): Boolean {
        return false
    }
}
