/*
 * Provides a two-row settings section in a sectioned recycler, where row 0 is a title and row 1
 * shows the system name with a rename action. Row position doubles as view type, so
 * onCreateViewHolder picks the holder by position and onBindViewHolder fills it by holder class.
 * Rename taps go out through Listener, and the new name comes back through notifyNameChanged.
 */
package io.zalvaro.blaze.home.settings

import android.view.ViewGroup
import io.zalvaro.blaze.R
import io.zalvaro.blaze.utils.recycler.EmptyHolder
import io.zalvaro.blaze.utils.recycler.GenericAdapter
import io.zalvaro.blaze.utils.recycler.GenericHolder
import io.zalvaro.blaze.utils.recycler.GenericSection
import io.zalvaro.blaze.utils.recycler.SectionTitleHolder
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag

class SystemSection(private var systemName: String) : GenericSection() {

    interface Listener {
        fun onRenameSystem()
    }

    private val rowCount = 2

    var listener: Listener? = null

    override fun getRowCount(): Int {
        return rowCount
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenericHolder {
        return when (viewType) {
            0 -> SectionTitleHolder.inflate(parent)

            1 -> SystemNameHolder.inflate(parent)
                    .apply { listener = { this@SystemSection.listener?.onRenameSystem() } }

            else -> EmptyHolder.inflate(parent).apply { DvltLog.w(TAG, "Illegal view type $viewType") }
        }
    }

    override fun onBindViewHolder(holder: GenericHolder, position: Int) {
        when (holder) {
            is SectionTitleHolder -> holder.titleView.setText(R.string.systemSettings_systemSection)

            is SystemNameHolder -> holder.setup(systemName)
        }
    }

    override fun getRowType(position: Int) = position

    fun notifyNameChanged(newName: String, adapter: GenericAdapter) {
        systemName = newName
        adapter.notifySectionChange(this, 1)
    }

    companion object {
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Home.Settings.SystemSection")
    }
}
