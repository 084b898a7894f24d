/*
 * Runs an abstract setup screen where the user types a name for a system or picks one from a list
 * of suggestion buttons. Every text change goes through TextFieldListener, which updates button
 * highlights, submit enablement, the clear button and the length error. Subclasses decide which
 * names are usable through canUseSystemName and receive accepted names in onSubmit. onCreate must
 * inject topologyManager and onCreateView must bind the views before onViewCreated reads either of
 * them.
 */
package io.zalvaro.blaze.setup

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
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.fragment.app.Fragment

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import io.zalvaro.blaze.R
import io.zalvaro.blaze.dagger.DaggerHolder
import io.zalvaro.blaze.topology.BlazeTopologyManager
import io.zalvaro.blaze.utils.BlazeToast
import io.zalvaro.blaze.utils.KeyboardHelper
import io.zalvaro.tellmemore.LogTag

import javax.inject.Inject

abstract class SystemNamingFragment : Fragment() {

    companion object { private val TAG = LogTag.newTag<SystemNamingFragment>() }

    @Inject
    lateinit var topologyManager: BlazeTopologyManager

    private val textFieldListener = TextFieldListener()
    /**
     * This is read lazily from resources on first use, so it must not be touched before the
     * fragment is attached.
     */
    private val characterLimit: Int by lazy {
        resources.getInteger(R.integer.room_name_character_limit)
    }
    /**
     * This is the prefilled text, with the cursor placed at its end.
     */
    open val defaultSuggestion: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerHolder.getAppComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_setup_system_naming, container, false).also {
            ButterKnife.bind(this, it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupChoiceList()

        fieldErrorView.text =
            requireContext().getString(R.string.setup_defineRoom_textFieldError, characterLimit)

        // The listener is attached before setText so that the prefilled text runs through
        // onTextChanged and sets the initial state of the buttons and field.
        fieldView.addTextChangedListener(textFieldListener)
        fieldView.setOnEditorActionListener(textFieldListener)
        fieldView.setText(defaultSuggestion)
        fieldView.setSelection(defaultSuggestion.length)
    }

    @OnClick(R.id.action_next)
    fun onClickNext() {

        // The name is trimmed before the length check. With a limit of 20, "  Kitchen  " becomes
        // "Kitchen" (7 characters) and is kept. Blank or over-long input becomes null, and then
        // nothing happens and no message is shown.
        val systemName = fieldView.text
            .toString()
            .trim()
            .takeIf { it.length in (1..characterLimit) }

        if (systemName != null) {
            // An in-range name that the subclass rejects shows the rename-error toast instead of
            // being submitted.
            if (!canUseSystemName(systemName)) {
                BlazeToast.show(requireActivity(), R.string.systemSettings_renameError_toast)
            } else {
                onSubmit(systemName)
            }
        }
    }

    @OnClick(R.id.action_clear_field)
    fun onClickClearField() {
        fieldView.text.clear()
        fieldView.requestFocus()
        val imm = fieldView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(fieldView, 1)
    }

    @OnClick(R.id.action_back)
    fun onBackClicked() {
        onGoBack()
    }

    private fun setupChoiceList() {
        // Each suggestion is an inflated Button. isSelected marks usable names, and the compound
        // drawables are removed when no stereo indicator is wanted. Clicking copies the name into
        // the field only if it is usable, but onClickRoomName is called either way.
        fun invokeButton(roomName: String, isEnabled: Boolean, showStereoIndicator: Boolean): View {
            return LayoutInflater.from(requireContext())
                .inflate(R.layout.item_setup_room_suggestion, suggestionsView, false)
                .apply {
                    this as Button
                    text = roomName
                    isSelected = isEnabled
                    if (!showStereoIndicator) {
                        setCompoundDrawables(null, null, null, null)
                    }
                    setOnClickListener {
                        if (isEnabled) {
                            fieldView.setText(text)
                            fieldView.setSelection(text.length)
                        }
                        onClickRoomName(roomName)
                    }
                }
        }

        // Existing systems are sorted by ascending renderer count, and their names become the
        // first buttons, each keeping the indicator drawable.
        val systems = topologyManager.systems.values.sortedBy { it.rendererIds().size }

        systems
            .map {
                it.name()
            }
            .map { invokeButton(it, canUseSystemName(it), true) }
            .forEach {
                suggestionsView.addView(it)
            }

        // A stock suggestion is dropped when it equals an existing system name after trimming, so
        // no name appears twice. The stock suggestions that remain have no indicator.
        resources.getStringArray(R.array.room_suggestions)
            .filter {
                systems.none { system -> matches(system.name(), it) }
            }
            .map { invokeButton(it, canUseSystemName(it), false) }
            .forEach {
                suggestionsView.addView(it)
            }
    }

    fun setBackVisibility(visibility: Boolean) {
        // GONE also removes the space the back view takes in the layout.
        backView.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    fun setTitle(title: String) {
        titleView.text = title
    }

    fun setTitle(@StringRes titleRes: Int) {
        titleView.setText(titleRes)
    }

    fun setSubtitle(subtitle: String) {
        subtitleView.text = subtitle
    }

    fun setSubtitle(@StringRes subtitleRes: Int) {
        subtitleView.setText(subtitleRes)
    }

    fun setAction(@StringRes actionRes: Int) {
        submitView.setText(actionRes)
    }

    fun setAction(action: String) {
        submitView.text = action
    }

    /**
     * This receives a trimmed, non-empty name that fits the limit and passed canUseSystemName.
     */
    abstract fun onSubmit(name: String)

    open fun onClickRoomName(name: String) {
        if (!canUseSystemName(name)) {
            BlazeToast.show(requireActivity(), R.string.setup_defineRoom_incompatibleSpeakerErrorToast)
        }
    }

    open fun onGoBack() {
        // No op
    }

    protected fun matches(thisName: String?, otherName: String?): Boolean {
        // Both names must be non-null and equal after trimming, and the comparison is
        // case-sensitive. " Den" matches "Den", and null never matches anything.
        return thisName?.trim() != null && otherName?.trim() != null && thisName.trim() == otherName.trim()
    }

    /**
     * By default every name is rejected, so submit stays disabled and every suggestion is
     * unselected until a subclass overrides this.
     */
    open fun canUseSystemName(name: String): Boolean {
        return false
    }

    @BindView(R.id.constraint_layout)
    lateinit var constraintLayout: ConstraintLayout

    @BindView(R.id.subtitle)
    lateinit var subtitleView: TextView

    @BindView(R.id.title)
    lateinit var titleView: TextView

    @BindView(R.id.suggestions)
    lateinit var suggestionsView: ViewGroup

    @BindView(R.id.action_back)
    lateinit var backView: View

    @BindView(R.id.character_limit_error)
    lateinit var fieldErrorView: TextView

    @BindView(R.id.field_room_name)
    lateinit var fieldView: EditText

    @BindView(R.id.action_clear_field)
    lateinit var clearFieldView: ImageButton

    @BindView(R.id.action_next)
    lateinit var submitView: Button

    private inner class TextFieldListener : TextWatcher, TextView.OnEditorActionListener {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Null text is treated as empty.
            val fieldText = s?.toString()?.trim() ?: ""
            suggestionsView.children.forEach {
                (it as? Button)?.also { button ->
                    button.isActivated = matches(button.text.toString(), fieldText)
                }
            }
            // These are the same conditions onClickNext checks, so an enabled button always leads
            // to onSubmit.
            submitView.isEnabled =
                canUseSystemName(fieldText) && fieldText.length <= characterLimit && fieldText.isNotEmpty()
            clearFieldView.visibility = if (fieldText.isNotEmpty()) View.VISIBLE else View.INVISIBLE
            // The error appears only when the text is over the limit; empty text shows no error.
            fieldErrorView.visibility = if (fieldText.length <= characterLimit) View.INVISIBLE else View.VISIBLE

            // This runs on every keystroke, so the default onClickRoomName shows the incompatible
            // toast on each change while the name is unusable.
            onClickRoomName(fieldText)
        }

        override fun afterTextChanged(s: Editable?) {
        }

        /**
         * Any editor action, whatever its actionId, hides the keyboard and attempts a submit.
         * Returning true consumes the event.
         */
        override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            KeyboardHelper.hideSoftKeyboard(fieldView.context, fieldView)
            onClickNext()
            return true
        }
    }
}
