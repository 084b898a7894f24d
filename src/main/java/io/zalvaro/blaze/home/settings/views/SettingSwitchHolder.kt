/*
 * Holds one settings row with a label, an optional description and a switch, and reports user
 * toggles through toggleListener. The constructor binds the views. setup takes either strings or
 * resource ids, fills the views, sets the switch without firing the listener, and then re-attaches
 * one shared listener.
 */
package io.zalvaro.blaze.home.settings.views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Switch
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import io.zalvaro.blaze.R
import io.zalvaro.blaze.utils.recycler.GenericHolder

class SettingSwitchHolder private constructor(itemView: View) : GenericHolder(itemView) {
  @BindView(R.id.setting) lateinit var settingView: TextView
  @BindView(R.id.description) lateinit var descriptionView: TextView
  @BindView(R.id.action_toggle) lateinit var toggleView: Switch
  var toggleListener: ((Boolean) -> Unit)? = null
  /**
   * Created once and re-attached in each setup. It reads isChecked rather than its own arguments,
   * and does nothing while toggleListener is null.
   */
  private val listener = CompoundButton.OnCheckedChangeListener { _, _ ->
    toggleListener?.invoke(toggleView.isChecked)
  }

  init {
    ButterKnife.bind(this, itemView)
  }

  fun setup(setting: String, description: String?, toggled: Boolean, enabled: Boolean = true) {
    settingView.text = setting
    descriptionView.text = description ?: ""
    // Only a null description hides the view; an empty string keeps it visible but blank.
    descriptionView.visibility = if (description != null) View.VISIBLE else View.GONE
    // Detach the listener so restoring the checked state doesn't notify toggleListener
    toggleView.setOnCheckedChangeListener(null)
    toggleView.isChecked = toggled
    toggleView.setOnCheckedChangeListener(listener)
    // enabled defaults to true, so a reused row is enabled again unless the caller passes false.
    toggleView.isEnabled = enabled
  }

  fun setup(settingRes: Int, descriptionRes: Int?, toggled: Boolean, enabled: Boolean = true) {
    val setting = itemView.resources.getString(settingRes)
    // A null descriptionRes gives a null description, which hides the description view.
    val description = descriptionRes?.let { itemView.resources.getString(descriptionRes) }
    setup(setting, description, toggled, enabled)
  }

  companion object {

    fun inflate(parent: ViewGroup): SettingSwitchHolder {
      val view =
        LayoutInflater.from(parent.context).inflate(R.layout.item_settings_switch, parent, false)
      return SettingSwitchHolder(view)
    }
  }
}
