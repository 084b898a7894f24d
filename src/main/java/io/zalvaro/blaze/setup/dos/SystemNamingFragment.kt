/*
 * Provides an abstract naming screen for a system, which subclasses complete by overriding
 * onSubmit, canUseSystemName and the click hooks. When the view is created, it lists the names of
 * the configured systems as buttons, then the resource suggestions that don't match those names,
 * then prefills the text field. Every text change passes through TextFieldListener, which
 * refreshes the button highlights, Next, the clear button and the length error. Next and the
 * keyboard action both pass the trimmed name through onClickNext, which calls onSubmit only if the
 * name is within the length limit and allowed.
 */
package io.zalvaro.blaze.setup.dos

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.view.children
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.R
import io.zalvaro.blaze.databinding.FragmentSetupSystemNamingBinding
import io.zalvaro.blaze.utils.BlazeToast
import io.zalvaro.blaze.utils.KeyboardHelper
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.tellmemore.LogTag
import javax.inject.Inject

@AndroidEntryPoint
abstract class SystemNamingFragment : Hilt_SystemNamingFragment() {
    companion object {
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Setup.SystemNamingFragment")
    }

    @Inject
    lateinit var topologyManager: TopologyManager

    private var _binding: FragmentSetupSystemNamingBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    protected val binding get() = _binding!!

    private val textFieldListener = TextFieldListener()

    /**
     * Read lazily from resources, so it is first used only after the fragment is attached.
     */
    private val characterLimit by lazy {
        resources.getInteger(R.integer.room_name_character_limit)
    }

    /**
     * Prefilled into the field; the empty default leaves the field blank.
     */
    open val defaultSuggestion = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSetupSystemNamingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.actionNext.setOnClickListener { onClickNext() }
        binding.actionClearField.setOnClickListener { onClickClearField() }
        binding.actionBack.setOnClickListener { onGoBack() }

        // The buttons must exist before the listener runs, because onTextChanged updates their
        // activated state.
        setupChoiceList()

        binding.characterLimitError.text = requireContext().getString(
            R.string.setup_defineRoom_textFieldError,
            characterLimit,
        )

        // The listener is attached before setText, so setting the default text fires onTextChanged
        // and sets the initial state of Next, the clear button and the error.
        binding.fieldRoomName.addTextChangedListener(textFieldListener)
        binding.fieldRoomName.setOnEditorActionListener(textFieldListener)
        binding.fieldRoomName.setText(defaultSuggestion)
        binding.fieldRoomName.setSelection(defaultSuggestion.length)
    }

    /**
     * Compares trimmed text, so " Kitchen" matches "Kitchen ". If either side is null the result
     * is false.
     */
    protected infix fun String?.matches(otherName: String?): Boolean = when {
        this == null || otherName == null -> false
        else -> trim() == otherName.trim()
    }

    abstract fun onSubmit(name: String)
    open fun onGoBack() {}
    /**
     * Called for each button click and also on every text change. By default it shows a toast when
     * the name is not allowed.
     */
    open fun onClickRoomName(name: String) {
        if (!canUseSystemName(name)) {
            BlazeToast.show(requireActivity(), R.string.setup_defineRoom_incompatibleSpeakerErrorToast)
        }
    }

    private fun onClickNext() {
        // Gives null for a blank field or a name longer than the limit. With a limit of 20, a
        // 25-character name gives null, so nothing happens.
        val name = binding.fieldRoomName.text.toString().trim().takeIf { it.length in 1..characterLimit }
        if (name != null) {
            if (!canUseSystemName(name)) {
                BlazeToast.show(requireActivity(), R.string.systemSettings_renameError_toast)
            } else {
                onSubmit(name)
            }
        }
    }

    private fun onClickClearField() {
        binding.fieldRoomName.text?.clear()
        binding.fieldRoomName.requestFocus()
        val imm = binding.fieldRoomName.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.fieldRoomName, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun setupChoiceList() {
        // fillField marks the button as selected and lets a click copy its name into the field.
        // Passing activate = false removes the button's compound drawables.
        fun makeButton(
            name: String,
            fillField: Boolean,
            activate: Boolean,
        ): View =
            LayoutInflater.from(requireContext())
                .inflate(R.layout.item_setup_room_suggestion, binding.suggestions, false)
                .let { it as Button }
                .also { button ->
                    button.text = name
                    button.isSelected = fillField
                    if (!activate) {
                        button.setCompoundDrawables(null, null, null, null)
                    }
                    button.setOnClickListener {
                        if (fillField) {
                            // Setting the text fires onTextChanged again, so the highlights and
                            // Next refresh, and the cursor then moves to the end.
                            binding.fieldRoomName.setText(button.text)
                            binding.fieldRoomName.setSelection(button.text.length)
                        }
                        onClickRoomName(name)
                    }
                }

        // Configured systems are ordered by ascending device count, and their names are listed
        // first.
        val usedNames = topologyManager.configuredSystems.values
            .sortedBy { it.devices.size }
            .map { it.name }

        usedNames
            .map { makeButton(it, fillField = canUseSystemName(it), activate = true) }
            .forEach {
                binding.suggestions.addView(it)
            }

        // A resource suggestion is dropped when it matches an existing system name after trimming,
        // so no name appears twice.
        resources.getStringArray(R.array.room_suggestions)
            .filter { suggested -> usedNames.none { it.matches(suggested) } }
            .map { makeButton(it, fillField = canUseSystemName(it), activate = false) }
            .forEach {
                binding.suggestions.addView(it)
            }
    }

    /**
     * Returns false unless overridden. In that case Next never enables, and no button is selected
     * or fills the field.
     */
    open fun canUseSystemName(name: String): Boolean = false

    /**
     * This and the setters below write to the binding, so they work only while the view exists.
     */
    fun setBackVisibility(visibility: Boolean) {
        binding.actionBack.isVisible = visibility
    }

    fun setTitle(@StringRes titleRes: Int) {
        binding.title.setText(titleRes)
    }

    fun setTitle(title: String) {
        binding.title.text = title
    }

    fun setSubtitle(@StringRes subtitleRes: Int) {
        binding.subtitle.setText(subtitleRes)
    }

    fun setSubtitle(subtitle: String) {
        binding.subtitle.text = subtitle
    }

    fun setAction(@StringRes actionRes: Int) {
        binding.actionNext.setText(actionRes)
    }

    fun setAction(action: String) {
        binding.actionNext.text = action
    }

    private inner class TextFieldListener : TextWatcher, TextView.OnEditorActionListener {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val name = s?.toString()?.trim() ?: ""

            // Only the button whose text matches the trimmed input is marked activated.
            binding.suggestions.children.forEach { view ->
                (view as? Button)?.let { button ->
                    button.isActivated = button.text.toString() matches name
                }
            }
            // Next needs an allowed, non-empty name of at most characterLimit characters, the same
            // check onClickNext makes.
            binding.actionNext.isEnabled = canUseSystemName(name) && (name.length <= characterLimit) && name.isNotEmpty()
            binding.actionClearField.isInvisible = !name.isNotEmpty()
            // The error becomes visible once the trimmed name exceeds the limit.
            binding.characterLimitError.isInvisible = name.length <= characterLimit
            onClickRoomName(name)
        }

        override fun afterTextChanged(s: Editable?) {
        }

        override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            KeyboardHelper.hideSoftKeyboard(binding.fieldRoomName.context, binding.fieldRoomName)
            // Returning true consumes the editor action after the keyboard is hidden and the same
            // path as Next has run.
            onClickNext()
            return true
        }
    }
}
