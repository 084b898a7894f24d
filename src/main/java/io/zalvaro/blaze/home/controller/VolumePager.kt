/*
 * Shows a horizontal pager with one page per VolumeControlState, each state also serving as its
 * page's key object. Callers push the whole list with refreshControlList and then single states
 * with updateControl or updateActiveControl; the inner adapter finds a page's view by its nodeId
 * tag and rewrites its texts in place. Selecting a page restyles all pages and reports the new
 * active control to the listener.
 */
package io.zalvaro.blaze.home.controller

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import io.zalvaro.blaze.R
import io.zalvaro.blaze.view.MultiPageViewPager
import java.text.DecimalFormat
import java.util.UUID
import kotlin.math.roundToInt

class VolumePager : MultiPageViewPager {

    companion object {
        /**
         * Positive and negative subpatterns with at least two digits: 5 formats as "+ 05" and -12
         * as "− 12", using a minus sign character.
         */
        val decimalFormat = DecimalFormat("+ #00;\u2212 #00")
    }

    private val volumeControls = mutableListOf<VolumeControlState>()
    /**
     * Null when the list is empty or currentItem lies past its end.
     */
    val activeVolumeControl get() = volumeControls.getOrNull(currentItem)
    /**
     * Set only through setIsInteractingWithActiveControl; while true, non-user updates for the
     * active control are ignored.
     */
    private var isInteractingWithActiveControl = false
    var activeVolumeControlListener: ((VolumeControlState) -> Unit)? = null

    private val internalAdapter = Adapter()

