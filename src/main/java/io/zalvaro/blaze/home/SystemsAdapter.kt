/*
 * Shows one row per playback manager id and marks the active system's row, reading each manager
 * from the topology manager at bind time. The activity replaces the id list wholesale, or asks for
 * single-row reloads by system id or by renderer id. Each holder keeps the id it last bound and
 * forwards row and cover taps to the listener.
 */
package io.zalvaro.blaze.home

import android.support.v4.content.res.ResourcesCompat
import android.support.v7.widget.RecyclerView
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import io.zalvaro.blaze.R
import io.zalvaro.blaze.playback.EmptyPlaybackSourceImp
import io.zalvaro.blaze.playback.NodeManager
import io.zalvaro.blaze.playback.PlaybackSource
import io.zalvaro.blaze.topology.BlazeTopologyManager
import io.zalvaro.blaze.view.SourceIcon
import io.zalvaro.sourceofall.Playback
import java.util.UUID

class SystemsAdapter(private val topologyManager: BlazeTopologyManager,
                     playbackManagerIds: List<UUID>,
                     private var listener: OnClickListener? = null)
    : RecyclerView.Adapter<SystemsAdapter.SystemHolder>()
{
    /**
     * Copied into an adapter-owned list so setPlaybackManagers can clear and refill it without
     * touching the caller's list.
     */
    private val playbackManagerIds = mutableListOf<UUID>().apply { addAll(playbackManagerIds) }
    var activeSystem = UUID(0L, 0L)
        set(value) {
            // Reloads the row of the old value and of the new one before storing it; ids not in
            // the list are skipped by onReloadItem.
            onReloadItem(field)
            onReloadItem(value)
            field = value
        }

    override fun getItemCount() = playbackManagerIds.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SystemHolder {
        return SystemHolder.inflateHolder(parent, this)
    }

    override fun onBindViewHolder(holder: SystemHolder, position: Int) {
        if (position < 0 || playbackManagerIds.size <= position)
            return

        val playbackManagerId = playbackManagerIds[position]
        // A position whose id has no manager in the topology returns without rebinding, so the
        // holder keeps its earlier content.
        val playbackManager = topologyManager.playbackManagers[playbackManagerId] ?: return
        holder.setPlaybackManager(playbackManager)
        holder.setActive(playbackManager.nodeId == activeSystem)
    }

    fun setPlaybackManagers(playbackManagerIds: List<UUID>) {
        this.playbackManagerIds.clear()
        this.playbackManagerIds.addAll(playbackManagerIds)
        notifyDataSetChanged()
    }

    fun onReloadItem(systemId: UUID) {
        // indexOf gives -1 for an absent id, which the guard turns into a no-op.
        val idx = playbackManagerIds.indexOf(systemId)
        if (idx < 0 || playbackManagerIds.size <= idx)
            return
        notifyItemChanged(idx)
    }

    fun onReloadItemWith(rendererId: UUID) {
        // Finds the first system listing this renderer and reloads the row with that system's id;
        // an unknown renderer changes nothing.
        topologyManager.systems.firstOrNull { it.rendererIds().contains(rendererId) }?.let {
            onReloadItem(it.id())
        }
    }

    class SystemHolder(itemView: View, private val adapter: SystemsAdapter) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.item)
        lateinit var rootView: RelativeLayout
        @BindView(R.id.cover_layout)
        lateinit var coverView: SourceIcon
        @BindView(R.id.system_name)
        lateinit var systemView: TextView
        @BindView(R.id.title)
        lateinit var titleView: TextView
        @BindView(R.id.system_source)
        lateinit var sourceView: TextView
        @BindView(R.id.unavailability_layout)
        lateinit var unavailabilityView: View

        /**
         * Set on each bind and passed to the listener by both click handlers.
         */
        private var systemId = UUID(0L, 0L)

        init {
            ButterKnife.bind(this, itemView)
        }

        @OnClick(R.id.item)
        fun onItemClicked() {
            adapter.listener?.onSystemClicked(systemId)
        }

        @OnClick(R.id.cover_layout)
        fun onCoverClicked() {
            adapter.listener?.onCoverClicked(systemId)
        }

        fun setPlaybackManager(manager: NodeManager) {
            systemId = manager.nodeId
            systemView.text = manager.nodeName
            setAvailability(manager.available)
            setActiveSourceContent(manager.sourceManager.activeSource)
        }

        fun setActive(active: Boolean) {
            rootView.isActivated = active
        }

        private fun setActiveSourceContent(playbackSource: PlaybackSource) {
            // Example: a paused Spotify Connect source that still has the title "Song" is not
            // idle. Any other source counts as idle only when STOPPED, not when paused.
            val isIdle = when (playbackSource.info.sourceType) {
                // Spotify Connect is idle only when it is not playing and has no metadata
                AudioSource.SPOTIFY_CONNECT -> (playbackSource.playback.state != Playback.State.PLAYING) && playbackSource.metadata.artist.isBlank() && playbackSource.metadata.title.isBlank()
                else -> playbackSource.playback.state == Playback.State.STOPPED
            }

            coverView.setActiveSource(playbackSource, isIdle)

            // An empty source still updates the cover above but hides both text lines.
            if (playbackSource is EmptyPlaybackSourceImp) {
                sourceView.visibility = View.GONE
                titleView.visibility = View.GONE
                return
            }

            sourceView.text = playbackSource.info.prettyName
            sourceView.setPadding(0, 0, 0, 0)
            sourceView.visibility = View.VISIBLE

            // An idle source shows no title or artist, even if metadata is still present.
            val title = if (isIdle) "" else playbackSource.metadata.title
            val artist = if (isIdle) "" else playbackSource.metadata.artist

            // Without a title or artist, the title line is hidden and the source line gets a top
            // padding from resources.
            if (title.isBlank() && artist.isBlank()) {
                titleView.visibility = View.GONE
                val padding = itemView.resources.getDimension(R.dimen.system_item_no_metadata_padding).toInt()
                sourceView.setPadding(0, padding, 0, 0)
            } else {
                val titleSpanned = SpannableStringBuilder(title)
                var artistSpanned = artist
                // Example: title "Song" and artist "Band" give "Song • Band". An empty title
                // leaves just "Band", and a blank artist is appended as is.
                if (title.isNotEmpty() && artist.isNotBlank()) artistSpanned = " \u2022 $artist"
                val color = ResourcesCompat.getColor(itemView.resources, R.color.medium_gray, null)
                val TitleSpan = ForegroundColorSpan(color)
                // Appending with the span colours only the artist part medium gray; the title
                // keeps the view's own colour.
                titleSpanned.append(artistSpanned, TitleSpan, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                titleView.text = titleSpanned
                titleView.visibility = View.VISIBLE
                titleView.isSelected = true
            }
        }

        private fun setAvailability(available: Boolean) {
            // Unavailable rows stop taking clicks and focus, show the unavailability view and dim
            // the cover to 20% opacity.
            rootView.isClickable = available
            rootView.isFocusable = available
            unavailabilityView.visibility = if (available) View.GONE else View.VISIBLE
            coverView.alpha = if (available) 1f else .2f
        }

        companion object {
            fun inflateHolder(parent: ViewGroup, adapter: SystemsAdapter): SystemHolder {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_system, parent, false)
                return SystemHolder(view, adapter)
            }
        }
    }

    interface OnClickListener {
        fun onSystemClicked(systemId: UUID)
        fun onCoverClicked(systemId: UUID)
    }
}
