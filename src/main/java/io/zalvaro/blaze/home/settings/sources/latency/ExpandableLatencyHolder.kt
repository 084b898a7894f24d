/*
 * Binds one LatencyState to a collapsible row with a seekbar, a current-value label, a reset
 * button and a collapse toggle. inflate creates the holder, and setup fills the views and wires
 * the touch handlers. Those handlers forward events through three nullable callback fields that
 * are read at event time, so a callback assigned before or after setup is used, and a null one is
 * skipped. The seekbar moves in 10 ms steps above minLatency, and the label is redrawn while the
 * thumb is dragged. Expansion state lives only in the content view's visibility, which is read
 * back on each toggle.
 */
package io.zalvaro.blaze.home.settings.sources.latency

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import io.zalvaro.blaze.R
import io.zalvaro.blaze.databinding.ItemLatencySettingsAltBinding
import java.util.UUID

class ExpandableLatencyHolder private constructor(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

  private val binding = ItemLatencySettingsAltBinding.bind(itemView)

  var seekBarListener: ((id: UUID, value: Int) -> Unit)? = null
  var resetListener: ((id: UUID) -> Unit)? = null
  var expandListener: ((isExpanded: Boolean) -> Unit)? = null

  fun setup(state: LatencyState) {
    binding.title.setText(state.name)
    binding.latency.text = "${state.latency}ms"

    // Seekbar progress counts steps above minLatency
    binding.seekbar.max = maxOf(
            (state.maxLatency - state.minLatency) / LATENCY_SEEKBAR_STEP,
            0
    )
    binding.seekbar.progress = maxOf(
            (state.latency - state.minLatency) / LATENCY_SEEKBAR_STEP,
            0
    )
    binding.seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
      override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        binding.latency.text = "${progress * LATENCY_SEEKBAR_STEP + state.minLatency}ms"
      }

      override fun onStartTrackingTouch(seekBar: SeekBar) {}

      override fun onStopTrackingTouch(seekBar: SeekBar) {
        seekBarListener?.invoke(state.id, seekBar.progress * LATENCY_SEEKBAR_STEP)
      }
    })
    binding.actionReset.setOnClickListener {
      resetListener?.invoke(state.id)
    }
    binding.actionCollapse.setOnClickListener {
      // Any visibility other than VISIBLE, including INVISIBLE, counts as collapsed, so a click
      // expands the row.
      val isExpanded = binding.content.visibility == View.VISIBLE
      setIsExpanded(!isExpanded)
      expandListener?.invoke(!isExpanded)
    }
  }

  fun setIsExpanded(isExpanded: Boolean) {
    binding.actionCollapse.isActivated = !isExpanded
    binding.content.visibility = if (isExpanded) View.VISIBLE else View.GONE
  }

  companion object {
    private const val LATENCY_SEEKBAR_STEP = 10

    fun inflate(parent: ViewGroup): ExpandableLatencyHolder {
      val inflater = LayoutInflater.from(parent.context)
      val binding = inflater.inflate(R.layout.item_latency_settings_alt, parent, false)
      return ExpandableLatencyHolder(binding)
    }
  }
}
