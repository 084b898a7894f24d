/*
 * Displays one entry of the audio source list in a RecyclerView row and reports taps on it.
 * Instances come only from inflate, and ButterKnife fills the view fields from the inflated layout
 * during construction. setupView fills the name and icon from a prompt or a source entry.
 * setNormalWidth or setFullWidth then switches the row between a wrapped layout with the icon and
 * a full-width layout without it. Taps on the item view call clickListener.
 */
package io.zalvaro.blaze.home.controller.sources

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import io.zalvaro.blaze.GlideApp
import io.zalvaro.blaze.R

class SelectableSourceHolder private constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

    @BindView(R.id.item)
    lateinit var buttonView: ConstraintLayout
    @BindView(R.id.space1)
    lateinit var spaceLeftView: Space
    @BindView(R.id.icon)
    lateinit var iconView: ImageView
    @BindView(R.id.title)
    lateinit var nameView: TextView
    @BindView(R.id.space2)
    lateinit var spaceRightView: Space

    /**
     * Set by the holder's owner; while null, taps do nothing.
     */
    var clickListener: (() -> Unit)? = null

    init {
        // The lateinit views stay unset until this call, so it must run before any field is read.
        ButterKnife.bind(this, itemView)
    }

    /**
     * Converts dp to pixels for this screen and truncates, so 24 dp at density 2.0 gives 48 px.
     */
    private fun dpToPx(dp: Int): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), itemView.resources.displayMetrics).toInt()
    }

    fun setupView(state: SelectableItem) {
        when (state) {
            is SelectSource -> {
                nameView.text = state.prompt
                // A recycled holder would otherwise keep the icon of the entry it showed last.
                iconView.setImageDrawable(null)
            }
            is SelectableSource -> {
                nameView.text = state.sourceName
                val uri: String? = state.sourceIcon.imgRes
                val resId: Int? = state.sourceIcon.imgAndroidRes
                // A non-empty URI takes priority over the Android resource id, and Glide loads it
                // into the icon asynchronously.
                if (!uri.isNullOrEmpty()) {
                    GlideApp.with(itemView.context)
                            .load(uri)
                            .into(iconView)
                } else if (resId != null) {
                    iconView.setImageResource(resId)
                } else {
                    iconView.setImageDrawable(null)
                }
            }
        }
    }

    /**
     * Wraps the row to its content, shows the icon and puts padding pixels on each side of the
     * title.
     */
    fun setNormalWidth(padding: Int) {

        buttonView.layoutParams = buttonView.layoutParams.apply {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        itemView.layoutParams = itemView.layoutParams.apply {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        // The clone copies the button's current constraints, so applying it changes only the
        // visibility and margins set below.
        val set = ConstraintSet().apply {
            clone(buttonView)
        }
        set.setVisibility(R.id.icon, View.VISIBLE)
        set.setMargin(R.id.space1, ConstraintSet.START, 0)
        set.setMargin(R.id.title, ConstraintSet.START, padding)
        set.setMargin(R.id.title, ConstraintSet.END, padding)
        set.applyTo(buttonView)
        itemView.requestLayout()
    }

    /**
     * Stretches the row to the parent, hides the icon and drops the title margins. The start inset
     * moves to a 24 dp margin on the left space.
     */
    fun setFullWidth() {

        buttonView.layoutParams = buttonView.layoutParams.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
        }

        itemView.layoutParams = itemView.layoutParams.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
        }

        val set = ConstraintSet().apply {
            clone(buttonView)
        }
        set.setVisibility(R.id.icon, View.GONE)
        set.setMargin(R.id.space1, ConstraintSet.START, dpToPx(24))
        set.setMargin(R.id.title, ConstraintSet.START, 0)
        set.setMargin(R.id.title, ConstraintSet.END, 0)
        set.applyTo(buttonView)
        itemView.requestLayout()
    }

    companion object {
        /**
         * attachToRoot is false because the RecyclerView attaches item views itself.
         */
        fun inflate(container: ViewGroup) = SelectableSourceHolder(
                LayoutInflater.from(container.context)
                        .inflate(R.layout.item_audio_source, container, false))
    }

    @OnClick(R.id.item)
    fun onClickItem() {
        clickListener?.invoke()
    }

}
