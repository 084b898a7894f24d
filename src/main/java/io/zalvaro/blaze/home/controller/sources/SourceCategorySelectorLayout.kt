/*
 * Tab strip for audio source categories, where each tab uses a custom view with a title and an
 * indicator. Every constructor registers the same listener, so whichever one creates the view, the
 * selected tab's title switches to the bold font. An unselected tab's title goes back to the
 * medium font. newTab gives tabs the custom layout, and addTab copies each tab's text into its
 * title view. setActiveSourceCategory shows the indicator only on tabs whose text equals the
 * category's string.
 */
package io.zalvaro.blaze.home.controller.sources

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.google.android.material.tabs.TabLayout

import io.zalvaro.blaze.R
import io.zalvaro.blaze.playback.AudioSource

class SourceCategorySelectorLayout : TabLayout {

    constructor(context: Context) : super(context) {
        addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabReselected(tab: Tab) {}
            override fun onTabUnselected(tab: Tab) {
                // If no font comes back, ?.apply skips the change and the title keeps its current
                // typeface.
                getNormalFont()?.apply { setTypeFace(tab, this@apply) }
            }
            override fun onTabSelected(tab: Tab) {
                getBoldFont()?.apply { setTypeFace(tab, this@apply) }
            }
        })
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabReselected(tab: Tab) {}
            override fun onTabUnselected(tab: Tab) {
                getNormalFont()?.apply { setTypeFace(tab, this@apply) }
            }
            override fun onTabSelected(tab: Tab) {
                getBoldFont()?.apply { setTypeFace(tab, this@apply) }
            }
        })
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabReselected(tab: Tab) {}
            override fun onTabUnselected(tab: Tab) {
                getNormalFont()?.apply { setTypeFace(tab, this@apply) }
            }
            override fun onTabSelected(tab: Tab) {
                getBoldFont()?.apply { setTypeFace(tab, this@apply) }
            }
        })
    }

    /**
     * The font is looked up from resources on each call and is not cached.
     */
    internal fun getNormalFont() = ResourcesCompat.getFont(context, R.font.freight_sans_medium)

    internal fun getBoldFont() = ResourcesCompat.getFont(context, R.font.freight_sans_bold)

    override fun newTab(): Tab {
        // The title and indicator lookups below search this layout, so tabs made elsewhere return
        // null from them.
        return super.newTab().setCustomView(R.layout.item_audio_source_tab)
    }

    override fun addTab(tab: Tab, position: Int, setSelected: Boolean) {
        super.addTab(tab, position, setSelected)
        // The custom view replaces the default label, so the tab text is copied into its title
        // view after adding.
        getCustomTitleView(tab)?.text = tab.text
    }

    fun setActiveSourceCategory(category: AudioSource.Category) {
        val tabsCount = tabCount
        (0..tabsCount).forEach {
            getTabAt(it)?.let { tab ->
                getActiveIndicator(tab)?.let { view ->
                    val tabText = resources.getString(category.resId)
                    // INVISIBLE keeps the indicator's space, so the tab layout does not shift when
                    // the active category changes.
                    val visibility = if (tab.text != tabText) View.INVISIBLE else View.VISIBLE
                    view.visibility = visibility
                }
            }
        }
    }

    private fun getCustomTitleView(tab: Tab): TextView? {
        return tab.customView?.findViewById(R.id.tab_title)
    }

    private fun getActiveIndicator(tab: Tab): View? {
        return tab.customView?.findViewById(R.id.tab_indicator)
    }

    internal fun setTypeFace(tab: Tab, tf: Typeface) {
        getCustomTitleView(tab)?.typeface = tf
    }

}
