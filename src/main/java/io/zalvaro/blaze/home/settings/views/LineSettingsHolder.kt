/*
 * Shows one line-level setting in a list item: a switch selects it, and once it is selected a
 * content area shows the min, max and current values with a seek bar. setAsEnabled loads a
 * LineSettings and maps its value range onto integer seek-bar steps, and seekbarValue maps them
 * back. Changes go out only through the three listeners, so the owner must call setAsEnabled or
 * setAsDisabled again to show new data.
 */
package io.zalvaro.blaze.home.settings.views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.SeekBar
import android.widget.Switch
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import io.zalvaro.blaze.R
import io.zalvaro.blaze.home.settings.accessory.LineSettings
import io.zalvaro.blaze.utils.recycler.GenericHolder

class LineSettingsHolder private constructor(itemView: View) : GenericHolder(itemView) {

    @BindView(R.id.content) lateinit var contentView: View
    @BindView(R.id.action_toggle_line) lateinit var actionSelectView: Switch
    @BindView(R.id.action_reset) lateinit var actionResetView: ImageButton

    @BindView(R.id.value) lateinit var currentValueView: TextView
    @BindView(R.id.min) lateinit var minValueView: TextView
    @BindView(R.id.max) lateinit var maxValueView: TextView

    @BindView(R.id.seekbar) lateinit var seekbarView: SeekBar

    var resetValueListener: (() -> Unit)? = null
    var valueChangeListener: ((Long) -> Unit)? = null
    var selectionListener: (() -> Unit)? = null

    /**
     * Null while disabled, so seekbarValue is null and no seek-bar callback fires.
     */
    private var state: LineSettings? = null

    /**
     * Inverse of setAsEnabled's mapping: with min 1_000_000, step 500_000 and progress 3 it gives
     * 2_500_000, shown as "2.5V".
     */
    private val seekbarValue: Long? get() = state?.run { minValue + step * seekbarView.progress }

    @OnClick(R.id.action_reset)
    fun onClickReset() {
        resetValueListener?.invoke()
    }

    init {
        ButterKnife.bind(this, itemView)

        seekbarView.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress set by setAsEnabled is skipped here, because that method writes the
                // label itself.
                if (!fromUser) return
                seekbarValue?.let { value -> currentValueView.text = lineFormat(value) }
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            // valueChangeListener gets the value once, when the drag ends, not on every step.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                seekbarValue?.let { value -> valueChangeListener?.invoke(value) }
            }
        })
        // Checking the switch, by the user or by setAsEnabled on an unchecked switch, locks it and
        // calls selectionListener. Unchecking it, as setAsDisabled does, unlocks it again.
        actionSelectView.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                actionSelectView.isEnabled = false
                selectionListener?.invoke()
            } else {
                actionSelectView.isEnabled = true
            }
        }
    }

    fun setAsDisabled() {
        state = null
        contentView.visibility = View.GONE
        actionSelectView.isChecked = false
        actionSelectView.isEnabled = true
    }

    fun setAsEnabled(state: LineSettings) {
        this.state = state

        contentView.visibility = View.VISIBLE
        actionSelectView.isChecked = true
        actionSelectView.isEnabled = false

        minValueView.text = lineFormat(state.minValue)
        maxValueView.text = lineFormat(state.maxValue)
        currentValueView.text = lineFormat(state.currentValue)

        // step must be nonzero, because Long division by zero throws. With min 1_000_000, max
        // 5_000_000 and step 500_000, the max is 8. Division truncates, so a current value between
        // steps lands on the lower step.
        seekbarView.max = ((state.maxValue - state.minValue) / state.step).toInt()
        seekbarView.progress = ((state.currentValue - state.minValue) / state.step).toInt()
    }

    companion object {
        fun inflate(parent: ViewGroup): LineSettingsHolder =
            LineSettingsHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_settings_manolo_line, parent, false)
            )
    }
}
