/*
 * Binds one GroupSystemState to a row: name, product icon, and a warning badge. When showWarning
 * is false the badge is set to GONE, so it takes no layout space.
 */
package io.zalvaro.blaze.home.settings.group

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.zalvaro.blaze.databinding.ItemGroupSystemSettingBinding

class GroupSystemHolder(val binding: ItemGroupSystemSettingBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The click handler is registered once and forwards to the replaceable listener, so each bind
     * can change the action without touching the view; with no listener set, a tap is ignored.
     */
    init {
        binding.item.setOnClickListener {
            onClickItem()
        }
    }

    var listener: (() -> Unit)? = null
    private fun onClickItem() {
        listener?.invoke()
    }

    fun setup(state: GroupSystemState) {
        binding.name.text = state.systemName
        binding.productIcon.showProductIcons(state.nodeIcon)
        binding.warningBadge.visibility = if (state.showWarning) View.VISIBLE else View.GONE
    }

    companion object {
        fun inflate(container: ViewGroup): GroupSystemHolder {
            val binding = ItemGroupSystemSettingBinding.inflate(
                LayoutInflater.from(container.context), container, false
            )
            return GroupSystemHolder(binding)
        }
    }
}
