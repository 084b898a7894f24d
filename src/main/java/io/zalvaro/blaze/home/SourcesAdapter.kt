/*
 * Shows the audio sources of one system and category in a RecyclerView, re-reading them from the
 * topology manager on each call. Sources are ordered by their host's role, then at bind time by
 * source type position. One source gets a standalone button layout; several get rows with title,
 * icon and padded spacers. A click reports the holder's bound source id to the shared listener.
 */
package io.zalvaro.blaze.home

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import io.zalvaro.blaze.GlideApp
import io.zalvaro.blaze.R
import io.zalvaro.blaze.dagger.DaggerHolder
import io.zalvaro.blaze.installation.IMASlave4UConfigurationManager
import io.zalvaro.blaze.installation.roleOfHost
import io.zalvaro.blaze.playback.ImageResource
import io.zalvaro.blaze.topology.BlazeTopologyManager
import java.util.UUID
import javax.inject.Inject

class SourcesAdapter(private var systemId: UUID,
                     private var category: AudioSource.Category,
                     private var padding: Int = 0,
                     private val listener: SourceClickListener? = null) : RecyclerView.Adapter<SourcesAdapter.BaseSourceHolder>() {

    @Inject lateinit var imaslave4uManager: IMASlave4UConfigurationManager
    @Inject lateinit var topologyManager: BlazeTopologyManager

    /**
     * Injection runs at construction, so both managers are set before any count or bind call reads
     * them.
     */
    init {
        DaggerHolder.getPlayerFlowComponent().inject(this)
    }

    interface SourceClickListener {
        fun onSourceClicked(sourceId: UUID)
    }

    /**
     * A missing playback manager or source manager yields an empty list, so the adapter shows
     * nothing instead of failing.
     */
    private val allSources get() = topologyManager.playbackManagers[systemId]?.sourceManager?.availableSources ?: emptyList()

    /**
     * Hosts without a role sort last via Int.MAX_VALUE; for example, roles with ordinals 0 and 2
     * plus a roleless host give the order 0, 2, roleless.
     */
    private val sources get() = allSources.filter { it.info.sourceType.category == category }.sortedBy {
        imaslave4uManager.roleOfHost(it.info.hostId)?.ordinal ?: Int.MAX_VALUE
    }

    override fun getItemCount() = sources.size

    /**
     * Type 1 only when the list has exactly one entry; with zero or several entries it is 0.
     */
    override fun getItemViewType(position: Int) = if (itemCount != 1) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseSourceHolder {
        // The layout follows the view type, which depends on the count: the standalone button is
        // used only for exactly one source.
        return if (viewType == 0) {
            SourceHolder.inflateHolder(parent).apply {
                listener = this@SourcesAdapter.listener
            }
        } else {
            AloneSourceHolder.inflateHolder(parent).apply {
                listener = this@SourcesAdapter.listener
            }
        }
    }

    override fun onBindViewHolder(holder: BaseSourceHolder, position: Int) {
        // sortedBy is stable, so sources with equal position keep the role order produced by
        // sources.
        val sources = sources.sortedBy { it.info.sourceType.position }

        // The getter is re-read here, so the list may have shrunk since the count was taken;
        // out-of-range positions are left unbound.
        if (position < 0 || sources.size <= position) return

        sources[position].let {
            holder.sourceId = it.info.id
            holder.setTitle(it.info.localizedNameWithTopology)

            // Apply padding and icon if this is a SourceHolder
            if (holder is SourceHolder) {
                holder.setPadding(padding)
                it.info.icon.let { img -> holder.setIcon(img) }
            }
        }
    }

    /**
     * Stores the new padding for later binds and redraws every row; the result is always true.
     */
    fun notifySourcesChanged(padding: Int): Boolean {
        this.padding = padding
        notifyDataSetChanged()
        return true
    }

    abstract class BaseSourceHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var listener: SourceClickListener? = null

        var sourceId: UUID = UUID(0, 0)

        abstract fun setTitle(title: String)

        /**
         * Fires on the item view click with whatever sourceId the last bind set; without a
         * listener the click is ignored.
         */
        @OnClick(R.id.item)
        fun onItemClicked() {
            listener?.onSourceClicked(sourceId)
        }
    }

    class AloneSourceHolder(itemView: View) : BaseSourceHolder(itemView) {
        @BindView(R.id.item) lateinit var button: Button

        companion object {
            fun inflateHolder(parent: ViewGroup): AloneSourceHolder {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_audio_source_standalone, parent, false)
                return AloneSourceHolder(view)
            }
        }

        init {
            ButterKnife.bind(this, itemView)
        }

        override fun setTitle(title: String) {
            button.text = title
        }
    }

    class SourceHolder(itemView: View) : BaseSourceHolder(itemView) {
        @BindView(R.id.title) lateinit var titleView: TextView
        @BindView(R.id.icon) lateinit var iconView: ImageView
        @BindView(R.id.space1) lateinit var leftSpaceView: Space
        @BindView(R.id.space2) lateinit var rightSpaceView: Space

        private val minSpace: Int by lazy { itemView.resources.getDimension(R.dimen.source_item_space_min).toInt() }

        companion object {
            fun inflateHolder(parent: ViewGroup): SourceHolder {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_audio_source, parent, false)
                return SourceHolder(view)
            }
        }

        init {
            ButterKnife.bind(this, itemView)
        }

        override fun setTitle(title: String) {
            titleView.text = title
        }

        fun setPadding(padding: Int) {
            // Both spacers get the same width; with a minimum of 8 px and a padding of 4, the
            // width is 12.
            val i = minSpace + padding
            rightSpaceView.layoutParams.width = i
            leftSpaceView.layoutParams.width = i
        }

        fun setIcon(imgRes: ImageResource) {
            val requests = GlideApp.with(iconView)
            // Clearing first stops an earlier load for a recycled holder from landing in this
            // view.
            requests.clear(iconView)
            // The medium resource wins over the Android resource; with neither, no new load
            // starts.
            if (imgRes.imgMediumRes != null) {
                requests.load(imgRes.imgMediumRes).into(iconView)
            } else if (imgRes.imgAndroidRes != null) {
                requests.load(imgRes.imgAndroidRes).into(iconView)
            }
        }
    }
}
