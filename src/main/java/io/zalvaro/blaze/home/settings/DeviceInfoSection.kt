/*
 * Describes a two-row settings section: row 0 is a section title and row 1 is one entry that opens
 * product information. Because getRowType returns the position itself, the row index also serves
 * as the view type read by onCreateViewHolder. Clicks on the entry go to whatever
 * clickproductInfoListener holds at click time.
 */
package io.zalvaro.blaze.home.settings

import android.view.ViewGroup
import io.zalvaro.blaze.R
import io.zalvaro.blaze.home.settings.views.RedirectToSettingHolder
import io.zalvaro.blaze.utils.recycler.EmptyHolder
import io.zalvaro.blaze.utils.recycler.GenericHolder
import io.zalvaro.blaze.utils.recycler.GenericSection
import io.zalvaro.blaze.utils.recycler.SectionTitleHolder
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag

class DeviceInfoSection : GenericSection() {

    override fun getRowCount() = rowCount

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenericHolder {
        return when (viewType) {
            0 -> SectionTitleHolder.inflate(parent)
            1 -> RedirectToSettingHolder.inflate(parent)
            else -> EmptyHolder.inflate(parent).also {
                DvltLog.w(TAG, "Illegal view type $viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: GenericHolder, position: Int) {
        when (holder) {
            is SectionTitleHolder -> {
                holder.titleView.setText(R.string.systemSettings_productSection)
            }
            is RedirectToSettingHolder -> {
                holder.setup(
                    holder.itemView.resources.getString(R.string.systemSettings_productInfoItem),
                    ""
                )
                // The listener is read when the click happens, so one assigned after binding still
                // receives it; while it is null, clicks do nothing.
                holder.clickListener = {
                    clickproductInfoListener?.invoke()
                }
            }
        }
    }

    override fun getRowType(position: Int) = position

    var clickproductInfoListener: (() -> Unit)? = null

    private val rowCount = 2

    companion object {

        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Home.Settings.DeviceInfoSection")
    }
}
