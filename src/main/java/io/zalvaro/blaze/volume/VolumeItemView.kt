/*
 * Shows one node's volume as a name, seek bar, numeric value and icon, kept in an immutable State.
 * Presenter updates go through setupView, while user drags update the row locally first and then
 * report node id and new value through volumeSeekListener.
 */
package io.zalvaro.blaze.volume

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
import java.util.UUID

open class VolumeItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    @BindView(R.id.volume_seekbar) lateinit var volumeSeekBarView: SeekBar
    @BindView(R.id.volume_value) lateinit var volumeValueView: TextView
    @BindView(R.id.volume_logo) lateinit var volumeIconView: ImageView
    @BindView(R.id.name) lateinit var nameView: TextView

    val state: State?
        get() = _state

    var volumeSeekListener: ((UUID, Int) -> Unit)? = null

    private var _state: State? = null

    init {
        // layoutResource is read here during construction, so an override must not depend on
        // subclass fields, which are not set yet.
        LayoutInflater.from(context).inflate(layoutResource, this, true)
        ButterKnife.bind(this)
        volumeSeekBarView.max = 100
        volumeSeekBarView.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // isActivated marks an ongoing drag; setupView uses it to ignore outside updates
            // meanwhile.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                seekBar.isActivated = false
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                seekBar.isActivated = true
            }

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (!fromUser) return
                _state
                    ?.let { it.copy(volume = progress) }
                    ?.also { setupView(it, true) }
                    ?.also { volumeSeekListener?.invoke(it.nodeId, progress) }
            }
        })
    }

    open val layoutResource get() = R.layout.volume_item

    fun setupView(s: State, fromUser: Boolean) {
        _state = s
        tag = s.nodeId
        s.nodeName?.also { nameView.text = it }

        // While the user drags, external updates keep the new state and name but do not move the
        // thumb or value under the finger.
        if (volumeSeekBarView.isActivated && !fromUser) {
            return
        }
        // A null volume leaves the previous progress, text and icon in place.
        s.volume?.also {
            volumeSeekBarView.progress = it
            volumeValueView.text = it.toString()
            volumeIconView.setVolumeIcon(it)
        }
    }

    data class State(val nodeId: UUID, val nodeName: String?, val volume: Int?)
}
