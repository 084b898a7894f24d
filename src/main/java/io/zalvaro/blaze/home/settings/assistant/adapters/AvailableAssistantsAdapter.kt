/*
 * Feeds a RecyclerView with one redirect card per system assistant. Callers replace the whole list
 * through setItems, which rebinds every row. Each bind sends the assistant to a helper for its
 * type. The helper fills in the card's title, subtitle and icon and makes a tap on the card report
 * that assistant through clickListener.
 */
package io.zalvaro.blaze.home.settings.assistant.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.zalvaro.bigwilliestyle.holder.RedirectCardHolder
import io.zalvaro.blaze.R
import io.zalvaro.lightmyfire.core.assistants.model.SystemAssistant
import io.zalvaro.lightmyfire.core.R as LMFR

class AvailableAssistantsAdapter(var clickListener: ((SystemAssistant) -> Unit)? = null) : RecyclerView.Adapter<RedirectCardHolder>() {
    private val systemAssistants = mutableListOf<SystemAssistant>()

    override fun getItemCount() = systemAssistants.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RedirectCardHolder.inflate(parent)

    override fun onBindViewHolder(holder: RedirectCardHolder, position: Int) {
        // getOrNull skips a position outside the list, and any assistant that is not an Alexa
        // state leaves the holder unbound.
        systemAssistants.getOrNull(position)?.let { systemAssistantState ->
            when (systemAssistantState) {
                is SystemAssistant.Alexa -> bind(holder, systemAssistantState)
            }
        }
    }

    fun setItems(systemAssistants: List<SystemAssistant>) {
        this.systemAssistants.clear()
        this.systemAssistants.addAll(systemAssistants)
        notifyDataSetChanged()
    }

    private fun bind(holder: RedirectCardHolder, alexaState: SystemAssistant.Alexa) {
        // The holder's lambda reads the adapter's clickListener when tapped, so a listener
        // assigned after binding is still used.
        holder.clickListener = {
            clickListener?.invoke(alexaState)
        }

        // Any Alexa state other than Enabled gets the disabled subtitle.
        val enabled = alexaState is SystemAssistant.Alexa.Enabled
        holder.setup(
                titleRes = R.string.alexa,
                subtitleRes = if (enabled) R.string.assistants_enabledDescription else R.string.assistants_disabledDescription,
                leftIconRes = LMFR.drawable.ico_alexa,
                leftIconTintRes = null
        )
    }
}
