/*
 * An abstract base for a screen where a device name is typed in. It inflates the binding, wires
 * the back, next and clear buttons, and attaches one listener to the text field. Each edit goes
 * out through onNameChanged. The subclass is expected to answer by calling setState, whose
 * NameStatus decides canSubmit, the error text and whether the next button is enabled. The
 * keyboard action submits only while canSubmit is true. The binding exists only after
 * onCreateView, so setState must not be called before it.
 */
package io.zalvaro.blaze.common.flow.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment

import io.zalvaro.blaze.databinding.FragmentDeviceNameSelectionBinding
import io.zalvaro.blaze.utils.KeyboardHelper

abstract class DeviceNameSelectionFragment: Fragment() {

    /**
     * Assigned only in onCreateView, so any access before that throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var binding: FragmentDeviceNameSelectionBinding
        private set

    protected val textFieldValue: String
        get() = binding.fieldDeviceName.text.toString()

    /**
     * Mirrors the latest NameStatus passed to setState and starts false, so keyboard submission
     * stays blocked until a valid status arrives.
     */
    protected var canSubmit = false
        private set

    data class State(
        val name: String,
        @DrawableRes val productIllustrationRes: Int?,
        val currentNameStatus: NameStatus
    )

    sealed class NameStatus {
        object NameValid: NameStatus()
        data class NameInvalid(val error: String): NameStatus()
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDeviceNameSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionBack.setOnClickListener { onClickBack() }
        binding.actionNext.setOnClickListener { onClickNext() }
        binding.actionClearField.setOnClickListener { onClickClearNameField() }
        val listener = TextFieldListener()
        binding.fieldDeviceName.addTextChangedListener(listener)
        binding.fieldDeviceName.setOnEditorActionListener(listener)
    }

    fun setState(state: State) {
        // A null resource leaves the currently shown image unchanged.
        state.productIllustrationRes?.also {
            binding.deviceIcon.setImageResource(it)
        }
        // Text is replaced only when it differs, because setText fires afterTextChanged and so
        // onNameChanged. Without this check, a subclass that calls setState from onNameChanged
        // would keep rewriting the field.
        binding.fieldDeviceName.takeIf {
            it.text.toString() != state.name
        }?.setText(state.name)

        when (val status = state.currentNameStatus) {
            is NameStatus.NameValid -> {
                canSubmit = true
                binding.fieldError.text = ""
                binding.actionNext.isEnabled = true
            }

            is NameStatus.NameInvalid -> {
                canSubmit = false
                binding.fieldError.text = status.error
                binding.actionNext.isEnabled = false
            }
        }
    }

    private fun onClickClearNameField() {
        // Clearing also fires afterTextChanged, so the subclass sees onNameChanged("").
        binding.fieldDeviceName.setText("")
        binding.fieldDeviceName.requestFocus()
        KeyboardHelper.showSoftKeyboard(binding.fieldDeviceName.context, binding.fieldDeviceName)
    }

    /**
     * Called when the user clicks the back button
     */
    abstract fun onClickBack()

    /**
     * Called when the user clicks the next button
     */
    abstract fun onClickNext()
    /**
     * No-op by default. Override it to validate the name and push the result back through
     * setState.
     */
    protected open fun onNameChanged(name: String) {}

    private inner class TextFieldListener: TextWatcher, TextView.OnEditorActionListener {
        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {  }

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) { }

        override fun afterTextChanged(text: Editable?) {
            onNameChanged(text.toString())
        }

        /**
         * Returns true for every actionId, which consumes every editor action, while onClickNext
         * runs only when canSubmit is true.
         */
        override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            KeyboardHelper.hideSoftKeyboard(binding.fieldDeviceName.context, binding.fieldDeviceName)
            if (canSubmit) {
                onClickNext()
            }
            return true
        }
    }
}
