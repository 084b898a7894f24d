/*
 * Builds one pager page per audio source category other than UNKNOWN, sorted by position;
 * Bluetooth gets its own selection fragment, and every other category gets the generic one, all
 * for the same system id.
 */
package io.zalvaro.blaze.home

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.view.PagerAdapter
import android.support.v7.app.AppCompatActivity
import java.util.UUID

class SourcesPagerAdapter(private val activity: AppCompatActivity, private val systemId: UUID)
    : FragmentStatePagerAdapter(activity.supportFragmentManager) {

    private val categories = AudioSource.Category.values().filter { it != AudioSource.Category.UNKNOWN }.sortedBy { it.position }

    override fun getItem(position: Int): Fragment = when {
        // An out-of-range position yields a blank Fragment instead of throwing.
        categories.size <= position || position < 0 -> Fragment()
        categories[position] == AudioSource.Category.BLUETOOTH -> BtSourceSelectionFragment.newInstance(systemId)
        else -> SourceSelectionFragment.newInstance(systemId, categories[position])
    }

    override fun getCount(): Int = categories.size

    override fun getPageTitle(position: Int): String = activity.getString(categories[position].resId)

    /**
     * POSITION_NONE makes the pager rebuild every page on each data-set change.
     */
    override fun getItemPosition(item: Any): Int {
        return PagerAdapter.POSITION_NONE
    }
}
