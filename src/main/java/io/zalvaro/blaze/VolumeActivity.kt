/*
 * Base activity that injects the topology manager, records the latest window insets and sends
 * hardware volume keys to the active playback source. Other keys, and volume keys when there is no
 * active playback or source, get default handling. Otherwise key down is swallowed. On release the
 * source's sound control is raised or lowered, the volume dialog is shown if enabled, and an
 * analytics event is logged.
 */
package io.zalvaro.blaze

import android.content.Context
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.KeyEvent
import android.view.WindowInsets
import io.zalvaro.blaze.dagger.DaggerHolder
import io.zalvaro.blaze.metric.AnalyticsManager
import io.zalvaro.blaze.playback.EmptyNodeManagerImp
import io.zalvaro.blaze.playback.EmptyPlaybackSourceImp
import io.zalvaro.blaze.topology.BlazeTopologyManager
import io.zalvaro.blaze.view.text.DvltLayoutInflaterFactory
import io.zalvaro.blaze.volume.VolumeDialog
import javax.inject.Inject

open class VolumeActivity : AppCompatActivity() {
    companion object {
        const val VOLUME_DIALOG_TAG = "Io.Dvlt.Blaze.VolumePopup"
    }
    /**
     * This stays null until the decor view first receives insets, and is handed to each new volume
     * dialog.
     */
    private var insets: WindowInsets? = null

    @Inject lateinit var topologyManager: BlazeTopologyManager
    /**
     * Subclasses override this to change the volume level without showing the popup.
     */
    protected open var volumePopupEnabled = true

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        DvltLayoutInflaterFactory.customizeLayoutInflater(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerHolder.appComponent.inject(this)

        window.decorView.setOnApplyWindowInsetsListener { view, insets ->
            this.insets = insets;
            view.onApplyWindowInsets(insets)
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode != KeyEvent.KEYCODE_VOLUME_UP && event.keyCode != KeyEvent.KEYCODE_VOLUME_DOWN) {
            return super.dispatchKeyEvent(event)
        }

        val playbackManager = topologyManager.activePlayback
        val playbackSource = playbackManager.sourceManager.activeSource
        // Either empty placeholder means no remote target exists, so the system handles the key.
        if (playbackManager is EmptyNodeManagerImp) {
            return super.dispatchKeyEvent(event)
        } else if (playbackSource is EmptyPlaybackSourceImp) {
            return super.dispatchKeyEvent(event)
        }

        // Key down is consumed; the volume changes once the key is released
        if (event.action == KeyEvent.ACTION_DOWN) return true

        // Auto-repeat delivers more ACTION_DOWN events, so holding a key still changes volume once
        // per release.
        when (event.keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> {
                if (volumePopupEnabled) showVolumeDialog()
                playbackSource.soundControl.increase()
                AnalyticsManager.changeVolumeRocker()
            }
            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                if (volumePopupEnabled) showVolumeDialog()
                playbackSource.soundControl.decrease()
                AnalyticsManager.changeVolumeRocker()
            }
        }

        return true
    }

    private fun showVolumeDialog() {
        // The tag lookup keeps repeated presses from stacking dialogs.
        if (supportFragmentManager.findFragmentByTag(VOLUME_DIALOG_TAG) == null) {
            VolumeDialog().apply { setInsets(insets) }.show(supportFragmentManager, VOLUME_DIALOG_TAG)
        }
    }
}
