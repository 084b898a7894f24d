/*
 * Hilt-injected base activity that takes over the hardware volume keys when the active group has
 * an active source, and sends the change to that group's source instead of the device volume. It
 * also customizes the layout inflater of the base context. Subclasses can turn off the volume
 * popup through volumePopupEnabled.
 */
package io.zalvaro.blaze.base

import android.content.Context
import android.view.KeyEvent
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.common.sources.metadata.GroupStateManager
import io.zalvaro.blaze.metric.AnalyticsManager
import io.zalvaro.blaze.view.text.DvltLayoutInflaterFactory
import io.zalvaro.blaze.volume.VolumeDialog
import io.zalvaro.lightmyfire.core.source.SourceManager
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
open class VolumeActivity : Hilt_VolumeActivity() {
    @Inject
    lateinit var groupStateManager: GroupStateManager
    @Inject
    lateinit var sourceManager: SourceManager
    @Inject
    lateinit var mergedTopologyManager: TopologyManager

    /**
     * Override to false to change volume without showing VolumeDialog.
     */
    protected open val volumePopupEnabled = true

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        DvltLayoutInflaterFactory.customizeLayoutInflater(newBase)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        when (event.keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_VOLUME_DOWN -> {
                val activeGroup = groupStateManager.activeGroupId
                // Keys are handled here only when a group is active and has an active source;
                // otherwise they fall through to the default handling.
                if (activeGroup != null && sourceManager.activeSourceByGroup.containsKey(activeGroup)) {
                    // Presses, including auto-repeated ones while a key is held, are consumed
                    // without acting, so one release gives exactly one volume step.
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        Timber.i("Waiting for volume key release event")
                        return true
                    }
                    if (volumePopupEnabled) VolumeDialog.show(supportFragmentManager)
                    if (event.keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                        Timber.i("Dispatched volume up key event")
                        // onErrorComplete drops errors, so a failed change is silent; the returned
                        // subscription is not kept.
                        sourceManager.increaseVolume(activeGroup).onErrorComplete().subscribe()
                    } else {
                        Timber.i("Dispatched volume down key event")
                        sourceManager.decreaseVolume(activeGroup).onErrorComplete().subscribe()
                    }
                    AnalyticsManager.changeVolumeRocker()
                    // Consuming the release keeps the system from also changing the device volume.
                    return true
                }

                // Logged for both press and release when there is no active source for the group.
                Timber.i("Volume key event detected, but active group is $activeGroup")
            }
        }

        return super.dispatchKeyEvent(event)
    }
}
