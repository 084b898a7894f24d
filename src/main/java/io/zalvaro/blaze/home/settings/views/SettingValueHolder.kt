/*
 * Holds one settings row that pairs a label with its current value, and forwards taps on the row.
 * inflate creates the view unattached, and setup overwrites both texts on each bind.
 */
package io.zalvaro.blaze.home.settings.views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import io.zalvaro.blaze.R
import io.zalvaro.blaze.utils.recycler.GenericHolder

class SettingValueHolder private constructor(view: View) : GenericHolder(view) {
  @BindView(R.id.setting) lateinit var settingView: TextView
  @BindView(R.id.value) lateinit var valueView: TextView
  var clickListener: (() -> Unit)? = null

  init {
    ButterKnife.bind(this, itemView)
    // clickListener is read when the tap happens, so it can be swapped on each bind; while it is
    // null a tap is ignored.
    itemView.setOnClickListener { clickListener?.invoke() }
  }

  fun setup(setting: String, value: String) {
    settingView.text = setting
    valueView.text = value
  }

  companion object {

    fun inflate(parent: ViewGroup): SettingValueHolder {
      val view = LayoutInflater.from(parent.context).inflate(R.layout.item_settings_value, parent, false)
      return SettingValueHolder(view)
    }
  }
}
