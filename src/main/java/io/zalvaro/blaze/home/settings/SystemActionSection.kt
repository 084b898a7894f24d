/*
 * Provides two fixed action rows whose content depends on how many renderers the system has, and
 * wires each row's tap to the section listener. Row type equals position, so onCreateViewHolder
 * decides per row whether to show the action or an empty placeholder.
 */
package io.zalvaro.blaze.home.settings

import android.view.ViewGroup
import io.zalvaro.blaze.utils.recycler.EmptyHolder
import io.zalvaro.blaze.utils.recycler.GenericHolder
import io.zalvaro.blaze.utils.recycler.GenericSection
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag

/**
 * This section is responsible to display the system actions, that will apply on the current system.
 */
class SystemActionSection(private val rendererCount: Int) : GenericSection() {

    companion object {
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Home.Settings.SystemActionSection")
    }

    interface Listener {
        fun onConfigureStereo()
        fun onSplitPair()
    }

    private val rowCount = 2

    var listener: Listener? = null

    override fun getRowCount(): Int {
        return rowCount
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenericHolder {
        return when (viewType) {
            // Configure stereo appears only for exactly one renderer, and split only for two or
            // more. For example, rendererCount 2 gives an empty row 0 and the split row at row 1,
            // while 0 gives two empty rows.
            0 -> {
                if (rendererCount == 1) {
                    ConfigureStereoHolder.inflate(parent).apply {
                        // The section listener is read at tap time, so a listener set after
                        // inflation still receives the call.
                        listener = { this@SystemActionSection.listener?.onConfigureStereo() }
                    }
                } else {
                    EmptyHolder.inflate(parent)
                }
            }
            1 -> {
                if (rendererCount >= 2) {
                    SplitPairHolder.inflate(parent).apply {
                        listener = { this@SystemActionSection.listener?.onSplitPair() }
                    }
                } else {
                    EmptyHolder.inflate(parent)
                }
            }
            else -> {
                DvltLog.w(TAG, "Illegal view type $viewType")
                EmptyHolder.inflate(parent)
            }
        }
    }

    override fun onBindViewHolder(holder: GenericHolder, position: Int) {
        // no update
    }

    override fun getRowType(position: Int): Int {
        return position
    }
}
