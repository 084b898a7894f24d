/*
 * Provides a settings row with a title and an info text, both bound by ButterKnife, that is
 * clickable only while a callback is set.
 */
package io.zalvaro.blaze.home.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import io.zalvaro.blaze.R

class DeviceInfoHolder private constructor(
    view: View
) : SettingHolder(view) {
    companion object {
        @JvmStatic
        fun inflate(parent: ViewGroup): DeviceInfoHolder =
            DeviceInfoHolder(
                LayoutInflater
                    .from(parent.context)
                    .inflate(
                        R.layout.item_system_info,
                        parent,
                        false
                    )
            )
    }

    @BindView(R.id.title)
    lateinit var titleView: TextView

    @BindView(R.id.info)
    lateinit var infoView: TextView

    /**
     * The null default does not run this setter, so until a listener is assigned the row keeps
     * whatever clickability its layout gives it.
     */
    var listener: (() -> Unit)? = null
        set(value) {
            field = value
            if (value != null) {
                itemView.setOnClickListener { listener?.invoke() }
            } else {
                itemView.setOnClickListener(null)
                // Clearing the click listener leaves the view clickable, so clickability is reset
                // explicitly.
                itemView.isClickable = false
            }
        }

    init {
        ButterKnife.bind(this, view)
    }
}
