/*
 * Shows the system name in a settings row and passes taps on its rename action to a callback the
 * owner sets; instances come only from inflate.
 */
package io.zalvaro.blaze.home.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import io.zalvaro.blaze.R

class SystemNameHolder private constructor(view: View) : SettingHolder(view) {

    var listener: (() -> Unit)? = null

    @BindView(R.id.name)
    lateinit var nameView: TextView

    init {
        // Binding must happen before setup, because nameView is lateinit and stays unset until
        // then.
        ButterKnife.bind(this, view)
    }

    @OnClick(R.id.action_rename)
    fun onClickRename() {
        listener?.invoke()
    }

    fun setup(systemName: String) {
        nameView.text = systemName
    }

    companion object {

        @JvmStatic
        fun inflate(parent: ViewGroup): SystemNameHolder {
            return SystemNameHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_system_settings_name, parent, false))
        }

    }

}
