/*
 * Inflates a settings row with one action and exposes a tap on it as a plain callback; ButterKnife
 * wires the click handler when the holder is built.
 */
package io.zalvaro.blaze.home.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.ButterKnife
import butterknife.OnClick
import io.zalvaro.blaze.R

/**
 * A settings row that forwards taps on R.id.action_configure to `listener`.
 */
class ConfigureStereoHolder private constructor(view: View) : SettingHolder(view) {
    companion object {
        /**
         * The view is inflated with attachToRoot false, so the list attaches it later.
         */
        @JvmStatic
        fun inflate(parent: ViewGroup): ConfigureStereoHolder =
            ConfigureStereoHolder(
                LayoutInflater
                    .from(parent.context)
                    .inflate(
                        R.layout.item_system_settings_configure_stereo,
                        parent,
                        false
                    )
            )
    }

    var listener: (() -> Unit)? = null

    init {
        ButterKnife.bind(this, view)
    }

    @OnClick(R.id.action_configure)
    fun onClick() {
        // With no listener set, the tap does nothing.
        listener?.invoke()
    }
}
