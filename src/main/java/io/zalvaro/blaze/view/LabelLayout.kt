/*
 * A FrameLayout that inflates a title and a subtitle with a spacer above and below them, and after
 * each text change resizes itself to at least a fraction of the root view's height. Every
 * constructor leads into init, which reads the XML attributes, inflates and binds the child views,
 * sizes the spacers and applies any text resources given. setTitle and setSubtitle post
 * adaptHeight, so it runs after the text has been set. adaptHeight measures the content at the
 * root's full width, then sets the height through setNewHeight, which also tells the listener.
 */
package io.zalvaro.blaze.view

import android.content.Context
import android.support.annotation.StringRes
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.Space
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import io.zalvaro.blaze.R

class LabelLayout : FrameLayout {

    private lateinit var mView: View

    @BindView(R.id.title)
    lateinit var mTitle: TextView

    @BindView(R.id.subtitle)
    lateinit var mSubtitle: TextView

    @BindView(R.id.space1)
    lateinit var mSpace1: Space
    @BindView(R.id.space2)
    lateinit var mSpace2: Space

    private var mTitleResId: Int = 0

    private var mSubtitleResId: Int = 0

    /**
     * Fraction of the root view's height used as the minimum height; it is 0.37 unless
     * percentage_constraint is set in XML.
     */
    private var mPercentageConstraint = BASE_PERCENTAGE_CONSTRAINT
    private var mListener: Listener? = null

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        val defaultPadding = resources.getDimension(R.dimen.label_padding_min)
        var padding: Int = defaultPadding.toInt()

        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LabelLayout)
            mPercentageConstraint = typedArray.getFloat(R.styleable.LabelLayout_percentage_constraint, BASE_PERCENTAGE_CONSTRAINT)
            // Height of the spacers around the labels
            padding = typedArray.getDimension(3, defaultPadding).toInt()
            mTitleResId = typedArray.getResourceId(R.styleable.LabelLayout_title, 0)
            mSubtitleResId = typedArray.getResourceId(R.styleable.LabelLayout_subtitle, 0)
            typedArray.recycle()
        }

        mView = LayoutInflater.from(context).inflate(R.layout.ui_label_layout, this)
        // Must come after inflation and before the spacer sizing below, since the lateinit
        // @BindView fields are only filled here.
        ButterKnife.bind(mView, this)

        mSpace1.layoutParams.height = padding
        mSpace2.layoutParams.height = padding

        // Zero means no resource was given, so the text is left as inflated.
        if (mTitleResId != 0) {
            setTitle(mTitleResId)
        }

        if (mSubtitleResId != 0) {
            setSubtitle(mSubtitleResId)
        }
    }

    fun setListener(listener: Listener?) {
        mListener = listener
    }

    fun setTitle(@StringRes stringResId: Int) {
        mTitle.setText(stringResId)
        // Posted rather than called directly, so the height is worked out in a later message-queue
        // pass after the text change.
        mTitle.post { adaptHeight() }
    }

    fun setSubtitle(@StringRes stringResId: Int) {
        mSubtitle.setText(stringResId)
        mSubtitle.post { adaptHeight() }
    }

    private fun adaptHeight() {
        val rootView = rootView
        // Exact root width with unbounded height gives the height the labels actually need.
        measure(MeasureSpec.makeMeasureSpec(rootView.width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        val labelLayoutMeasuredHeight = measuredHeight

        val maxHeight = (rootView.height * mPercentageConstraint).toInt()

        // Keeps the larger of the content height and the cap, so the cap acts as a floor. For
        // example, a 1000 px root at 0.37 gives 370: content of 300 px is raised to 370, while
        // content of 450 px stays 450.
        if (labelLayoutMeasuredHeight <= maxHeight) {
            setNewHeight(maxHeight)
        } else {
            setNewHeight(labelLayoutMeasuredHeight)
        }
    }

    private fun setNewHeight(newHeight: Int) {
        // Needs existing layout params, so the view must already have been given them by its
        // parent.
        layoutParams.height = newHeight
        requestLayout()
        heightHasChanged(newHeight)
    }

    private fun heightHasChanged(newHeight: Int) {
        mListener?.onHeightChanged(newHeight)
    }

    interface Listener {
        fun onHeightChanged(newHeight: Int)
    }

    companion object {
        private val BASE_PERCENTAGE_CONSTRAINT = 0.37f
    }
}
