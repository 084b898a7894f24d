/*
 * Shows a generic settings row with a title and an optional subtitle, and reports a tap anywhere
 * on the row to a callback the owner sets; instances come only from inflate.
 */
package io.zalvaro.blaze.home.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import io.zalvaro.blaze.R

class SystemSettingHolder private constructor(view: View) : SettingHolder(view) {

    var listener: (() -> Unit)? = null

    @BindView(R.id.icon)
    lateinit var iconView: ImageView

    @BindView(R.id.title)
    lateinit var titleView: TextView

    @BindView(R.id.subtitle)
    lateinit var subtitleView: TextView

    init {
        ButterKnife.bind(this, view)
        // Reads listener at tap time, so it may be set after construction; with none set, taps do
        // nothing.
        view.setOnClickListener { listener?.invoke() }
    }

    fun setup(title: String, subtitle: String? = null) {
        titleView.text = title
        subtitleView.text = subtitle
        // A null subtitle removes the line from layout rather than showing it empty.
        subtitleView.visibility = if (subtitle == null) View.GONE else View.VISIBLE
    }

    companion object {

        @JvmStatic
        fun inflate(parent: ViewGroup): SystemSettingHolder {
            return SystemSettingHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_system_settings_setting, parent, false))
        }

    }

}
