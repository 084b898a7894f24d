/*
 * Volume row for a group, keeping all VolumeItemView behaviour but inflating the group item layout
 * instead.
 */
package io.zalvaro.blaze.volume

import android.content.Context
import android.util.AttributeSet
import io.zalvaro.blaze.R

class GroupVolumeItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : VolumeItemView(context, attrs, defStyleAttr) {
    override val layoutResource get() = R.layout.volume_group_item
}
