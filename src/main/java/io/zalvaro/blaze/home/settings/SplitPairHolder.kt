/*
 * Inflates the split-pair settings row and forwards taps on its split button to one optional
 * callback. The private constructor leaves inflate as the only way to build it.
 */
package io.zalvaro.blaze.home.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.ButterKnife
import butterknife.OnClick
import io.zalvaro.blaze.R
import kotlin.jvm.JvmStatic

class SplitPairHolder private constructor(itemView: View) : SettingHolder(itemView) {

    init {
        ButterKnife.bind(this, itemView)
    }

    /**
     * The owning section sets this after inflate; while it is null, taps do nothing.
     */
    var listener: (() -> Unit)? = null

    @OnClick(R.id.action_split)
    fun onClick() {
        listener?.invoke()
    }

    companion object {

        @JvmStatic
        fun inflate(parent: ViewGroup): SplitPairHolder {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_system_settings_split_pair, parent, false)
            return SplitPairHolder(itemView)
        }
    }
}
