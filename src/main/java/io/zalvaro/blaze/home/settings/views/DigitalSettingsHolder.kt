/*
 * Recycler row for one digital input, either left or right, shown as selected or not. A selection
 * switch reveals an autoswitch toggle when on. Callers render a row with one of the setAs methods
 * and react through the two listener properties. Turning the selection switch on locks it, so once
 * chosen the input cannot be unselected from this row. Rows are created only through inflate.
 */
package io.zalvaro.blaze.home.settings.views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import io.zalvaro.blaze.R
import io.zalvaro.blaze.home.settings.accessory.DigitalLeftSettings
import io.zalvaro.blaze.home.settings.accessory.DigitalRightSettings
import io.zalvaro.blaze.utils.recycler.GenericHolder

/**
 * Private so that rows are built only by inflate, with the matching layout.
 */
class DigitalSettingsHolder private constructor(
        itemView: View
) : GenericHolder(itemView) {

    @BindView(R.id.content) lateinit var contentView: View
    @BindView(R.id.title) lateinit var titleView: TextView
    @BindView(R.id.action_toggle_digital) lateinit var actionSelectView: Switch
    @BindView(R.id.action_toggle_autoswitch) lateinit var autoswitchToggleView: Switch

    /**
     * Receives the autoswitch toggle's new checked state after each click.
     */
    var toggleAutoswitchListener: ((Boolean) -> Unit)? = null
    /**
     * Called each time the selection switch becomes checked.
     */
    var selectionListener: (() -> Unit)? = null

    init {
        ButterKnife.bind(this, itemView)
        // Checking disables the switch and fires selectionListener, and unchecking re-enables it.
        // Programmatic isChecked changes in the setAs methods reach this listener too whenever the
        // state actually changes, so switching a row from disabled to enabled also fires
        // selectionListener.
        actionSelectView.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                actionSelectView.isEnabled = false
                selectionListener?.invoke()
            } else {
                actionSelectView.isEnabled = true
            }
        }
    }

    @OnClick(R.id.action_toggle_autoswitch) fun onToggleAutoswitch() {
        // Reads isChecked after the click has already flipped it, so the listener gets the new
        // value.
        toggleAutoswitchListener?.invoke(autoswitchToggleView.isChecked)
    }

    fun setAsDisabledLeft() {
        val resources = itemView.resources
        contentView.visibility = View.GONE
        actionSelectView.isChecked = false
        // Sets enabled explicitly because the listener runs only when the row was checked before.
        actionSelectView.isEnabled = true
        titleView.text = resources.getString(R.string.source_manolo_digital_left)
    }

    fun setAsDisabledRight() {
        val resources = itemView.resources
        contentView.visibility = View.GONE
        actionSelectView.isChecked = false
        actionSelectView.isEnabled = true
        titleView.text = resources.getString(R.string.source_manolo_digital_right)
    }

    fun setAsEnabled(state: DigitalLeftSettings) {
        val resources = itemView.resources
        contentView.visibility = View.VISIBLE
        actionSelectView.isChecked = true
        // Locks the switch even when it was already checked and the listener did not run.
        actionSelectView.isEnabled = false
        titleView.text = resources.getString(R.string.source_manolo_digital_left)
        // The autoswitch toggle can only be used when the input reports it as available. It still
        // shows the enabled flag either way.
        autoswitchToggleView.isEnabled = state.autoSwitchAvailable
        autoswitchToggleView.isChecked = state.autoSwitchEnabled
    }

    fun setAsEnabled(state: DigitalRightSettings) {
        val resources = itemView.resources
        contentView.visibility = View.VISIBLE
        actionSelectView.isChecked = true
        actionSelectView.isEnabled = false
        titleView.text = resources.getString(R.string.source_manolo_digital_right)
        autoswitchToggleView.isEnabled = state.autoSwitchAvailable
        autoswitchToggleView.isChecked = state.autoSwitchEnabled
    }

    companion object {
        fun inflate(parent: ViewGroup): DigitalSettingsHolder {
            val context = parent.context
            val view = LayoutInflater.from(context)
                    .inflate(R.layout.item_settings_manolo_digital, parent, false)
            return DigitalSettingsHolder(view)
        }
    }
}
