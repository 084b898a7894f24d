/*
 * Provides a one-row list section that inflates a shutdown row and forwards its clicks to the
 * listener; while no listener is set, clicks do nothing.
 */
package io.zalvaro.blaze.home.settings

import android.view.ViewGroup
import io.zalvaro.blaze.home.settings.views.ShutdownHolder
import io.zalvaro.blaze.utils.recycler.GenericHolder
import io.zalvaro.blaze.utils.recycler.GenericSection

class ShutdownSection : GenericSection() {

    private companion object {
        const val VIEW_SHUTDOWN = 1
    }

    override val rowCount = 1

    var listener: Listener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenericHolder {
        return ShutdownHolder.inflate(parent)
    }

    override fun onBindViewHolder(holder: GenericHolder, position: Int) {

        // Holders of any other type are left unbound.
        if (holder !is ShutdownHolder) return

        // The listener is read at click time, so one assigned after binding still gets the click.
        holder.clickListener = { listener?.onClickShutdown() }
    }

    override fun getRowType(position: Int) = VIEW_SHUTDOWN

    interface Listener {
        fun onClickShutdown()
    }
}
