/*
 * Renders a grouping's now-playing header. Each constructor inflates the same layout into this
 * view and binds its children, so the header is ready before any state arrives. Callers push a
 * NowPlayingState through setupView, which keeps the previous state so the title text is rebuilt
 * only when the title or subtitle changes. From each state it then sets the subtitle line, the
 * visibility of each view, the cover images and the badges. Taps on the dismiss button and the
 * cover go to two optional callbacks.
 */
package io.zalvaro.blaze.grouping.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import io.zalvaro.blaze.R
import io.zalvaro.blaze.home.selector.PlayerCoverView
import io.zalvaro.blaze.playback.base.ImageResource
import io.zalvaro.blaze.view.GroupNameTextView

class NowPlayingHeaderView : FrameLayout {

    @BindView(R.id.now_playing_cover) lateinit var coverView: PlayerCoverView
    @BindView(R.id.group_name) lateinit var groupNameView: GroupNameTextView
    @BindView(R.id.now_playing_title) lateinit var titleView: TextView
    @BindView(R.id.now_playing_subtitle) lateinit var subtitleView: TextView
    @BindView(R.id.product_count_badge) lateinit var productCountBadgeView: TextView
    @BindView(R.id.warning_badge) lateinit var warningBadgeView: View
    @BindView(R.id.action_dismiss) lateinit var actionDismissView: ImageButton

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.item_grouping_header, this, true)
        ButterKnife.bind(this)
        // A TextView runs marquee scrolling only while it is selected, so the title is selected
        // once, up front.
        titleView.isSelected = true
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.item_grouping_header, this, true)
        ButterKnife.bind(this)
        titleView.isSelected = true
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.item_grouping_header, this, true)
        ButterKnife.bind(this)
        titleView.isSelected = true
    }

    /**
     * Holds the last state passed to setupView. It stays unset until the first call, which is why
     * setupView checks isInitialized before reading it.
     */
    private lateinit var state: NowPlayingState

    var dismissListener: (() -> Unit)? = null
    var coverClickListener: (() -> Unit)? = null

    @OnClick(R.id.action_dismiss)
    fun onClickDismiss() {
        dismissListener?.invoke()
    }

    @OnClick(R.id.now_playing_cover)
    fun onClickCover() {
        coverClickListener?.invoke()
    }

    fun setupView(state: NowPlayingState) {
        // On the first call prevState is null, which forces the title to be built.
        val prevState = if (::state.isInitialized) this.state else null
        this.state = state

        groupNameView.setGroupName(state.systemNames)

        val title = state.title
        val subtitle = state.subtitle

        // Only rebuild the title text when title or subtitle changed
        if (prevState == null || state.title != prevState.title || state.subtitle != prevState.subtitle) {
            // For example, title "Song" and subtitle "Artist" give "Song • Artist", with the " •
            // Artist" part in gray. A blank title with a non-blank subtitle still takes the span
            // branch and starts with the separator.
            if (title.isBlank() && subtitle.isBlank()) {
                titleView.text = ""
            } else if (subtitle.isBlank()) {
                titleView.text = title
            } else {
                val fadeColor = ResourcesCompat.getColor(titleView.resources, R.color.medium_gray, null)
                // SPAN_EXCLUSIVE_EXCLUSIVE limits the gray color to the appended text.
                titleView.text = SpannableStringBuilder(title)
                        .append(" \u2022 $subtitle", ForegroundColorSpan(fadeColor), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        val warningText = state.warning
        // A non-empty warning replaces the source on this line. A null or empty warning falls back
        // to the source.
        subtitleView.text = if (!warningText.isNullOrEmpty()) warningText else state.source

        // Visibility is read from the text actually shown, so an unchanged title keeps the text
        // from an earlier call.
        val hasTitle = titleView.text.isNotEmpty()
        val hasSubtitle = subtitleView.text.isNotEmpty()
        titleView.visibility = if (hasTitle) View.VISIBLE else View.GONE
        subtitleView.visibility = if (hasSubtitle) View.VISIBLE else View.GONE
        // The group name is hidden while a warning fills the subtitle line.
        groupNameView.visibility = if (warningText.isNullOrEmpty()) View.VISIBLE else View.GONE

        coverView.setNodeIcon(state.nodeIcon)
        // Missing images become empty ImageResource values, so setCover never receives null.
        coverView.setCover(
                state.sourceIcon ?: ImageResource(),
                state.cover ?: ImageResource()
        )

        // The badge is shown for any non-null count, including 0.
        productCountBadgeView.text = state.productCount?.toString() ?: ""
        productCountBadgeView.visibility = if (state.productCount != null) View.VISIBLE else View.GONE

        warningBadgeView.visibility = if (state.showWarningBadge) View.VISIBLE else View.GONE
    }
}
