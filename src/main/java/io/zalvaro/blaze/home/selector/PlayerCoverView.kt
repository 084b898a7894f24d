/*
 * Shows a player cover inside a card, falling back through a chain of image sources until one
 * loads. setCover passes a cover URL, raw cover bytes, a source resource id and a source URL to
 * loadCoverUrl. That method tries the URL, then the bytes, then the source resource id or source
 * URL, and finally the product icon. Each Glide load reports through ImageRequestListener, which
 * posts the next visibility switch or fallback onto the view's message queue. Each show method
 * leaves exactly one of the three image views visible.
 */
package io.zalvaro.blaze.home.selector

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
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
import io.zalvaro.blaze.playback.base.ImageResource
import io.zalvaro.blaze.view.NodeIcon
import io.zalvaro.blaze.view.ProductView
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag

@Deprecated(message = "Moved to common.view.image.PlayerCoverView.kt")
class PlayerCoverView : FrameLayout {

    /**
     * These lateinit views are set by ButterKnife.bind in every constructor, so reading them
     * before binding throws UninitializedPropertyAccessException.
     */
    @BindView(R.id.card) lateinit var cardView: CardView
    @BindView(R.id.cover) lateinit var coverView: ImageView
    @BindView(R.id.source_icon) lateinit var sourceIconView: ImageView
    @BindView(R.id.product_icon) lateinit var productIconView: ProductView

    /**
     * Lazy, so the display metrics are read only after cardView is bound; 8dp at a density of 2.0
     * gives a radius of 16f pixels.
     */
    private val cornerRadius: Float by lazy {
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, cardView.resources.displayMetrics)
    }

    constructor(context: Context) : super(context) {
        // The inflate must come before bind, because bind looks up the ids among the views this
        // attaches to the frame.
        LayoutInflater.from(context).inflate(R.layout.ui_player_cover, this, true)
        ButterKnife.bind(this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.ui_player_cover, this, true)
        ButterKnife.bind(this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.ui_player_cover, this, true)
        ButterKnife.bind(this)
    }

    /**
     * This only fills the product view and leaves visibility unchanged; whether it is shown is
     * decided by the setCover fallback chain.
     */
    fun setNodeIcon(icon: NodeIcon) {
        productIconView.showProductIcons(icon)
    }

    fun setCover(sourceIcon: ImageResource = ImageResource(), cover: ImageResource = ImageResource()) {
        val imgRes = sourceIcon.imgRes
        val imgAndroidRes = sourceIcon.imgAndroidRes
        // The argument order matters: the cover pair comes first, then the source's Android
        // resource as sourceRes and its string as sourceImageRes.
        loadCoverUrl(cover.imgRes, cover.imgRaw, imgAndroidRes, imgRes)
    }

    /**
     * The icon states keep the rounded corners, and only showCover sets the radius to zero.
     */
    private fun showProductIcon() {
        productIconView.visibility = View.VISIBLE
        sourceIconView.visibility = View.INVISIBLE
        coverView.visibility = View.INVISIBLE
        cardView.radius = cornerRadius
    }

    private fun showSourceIcon() {
        productIconView.visibility = View.INVISIBLE
        sourceIconView.visibility = View.VISIBLE
        coverView.visibility = View.INVISIBLE
        cardView.radius = cornerRadius
    }

    private fun showCover() {
        productIconView.visibility = View.INVISIBLE
        sourceIconView.visibility = View.INVISIBLE
        coverView.visibility = View.VISIBLE
        cardView.radius = 0f
    }

    private fun loadSourceUrl(sourceRes: Int?, imgRes: String?) {

        // A resource id takes priority over the source URL and is set synchronously, with no Glide
        // load.
        if (sourceRes != null) {
            showSourceIcon()
            sourceIconView.setImageResource(sourceRes)
        } else {
            if (imgRes.isNullOrBlank()) {
                showProductIcon()

            } else {
                // Using the current cover drawable as the placeholder keeps the previous image on
                // screen while the source URL loads.
                Glide.with(sourceIconView.context)
                        .load(imgRes)
                        .placeholder(coverView.drawable)
                        .listener(ImageRequestListener(
                                successHandler = {
                                    showSourceIcon()
                                },
                                errorHandler = {
                                    showProductIcon()
                                }
                        ))
                        .into(sourceIconView)
            }
        }
    }

    /**
     * Null or empty bytes skip straight to the source icon step.
     */
    private fun loadCoverBitmap(imgRaw: ByteArray?, sourceRes: Int?, imgRes: String?) {
        if (imgRaw.isNullOrEmpty()) {
            loadSourceUrl(sourceRes, imgRes)
            return
        }

        // The catch only covers exceptions thrown while building the request; a failure during
        // decoding arrives later through errorHandler.
        try {
            Glide.with(coverView.context)
                    .load(imgRaw)
                    .placeholder(coverView.drawable)
                    .listener(ImageRequestListener(
                            successHandler = {
                                showCover()
                            },
                            errorHandler = {
                                loadSourceUrl(sourceRes, imgRes)
                            }
                    ))
                    .into(coverView)
        } catch (e: Exception) {
            DvltLog.w(TAG, "Failed to decode bitmap resource", e)
            loadSourceUrl(sourceRes, imgRes)
        }
    }

    /**
     * The fallback chain starts here. For example, with a blank URL, empty bytes, a null sourceRes
     * and a non-blank source URL, the calls pass through loadCoverBitmap and loadSourceUrl, which
     * then starts a Glide load of the source URL.
     */
    private fun loadCoverUrl(imgRes: String?, imgRaw: ByteArray?, sourceRes: Int?, sourceImageRes: String?) {
        if (imgRes.isNullOrBlank()) {
            loadCoverBitmap(imgRaw, sourceRes, sourceImageRes)
            return
        }

        Glide.with(coverView.context)
                .load(imgRes)
                .placeholder(coverView.drawable)
                .listener(ImageRequestListener(
                        successHandler = {
                            showCover()
                        },
                        errorHandler = {
                            loadCoverBitmap(imgRaw, sourceRes, sourceImageRes)
                        }
                ))
                .into(coverView)
    }

    /**
     * The listener bridges Glide's callbacks to two lambdas; it is inner so it can reach coverView
     * and TAG.
     */
    private inner class ImageRequestListener(
            private val successHandler: () -> Unit,
            private val errorHandler: () -> Unit
    ) : RequestListener<Drawable> {

        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {

            if (e != null) {
                DvltLog.w(TAG, "Failed to load resource for $model", e)

            } else {
                DvltLog.w(TAG, "Failed to load resource for $model")
            }

            // Posting defers the fallback, so the next Glide load starts outside this callback.
            coverView.post {
                errorHandler()
            }

            // Returning true tells Glide the failure is handled, so the target's own failure
            // handling is skipped.
            return true
        }

        override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {

            coverView.post {
                successHandler()
            }
            // Returning false lets Glide put the loaded drawable into the target view.
            return false
        }
    }

    companion object {
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.View.PlayerCoverView")
    }
}
