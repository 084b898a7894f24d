/*
 * Shows a settings section made of one title row followed by one row per renderer. Each row's view
 * type equals its position, so onCreateViewHolder picks the holder from the position, and
 * onBindViewHolder fills either the title row or a renderer row, finding the renderer by
 * subtracting one from the position. Taps on renderer rows are passed to the section's listener
 * with that renderer's id.
 */
package io.zalvaro.blaze.home.settings

import android.view.ViewGroup
import io.zalvaro.blaze.R
import io.zalvaro.blaze.utils.recycler.EmptyHolder
import io.zalvaro.blaze.utils.recycler.GenericHolder
import io.zalvaro.blaze.utils.recycler.GenericSection
import io.zalvaro.blaze.utils.recycler.SectionTitleHolder
import io.zalvaro.blaze.view.ProductIcon
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag
import java.util.UUID

class RendererListSection(private val renderers: List<RendererItem>) : GenericSection() {

    data class RendererItem(
            val rendererId: UUID,
            val name: String,
            val role: String,
            val productIcon: ProductIcon?,
            var available: Boolean
    )

    // One title row followed by one row per renderer
    private val rowCount = renderers.size + 1

    /**
     * Receives the id of a tapped renderer row; it can be set or replaced after binding, because
     * each row reads it at click time.
     */
    var listener: ((UUID) -> Unit)? = null

    override fun getRowCount(): Int = rowCount

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenericHolder {
        return when (viewType) {
            0 -> SectionTitleHolder.inflate(parent)
            in 1..renderers.size -> RendererHolder.inflate(parent)
            else -> EmptyHolder.inflate(parent).also {
                // An unknown type still gets an empty row, so the list keeps working and the error
                // is only logged.
                DvltLog.e(TAG, "Illegal view type: $viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: GenericHolder, position: Int) {
        when (holder) {
            is SectionTitleHolder -> {
                holder.titleView.setText(R.string.systemSettings_speakersSection)
            }
            is RendererHolder -> {
                // Position 0 is the title, so position 3 binds renderers[2].
                val rendererPosition = position - 1
                if (rendererPosition >= 0 && rendererPosition < renderers.size) {
                    val renderer = renderers[rendererPosition]
                    holder.setup(
                            renderer.rendererId,
                            renderer.name,
                            renderer.role,
                            renderer.productIcon,
                            renderer.available
                    )
                    holder.listener = { rendererId ->
                        listener?.invoke(rendererId)
                    }
                }
            }
        }
    }

    override fun getRowType(position: Int): Int = position

    companion object {
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Home.Settings.RendererListSection")
    }
}
