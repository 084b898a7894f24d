/*
 * Shows a volume icon, a seek bar and a number label from one inflated layout, keeps the three in
 * step, and reports drags made by the user. Each constructor inflates the layout into this frame,
 * binds the child views and installs the seek bar listener. The bound views can only be used after
 * construction finishes. A drag refreshes the label and icon through updateView and passes the new
 * progress to volumeSeekListener. While a drag is in progress, the seek bar's activated flag makes
 * updateView ignore outside updates until the touch ends.
 */
package io.zalvaro.blaze.grouping.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import io.zalvaro.blaze.R
import io.zalvaro.blaze.volume.setVolumeIcon

class GeneralVolumeView : FrameLayout {
    @BindView(R.id.volume_icon) lateinit var volumeIconView : ImageView
    @BindView(R.id.volume_seekbar) lateinit var volumeSeekBarView : SeekBar
    @BindView(R.id.volume_value) lateinit var volumeValueView : TextView
    /**
     * Receives each progress value the user picks. When it is null, a drag only updates the view.
     */
    var volumeSeekListener : ((Int) -> Unit)? = null

    constructor(context: Context): super(context) {
        LayoutInflater.from(getContext()).inflate(R.layout.item_grouping_general_volume, this, true)
        ButterKnife.bind(this)
        volumeSeekBarView.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // The activated flag marks a drag in progress. updateView checks it to drop
                // updates that do not come from the user.
                seekBar.isActivated = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                seekBar.isActivated = false
            }

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // When updateView sets progress in code, the callback arrives here with fromUser
                // false and returns, so those values are never echoed back to volumeSeekListener.
                if (!fromUser) return
                // Passes true so the activated check in updateView does not skip this refresh
                // during the drag.
                updateView(progress, true)
                volumeSeekListener?.invoke(progress)
            }
        })
    }
    /**
     * Repeats the same inflation, binding and listener setup as the first constructor. Any change
     * to that setup must be made in all three constructors.
     */
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.item_grouping_general_volume, this, true)
        ButterKnife.bind(this)
        volumeSeekBarView.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                seekBar.isActivated = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                seekBar.isActivated = false
            }

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (!fromUser) return
                updateView(progress, true)
                volumeSeekListener?.invoke(progress)
            }
        })
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        LayoutInflater.from(getContext()).inflate(R.layout.item_grouping_general_volume, this, true)
        ButterKnife.bind(this)
        volumeSeekBarView.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                seekBar.isActivated = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                seekBar.isActivated = false
            }

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (!fromUser) return
                updateView(progress, true)
                volumeSeekListener?.invoke(progress)
            }
        })
    }

    /**
     * Applies the volume to the seek bar, the label and the icon. For example, during a drag
     * updateView(30, false) returns without changing anything, while updateView(30, true) updates
     * all three views.
     */
    fun updateView(volume: Int, fromUser: Boolean) {
        if (volumeSeekBarView.isActivated && !fromUser) return
        volumeSeekBarView.progress = volume
        volumeValueView.text = volume.toString()
        volumeIconView.setVolumeIcon(volume)
    }
}
