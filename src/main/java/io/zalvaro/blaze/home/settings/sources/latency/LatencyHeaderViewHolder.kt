/*
 * Creates a header row for the latency list whose description text depends on the
 * SourceLatencyScreen.ViewType it is inflated for. inflate builds the holder and calls setup once,
 * so the text is fixed when the holder is created and no binding is kept.
 */
package io.zalvaro.blaze.home.settings.sources.latency

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.zalvaro.blaze.R
import io.zalvaro.blaze.databinding.ItemLatencyHeaderBinding

internal class LatencyHeaderViewHolder private constructor(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

  private fun setup(viewType: SourceLatencyScreen.ViewType) {
    val binding = ItemLatencyHeaderBinding.bind(itemView)
    // Accessory, System and TwixSource each get their own string, and any other view type keeps
    // the layout's text.
    when (viewType) {
      SourceLatencyScreen.ViewType.Accessory -> binding.description.setText(R.string.systemSettings_lowLatency_description2)
      SourceLatencyScreen.ViewType.System -> binding.description.setText(R.string.systemSettings_lowLatency_description)
      SourceLatencyScreen.ViewType.TwixSource -> binding.description.setText(R.string.sourceSettings_latency_description)
      else -> {}
    }
  }

  companion object {
    fun inflate(parent: ViewGroup, viewType: SourceLatencyScreen.ViewType): LatencyHeaderViewHolder {
      val inflater = LayoutInflater.from(parent.context)
      val binding = inflater.inflate(R.layout.item_latency_header, parent, false)
      val holder = LatencyHeaderViewHolder(binding)
      holder.setup(viewType)
      return holder
    }
  }
}
