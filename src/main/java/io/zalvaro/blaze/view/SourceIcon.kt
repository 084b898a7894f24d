/*
 * Shows one image for the current playback source, trying in turn a cover URL, raw cover bytes,
 * the source's icon URL and finally a product icon derived from the node's status. setActiveSource
 * stores those inputs in fields and starts the chain, skipping the cover steps when the source is
 * in its empty state. URLs are fetched through Glide with a RequestFailListener whose posted
 * callbacks either set the drawable or step to the next fallback. activeListener holds the current
 * request's listener, so results from an earlier setActiveSource call are dropped.
 */
package io.zalvaro.blaze.view

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.cardview.widget.CardView

import butterknife.BindView
import butterknife.ButterKnife

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import io.zalvaro.blaze.R
import io.zalvaro.blaze.dagger.DaggerHolder
import io.zalvaro.blaze.playback.ImageResource
import io.zalvaro.blaze.playback.PlaybackSource
import io.zalvaro.blaze.utils.productIcon
import io.zalvaro.blaze.utils.product.NodeAnalyzer
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag

import java.util.UUID

import javax.inject.Inject

class SourceIcon : CardView {

    companion object {
        private val TAG: LogTag = LogTag.newTag("Io.Dvlt.Blaze.View.SourceIcon")
    }

    /**
     * Each constructor injects nodeAnalyzer and inflates the layout into this card before binding,
     * since ButterKnife can only find cover, icon and warning_icon once they are inflated.
     */
    constructor(context: Context) : super(context) {
        DaggerHolder.getAppComponent().inject(this)

        LayoutInflater
            .from(getContext())
            .inflate(R.layout.ui_source_icon, this, true)
        ButterKnife.bind(this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        DaggerHolder.getAppComponent().inject(this)

        LayoutInflater
            .from(getContext())
            .inflate(R.layout.ui_source_icon, this, true)
        ButterKnife.bind(this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        DaggerHolder.getAppComponent().inject(this)

        LayoutInflater
            .from(getContext())
            .inflate(R.layout.ui_source_icon, this, true)
        ButterKnife.bind(this)
    }

    @Inject
    lateinit var nodeAnalyzer: NodeAnalyzer

    @BindView(R.id.cover)
    lateinit var coverView: ImageView

    @BindView(R.id.icon)
    lateinit var iconView: ImageView

    @BindView(R.id.warning_icon)
    lateinit var warningIconView: ImageView

    private var nodeStatus = NodeAnalyzer.NodeStatus(UUID(0, 0), listOf())
    private var coverUrl = ImageResource()
    private var sourceUrl: String? = null
    /**
     * Only callbacks whose listener is this exact instance touch the view; null means no pending
     * request may.
     */
    private var activeListener: RequestFailListener? = null

    fun setActiveSource(source: PlaybackSource) {
        // Clearing this first means a Glide result still in flight for the previous source is
        // ignored, even when the new chain never calls loadResource.
        activeListener = null
        nodeStatus = nodeAnalyzer.getSystemStatus(source.info.nodeId)
        coverUrl = source.metadata.cover
        sourceUrl = source.info.icon.imgRes
        if (source.isInEmptyState) {
            loadSourceIcon()
        } else {
            loadCover()
        }
    }

    private fun loadCover() {
        coverView.visibility = View.VISIBLE
        iconView.visibility = View.INVISIBLE
        warningIconView.visibility = View.INVISIBLE

        val res = coverUrl.imgRes
        if (res == null) {
            loadBitmapCover()
        } else {
            // A failed URL load falls back to the raw cover bytes, not straight to the source
            // icon.
            loadResource(coverView, res, ::loadBitmapCover)
        }
    }

    private fun loadBitmapCover() {
        coverView.visibility = View.VISIBLE
        iconView.visibility = View.INVISIBLE
        warningIconView.visibility = View.INVISIBLE

        val rawRes = coverUrl.imgRaw
        if (rawRes != null && rawRes.isNotEmpty()) {
            try {
                // decodeByteArray returns null for bytes it cannot decode; throwing here sends
                // that case down the same fallback as any decode exception.
                val bitmap = BitmapFactory.decodeByteArray(rawRes, 0, rawRes.size)
                    ?: throw IllegalArgumentException("Cover bytes are not a decodable image")
                coverView.setImageBitmap(bitmap)
            } catch (e: Exception) {
                DvltLog.e(TAG, "Failed to decode the cover bitmap")
                loadSourceIcon()
            }
        } else {
            loadSourceIcon()
        }
    }

    private fun loadSourceIcon() {
        coverView.visibility = View.INVISIBLE
        iconView.visibility = View.VISIBLE
        warningIconView.visibility = View.INVISIBLE

        val res = sourceUrl
        if (res == null) {
            loadProductIcon()
        } else {
            loadResource(iconView, res, ::loadProductIcon)
        }
    }

    private fun loadProductIcon() {
        coverView.visibility = View.INVISIBLE
        iconView.visibility = View.VISIBLE
        // The warning can appear only on this last step, so a cover or source icon hides it even
        // for a node that is not fully available.
        warningIconView.visibility = if (!nodeStatus.isFullyAvailable) View.VISIBLE else View.INVISIBLE

        val res = productIcon(nodeStatus)
        // When productIcon gives null, the icon view keeps whatever image it already showed.
        if (res != null) {
            iconView.setImageResource(res)
        }
    }

    private fun loadResource(imageView: ImageView, url: String, failListener: (() -> Unit)?) {
        val context = imageView.context
        val listener = RequestFailListener(imageView, failListener)
        // Replacing the active listener invalidates the callbacks of any earlier request still
        // running.
        activeListener = listener

        // submit() attaches no view target, so the image reaches the view only through the
        // listener's onResourceReady.
        Glide.with(context.applicationContext)
            .load(url)
            .listener(listener)
            .submit()
    }

    // Puts the loaded drawable on the target view; on failure runs the fallback on the view's thread.
    private inner class RequestFailListener(
        private val mTarget: ImageView,
        private val mFailListener: (() -> Unit)?
    ) : RequestListener<Drawable> {

        override fun onLoadFailed(
            e: GlideException?,
            model: Any,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            return if (mFailListener != null) {
                mTarget.post {
                    // Example: source A's icon URL fails after setActiveSource(B) has run;
                    // activeListener is no longer this listener, so A's fallback cannot overwrite
                    // B's image.
                    if (activeListener === this@RequestFailListener) {
                        mFailListener.invoke()
                    }
                }

                // Returning true marks the failure as handled here; with no fallback, false leaves
                // Glide's own failure handling in place.
                true
            } else false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            mTarget.post {
                if (activeListener === this@RequestFailListener) {
                    mTarget.setImageDrawable(resource)
                }
            }
            // True marks the resource as consumed here, since the drawable is set by hand in the
            // posted block.
            return true
        }
    }
}
