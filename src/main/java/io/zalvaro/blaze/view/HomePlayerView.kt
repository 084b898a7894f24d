/*
 * Compact home-screen player that shows the active playback source's title, subtitle, cover and
 * source icon, and reports taps on the cover or icon to a Listener. setActiveSource stores the
 * source's type and dispatches on its category to one of three renderers, each filling the text
 * views and the cover its own way. The click handlers pass back that stored type, so taps before
 * any source is set report AudioSource.UNKNOWN.
 */
package io.zalvaro.blaze.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import io.zalvaro.blaze.GlideApp
import io.zalvaro.blaze.R
import io.zalvaro.blaze.dagger.DaggerHolder
import io.zalvaro.blaze.playback.AudioSource
import io.zalvaro.blaze.playback.PlaybackBtSource
import io.zalvaro.blaze.playback.PlaybackSource

class HomePlayerView : RelativeLayout {

    var listener: Listener? = null

    private var activeSourceType = AudioSource.UNKNOWN

    @BindView(R.id.cover_layout)
    lateinit var coverView: SourceIcon

    @BindView(R.id.title)
    lateinit var titleView: TextView

    @BindView(R.id.artist)
    lateinit var artistView: TextView

    @BindView(R.id.source_picture)
    lateinit var sourceView: ImageButton

    interface Listener {
        fun onCoverClicked(source: AudioSource)
        fun onSourceIconClicked(source: AudioSource)
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Runs after whichever super constructor was used, so every constructor inflates the layout
     * and binds views; binding must follow inflation or the lateinit views stay unset.
     */
    init {
        DaggerHolder.playerFlowComponent.inject(this)

        LayoutInflater.from(context).inflate(R.layout.ui_home_player, this, true)
        ButterKnife.bind(this)

        // TextView marquee scrolling only runs while the view is selected, so this lets long
        // titles and artists scroll when the layout uses marquee ellipsizing.
        titleView.isSelected = true
        artistView.isSelected = true
    }

    @OnClick(R.id.source_picture)
    fun onSourceClicked() {
        listener?.onSourceIconClicked(activeSourceType)
    }

    @OnClick(R.id.cover)
    fun onCoverClicked() {
        listener?.onCoverClicked(activeSourceType)
    }

    /**
     * Takes a View visibility constant such as View.GONE, applied to the source button only.
     */
    fun setRightIconVisibility(visibility: Int) {
        sourceView.visibility = visibility
    }

    fun setActiveSource(source: PlaybackSource) {
        // The type is stored before rendering, so later clicks report the new source's type.
        activeSourceType = source.info.sourceType
        when (activeSourceType.category) {
            AudioSource.Category.ONLINE -> setOnlineActiveSource(source)
            AudioSource.Category.AUX -> setAuxActiveSource(source)
            AudioSource.Category.BLUETOOTH -> setBluetoothActiveSource(source)
        }
    }

    private fun setOnlineActiveSource(source: PlaybackSource) {
        // In the empty state this shows a placeholder title, the source's pretty name and a
        // generic inputs icon, and returns before the metadata and the Glide icon load.
        if (source.isInEmptyState) {
            titleView.setText(R.string.systemControler_onlineTab_emptyStateItem)
            artistView.text = source.info.prettyName
            sourceView.setImageResource(R.drawable.ico_inputs)
            coverView.setActiveSource(source)
            return
        }
        // Empty metadata falls back: an empty title gives the default track string, an empty
        // artist gives the source's pretty name.
        titleView.text = source.metadata.title.ifEmpty {
            resources.getString(R.string.systemControler_onlineTab_defaultTrackItem)
        }
        artistView.text = source.metadata.artist.ifEmpty { source.info.prettyName }
        coverView.setActiveSource(source)
        // Glide loads the source's own icon resource asynchronously into the button, replacing an
        // inputs icon that an earlier empty state may have set.
        GlideApp.with(context)
                .load(source.info.icon.imgRes)
                .into(sourceView)
    }

    private fun setAuxActiveSource(source: PlaybackSource) {
        // Aux metadata is not shown; only the empty flag chooses between two fixed strings.
        titleView.text = if (source.isInEmptyState) {
            resources.getString(R.string.systemControler_auxTab_emptyStateItem)
        } else {
            resources.getString(R.string.systemControler_auxTab_defaultTrackItem)
        }
        artistView.text = source.info.prettyName
        coverView.setActiveSource(source)
        sourceView.setImageResource(R.drawable.ico_aux_sources)
    }

    private fun setBluetoothActiveSource(source: PlaybackSource) {
        val isEmptyState = source.isInEmptyState

        titleView.text = if (isEmptyState) {
            resources.getString(R.string.systemControler_bluetoothTab_emptyStateItem)
        } else {
            // The default is used only when both fields are empty; if just one is set, the
            // formatted string still receives the other as empty text, e.g. title "Song" with no
            // artist.
            if (source.metadata.title.isEmpty() && source.metadata.artist.isEmpty()) {
                resources.getString(R.string.systemControler_bluetoothTab_defaultTrackItem)
            } else {
                resources.getString(R.string.systemControler_player_bluetoothTitle, source.metadata.title, source.metadata.artist)
            }
        }
        // The subtitle is the peer's friendly name only for a PlaybackBtSource with a non-empty
        // name; a different source type, a null configuration or name, or an empty name falls back
        // to the generic Bluetooth label.
        artistView.text = (source as? PlaybackBtSource)?.btConfiguration?.peerFriendlyName?.takeIf { it.isNotEmpty() }
                ?: resources.getString(R.string.systemControler_bluetoothTab)
        coverView.setActiveSource(source)
        sourceView.setImageResource(R.drawable.ico_bluetooth_audio)
    }
}
