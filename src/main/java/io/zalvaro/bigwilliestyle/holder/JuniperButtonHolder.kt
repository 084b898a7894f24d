/*
 * A RecyclerView holder for one button row: it shows a title on the binding's root view and
 * forwards taps on that view to an optional callback.
 */
package io.zalvaro.bigwilliestyle.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.zalvaro.bigwilliestyle.databinding.ItemButtonJuniperBinding

class JuniperButtonHolder private constructor(
    private val binding: ItemButtonJuniperBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Passing false for attachToRoot leaves the view detached, because RecyclerView adds
         * holder views to the parent itself.
         */
        fun inflate(parent: ViewGroup): JuniperButtonHolder =
            JuniperButtonHolder(
                ItemButtonJuniperBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
    }

    var clickListener: (() -> Unit)? = null

    init {
        // clickListener is read only at tap time, so it can be replaced on each bind, and a null
        // listener turns taps into no-ops.
        binding.root.setOnClickListener {
            clickListener?.invoke()
        }
    }

    fun setup(title: String) {
        binding.root.text = title
    }

}
