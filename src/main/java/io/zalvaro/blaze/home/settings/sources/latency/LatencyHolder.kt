/*
 * Binds one LatencyState to a row with a seekbar, a current-value label and a reset button, and
 * can also label both ends with the bounds. The seekbar counts 10 ms steps above minLatency, and
 * the label follows the thumb while it is dragged. Reset and drag-end events go out through two
 * nullable callback fields that are read at event time. Unlike ExpandableLatencyHolder, this row
 * has no collapse state.
 */
package io.zalvaro.blaze.home.settings.sources.latency

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import io.zalvaro.blaze.R
import io.zalvaro.blaze.databinding.ItemLatencySettingBinding
import java.util.UUID

class LatencyHolder private constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

  private val binding = ItemLatencySettingBinding.bind(itemView)

  var seekBarListener: ((id: UUID, value: Int) -> Unit)? = null
  var resetListener: ((id: UUID) -> Unit)? = null

  fun setup(source: LatencyState, showLatencyRange: Boolean) {
    binding.title.setText(source.name)
    binding.latency.text = "${source.latency}ms"

    // When showLatencyRange is false, setup does not touch the edge labels.
    if (showLatencyRange) {
      binding.rightLabel.text = "${source.maxLatency}ms"
      binding.leftLabel.text = "${source.minLatency}ms"
    }
    // Removing the old listener first stops the max and progress updates below from firing a
    // listener that still holds an earlier row's minLatency and would rewrite the label.
    binding.seekbar.setOnSeekBarChangeListener(null)
    // Seekbar progress counts steps above minLatency
    binding.seekbar.max = maxOf(
            (source.maxLatency - source.minLatency) / LATENCY_SEEKBAR_STEP,
            0
    )
    binding.seekbar.progress = maxOf(
            (source.latency - source.minLatency) / LATENCY_SEEKBAR_STEP,
            0
    )
    binding.seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
      override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        binding.latency.text = "${progress * LATENCY_SEEKBAR_STEP + source.minLatency}ms"
      }

      override fun onStartTrackingTouch(seekBar: SeekBar) {}

      override fun onStopTrackingTouch(seekBar: SeekBar) {
        seekBarListener?.invoke(source.id, seekBar.progress * LATENCY_SEEKBAR_STEP)
      }
    })
    binding.actionReset.setOnClickListener {
      resetListener?.invoke(source.id)
    }
  }

  companion object {
    private const val LATENCY_SEEKBAR_STEP = 10

    fun inflate(parent: ViewGroup): LatencyHolder {
      val inflater = LayoutInflater.from(parent.context)
      val binding = inflater.inflate(R.layout.item_latency_setting, parent, false)
      return LatencyHolder(binding)
    }
  }
}