    constructor(context: Context) : super(context) {
        // Keeps up to 100 pages on each side instantiated, so the adapter's tag lookups find views
        // for updates and restyling.
        offscreenPageLimit = 100
        adapter = internalAdapter
        addOnPageChangeListener(object: OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
            // Positions with no control are ignored; otherwise pages are restyled and the listener
            // is told.
            override fun onPageSelected(position: Int) {
                val newActiveControl = volumeControls.getOrNull(position) ?: return
                internalAdapter.setActiveControl(newActiveControl.nodeId)
                activeVolumeControlListener?.invoke(newActiveControl)
            }
        })
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        offscreenPageLimit = 100
        adapter = internalAdapter
        addOnPageChangeListener(object: OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageSelected(position: Int) {
                val newActiveControl = volumeControls.getOrNull(position) ?: return
                internalAdapter.setActiveControl(newActiveControl.nodeId)
                activeVolumeControlListener?.invoke(newActiveControl)
            }
        })
    }

    /**
     * Replaces the list wholesale; notifyDataSetChanged makes the pager ask getItemPosition for
     * each existing page.
     */
    fun refreshControlList(stateList: List<VolumeControlState>) {
        volumeControls.clear()
        volumeControls.addAll(stateList)
        internalAdapter.notifyDataSetChanged()
        internalAdapter.setActiveControl(volumeControls.getOrNull(currentItem)?.nodeId ?: return)
    }

    fun updateControl(newState: VolumeControlState, fromUser: Boolean = false) {
        // While the user drags the active control, other updates for that node are dropped;
        // fromUser states still go through.
        if (newState.nodeId == activeVolumeControl?.nodeId && isInteractingWithActiveControl && !fromUser) return
        // States for nodeIds not in the list are dropped; a match is replaced at its index so page
        // order stays unchanged.
        val indexOfControl = volumeControls.indexOfFirst { it.nodeId == newState.nodeId }
        if (indexOfControl >= 0) {
            volumeControls.removeAt(indexOfControl)
            volumeControls.add(indexOfControl, newState)
            internalAdapter.updateControl(newState)
        }
    }

    fun updateActiveControl(volume: Double, volumeDB: Double?, fromUser: Boolean = false) {
        if (isInteractingWithActiveControl && !fromUser) return
        val curr = activeVolumeControl ?: return
        updateControl(curr.copy(volume = volume, volumeDB = volumeDB), fromUser = fromUser)
    }

    /**
     * Does nothing, not even changing the flag, when there is no active control.
     */
    fun setIsInteractingWithActiveControl(interacting: Boolean) {
        val activeControl = activeVolumeControl ?: return
        isInteractingWithActiveControl = interacting
        internalAdapter.animateInteractionWithControl(activeControl.nodeId, interacting)
    }

    fun moveToVolumeControl(nodeId: UUID, animate: Boolean) {
        val indexOfControl = volumeControls.indexOfFirst { it.nodeId == nodeId }
        if (indexOfControl >= 0) setCurrentItem(indexOfControl, animate)
    }

    /**
     * Ties each page's key object, its VolumeControlState, to its view through the nodeId stored
     * in the view tag.
     */
    private inner class Adapter: PagerAdapter() {

        override fun getCount() = volumeControls.size

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return (obj as? VolumeControlState)?.let { view.tag == it.nodeId } ?: false
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val volumeControl = volumeControls.getOrNull(position) ?: return Unit
            val view = LayoutInflater.from(container.context).inflate(R.layout.item_player_volume, container, false)
            val nameTV = view.findViewById<TextView>(R.id.name)
            val volumeTV = view.findViewById<TextView>(R.id.volume)
            val isActive = position == currentItem
            nameTV.text = getDisplayName(volumeControl)
            // With a dB value the page shows formatted dB, or the mute text with the name hidden;
            // without one it shows the rounded volume, e.g. 42.6 as 43.
            if (volumeControl.volumeDB != null) {
                if (volumeControl.isMuted) {
                    volumeTV.text = view.resources.getString(R.string.systemControler_muteIndicator)
                    nameTV.visibility = View.GONE
                } else {
                    volumeTV.text = decimalFormat.format(volumeControl.volumeDB.roundToInt())
                }
            } else {
                volumeTV.text = volumeControl.volume.roundToInt().toString()
            }

            view.alpha = if (isActive) 1f else 0.4f
            view.scaleX = if (isActive) 1f else 0.9f
            view.scaleY = if (isActive) 1f else 0.9f

            // isViewFromObject, destroyItem, updateControl and setActiveControl find views by this
            // nodeId tag; the keyed tags cache the two text views.
            view.tag = volumeControl.nodeId
            view.setTag(R.id.name, nameTV)
            view.setTag(R.id.volume, volumeTV)
            view.setOnClickListener {
                moveToVolumeControl(volumeControl.nodeId, true)
            }

            container.addView(view)
            return volumeControl
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            val volumeControl = obj as? VolumeControlState ?: return
            val v = container.findViewWithTag<View>(volumeControl.nodeId)
            v ?: return
            container.removeView(v)
        }

        /**
         * Example: pages A, B, C refreshed to C, A report C at 0, A at 1 and B as POSITION_NONE,
         * so B is destroyed.
         */
        override fun getItemPosition(any: Any): Int {
            val obj = any as? VolumeControlState ?: return POSITION_NONE
            val index = volumeControls.indexOfFirst { it.nodeId == obj.nodeId }
            // Resolves to the adapter's own updateControl, so surviving pages get their texts
            // refreshed without the interaction check.
            if (index >= 0) updateControl(volumeControls[index])
            return if (index >= 0) index else POSITION_NONE
        }

        fun updateControl(newState: VolumeControlState) {
            val v = findViewWithTag<View?>(newState.nodeId)
            v ?: return

            val nameTV = v.getTag(R.id.name) as? TextView
            val volumeTV = v.getTag(R.id.volume) as? TextView

            nameTV?.text = getDisplayName(newState)
            // Unlike instantiateItem, the unmuted dB branch makes the name visible again, so a
            // page coming back from mute shows it.
            if (newState.volumeDB != null) {
                if (newState.isMuted) {
                    volumeTV?.text = v.resources.getString(R.string.systemControler_muteIndicator)
                    nameTV?.visibility = View.GONE
                } else {
                    volumeTV?.text = decimalFormat.format(newState.volumeDB.roundToInt())
                    nameTV?.visibility = View.VISIBLE
                }
            } else {
                volumeTV?.text = newState.volume.roundToInt().toString()
            }
        }

        fun setActiveControl(nodeId: UUID) {
            // Every child is animated over 200 ms to full alpha and scale if its tag equals
            // nodeId, otherwise to 0.4 alpha and 0.9 scale.
            for (i in 0 until childCount) {
                val view = getChildAt(i) ?: continue
                val isActiveControl = view.tag == nodeId
                val alpha = if (isActiveControl) 1f else 0.4f
                val scale = if (isActiveControl) 1f else 0.9f
                view.clearAnimation()
                view.animate()
                    .alpha(alpha)
                    .scaleX(scale)
                    .scaleY(scale)
                    .setDuration(200)
                    .start()
            }
        }

        fun animateInteractionWithControl(nodeId: UUID, interacting: Boolean) {
            val v = findViewWithTag<View>(nodeId) ?: return
            val volumeTV = v.getTag(R.id.volume) as? TextView ?: return
            val nameTV = v.getTag(R.id.name) as? TextView ?: return
            val scaleInteracting = 1.5f
            val scaleIndex = if (interacting) scaleInteracting else 1f
            // The alpha value doubles as the name's scale, so the name fades and shrinks to
            // nothing while interacting.
            val alphaIndex = if (interacting) 0f else 1f

            nameTV.clearAnimation()
            nameTV.animate()
                .alpha(alphaIndex)
                .scaleX(alphaIndex)
                .scaleY(alphaIndex)
                .setDuration(200)
                .start()

            volumeTV.clearAnimation()
            // Pivot at top centre so the volume text grows 1.5 times downward and evenly to both
            // sides.
            volumeTV.pivotX = volumeTV.width/2f
            volumeTV.pivotY = 0f
            volumeTV.animate()
                .scaleY(scaleIndex)
                .scaleX(scaleIndex)
                .setDuration(200)
                .start()
        }

        private fun getDisplayName(volumeControl: VolumeControlState): String {
            // With a single page the generic volume label is shown, plus " (dB)" when dB is known;
            // otherwise groups get the group label and other nodes their name.
            return if (count == 1) {
                if (volumeControl.volumeDB != null) resources.getString(R.string.systemControler_volume) + " (dB)"
                else resources.getString(R.string.systemControler_volume)
            }
            else if (volumeControl.isGroup) resources.getString(R.string.groupController_groupVolume)
            else volumeControl.nodeName
        }

    }

}
