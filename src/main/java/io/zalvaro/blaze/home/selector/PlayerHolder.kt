/*
 * Binds one selector row of a RecyclerView. A holder is created through the companion's inflate,
 * and callers assign the three click lambdas. Each time the row is bound, callers pass a
 * GroupState.Selector to setupView. setupView fills the titles, badges, cover and action button,
 * and hands each of the two battery rows to setBattery. setBattery shows or hides a group of views
 * depending on whether a status is present. The listeners are read only when a click happens, so
 * reassigning them on rebind needs no new registration.
 */
package io.zalvaro.blaze.home.selector

import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.resources.color.getBatteryColorRes
import io.zalvaro.blaze.common.sources.metadata.GroupState
import io.zalvaro.blaze.databinding.ItemPlayerBinding
import io.zalvaro.lightmyfire.core.hardware.model.BatteryStatus
import io.zalvaro.myfavoritethings.resources.color.getColorCompat
import io.zalvaro.myfavoritethings.resources.color.getColorStateListCompat
import io.zalvaro.myfavoritethings.view.extension.setTextAndInferVisibility

class PlayerHolder private constructor(
    private val binding: ItemPlayerBinding
) : RecyclerView.ViewHolder(binding.root){

    companion object {
        /**
         * attachToRoot is false because the RecyclerView attaches the item view itself.
         */
        fun inflate(container: ViewGroup): PlayerHolder {
            val binding = ItemPlayerBinding.inflate(
                LayoutInflater.from(container.context),
                container,
                false
            )
            return PlayerHolder(binding)
        }
    }

    init {
        // Selection is what lets a marquee-ellipsized TextView scroll, and setupView sets it again
        // on every bind.
        binding.title.isSelected = true
        binding.systemSource.isSelected = true

        // Each click handler reads its listener property at click time, so a null listener turns
        // the click into a no-op.
        binding.item.setOnClickListener {
            clickListener?.invoke()
        }

        binding.actionPlayer.setOnClickListener {
            optionListener?.invoke()
        }

        binding.coverLayout.setOnClickListener {
            coverListener?.invoke()
        }
    }

    /**
     * These are declared after init, but init only captures lambdas that read them later, so their
     * null initialisation does not clear anything already registered.
     */
    var clickListener: (() -> Unit)? = null
    var optionListener: (() -> Unit)? = null
    var coverListener: (() -> Unit)? = null

    fun setupView(state: GroupState.Selector) {
        setupView(binding, state)
    }

    private fun setupView(binding: ItemPlayerBinding, state: GroupState.Selector): Unit = with(binding) {
        val resources = itemView.resources

        // Colors
        val itemColor = resources.getColorCompat(R.color.medium_gray)
        // Lazy, so each ColorStateList is resolved only by the action branch that uses it; the
        // disabled colour is read only for GroupManagerDisabled.
        val actionIconColor by lazy { resources.getColorStateListCompat(android.R.color.white) }
        val actionDisabledIconColor by lazy { resources.getColorStateListCompat(R.color.medium_gray) }

        // Texts, badges and cover
        root.isActivated = state.isActive
        systemName.setGroupName(state.systemNames)
        title.setTextAndInferVisibility(state.title, state.titleExtra, itemColor)
        title.ellipsize = TextUtils.TruncateAt.MARQUEE
        // A limit of -1 makes the marquee repeat indefinitely.
        title.marqueeRepeatLimit = -1
        title.isSelected = true

        systemSource.setTextAndInferVisibility(state.subtitle, state.subtitleExtra, null)
        systemSource.ellipsize = TextUtils.TruncateAt.MARQUEE
        systemSource.marqueeRepeatLimit = -1
        systemSource.isSelected = true

        // The badge counts system names, e.g. three names give "3", but it only appears when
        // showSystemCount is set.
        productCountBadge.text = state.systemNames.size.toString()
        productCountBadge.isVisible = state.showSystemCount
        warningBadge.isVisible = state.showWarningBadge
        coverLayout.setProductIllustration(state.groupIllustration)
        coverLayout.showResource(state.sourceIcon, state.cover)

        setBattery(
            status = state.batteryTitle,
            separatorView = deviceBatterySeparator,
            indicatorView = deviceBatteryIndicator,
            chargeLevelView = deviceBatteryLevel,
            chargeIndicatorView = deviceBatteryChargeIndicator,
        )
        // The second battery row has no separator, so separatorView stays null and setBattery's
        // safe calls skip it.
        setBattery(
            status = state.batterySubtitle,
            indicatorView = deviceBatteryIndicator2,
            chargeLevelView = deviceBatteryLevel2,
            chargeIndicatorView = deviceBatteryChargeIndicator2,
        )

        // Action
        actionPlayer.apply {
            // Every branch sets tint, image and background, so a recycled row never keeps the
            // previous row's action look.
            when (state.action) {
                GroupState.Selector.Action.None -> {
                    imageTintList = actionIconColor
                    setImageDrawable(null)
                    background = null
                }
                GroupState.Selector.Action.ShowPlayer -> {
                    imageTintList = actionIconColor
                    setImageResource(R.drawable.ico_chevron_right)
                    background = null
                }
                GroupState.Selector.Action.OpenGroupManager -> {
                    imageTintList = actionIconColor
                    setImageResource(R.drawable.ico_link)
                    setBackgroundResource(R.drawable.ripple_dark_grey_medium_grey_activated_button)
                }
                is GroupState.Selector.Action.GroupManagerDisabled -> {
                    imageTintList = actionDisabledIconColor
                    setImageResource(R.drawable.ico_link)
                    setBackgroundResource(R.drawable.ripple_black_bokara_activated_button)
                }
            }
        }
    }

    private fun setBattery(
        status: BatteryStatus?,
        separatorView: View? = null,
        indicatorView: ImageView,
        chargeLevelView: TextView,
        chargeIndicatorView: ImageView
    ) = with(binding) {
        // A missing status hides the whole group, so a recycled row cannot show stale battery
        // data.
        if (status == null) {
            separatorView?.isVisible = false
            indicatorView.isVisible = false
            chargeLevelView.isVisible = false
            chargeIndicatorView.isVisible = false
            return@with
        }

        val chargeLevel = status.chargeLevel
        // For example, a chargeLevel of 42 shows "42%".
        chargeLevelView.text = "$chargeLevel%"

        val resources = chargeIndicatorView.resources
        // The indicator tint comes from the colour resource that getBatteryColorRes picks for the
        // charge level.
        indicatorView.imageTintList = ColorStateList.valueOf(resources.getColorCompat(chargeLevel.getBatteryColorRes()))

        separatorView?.isVisible = true
        indicatorView.isVisible = true
        chargeLevelView.isVisible = true
        // The charging icon is visible only while the device reports being plugged in.
        chargeIndicatorView.isVisible = status.isPlugged
    }
}
