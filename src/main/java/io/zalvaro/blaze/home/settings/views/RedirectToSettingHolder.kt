/*
 * Holds one settings row with a title and an optional subtitle, and reports taps on the whole row.
 * inflate builds the view without attaching it to the parent, the constructor binds the child
 * views and hooks the click, and setup fills the text on each bind.
 */
package io.zalvaro.blaze.home.settings.views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import io.zalvaro.blaze.R
import io.zalvaro.blaze.utils.recycler.GenericHolder

class RedirectToSettingHolder private constructor(itemView: View) : GenericHolder(itemView) {
  @BindView(R.id.icon) lateinit var iconView: ImageView
  @BindView(R.id.title) lateinit var titleView: TextView
  @BindView(R.id.subtitle) lateinit var subtitleView: TextView
  var clickListener: (() -> Unit)? = null

  init {
    ButterKnife.bind(this, itemView)
    // The handler reads clickListener when the tap happens, so it can be set after construction;
    // while it is null a tap does nothing.
    itemView.setOnClickListener { clickListener?.invoke() }
  }

  fun setup(title: String, subtitle: String) {
    titleView.text = title
    subtitleView.text = subtitle
    // An empty subtitle uses GONE so the view takes no space.
    subtitleView.visibility = if (subtitle.isNotEmpty()) View.VISIBLE else View.GONE
  }

  companion object {

    fun inflate(parent: ViewGroup): RedirectToSettingHolder {
      val view = LayoutInflater.from(parent.context)
        .inflate(R.layout.item_settings_redirect_old, parent, false)
      return RedirectToSettingHolder(view)
    }
  }
}
