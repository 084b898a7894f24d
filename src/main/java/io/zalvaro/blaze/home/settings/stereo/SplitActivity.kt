/*
 * Splits one system into separately named renderers, one naming screen at a time. Each
 * SplitNamingFragment reports back through submitName, which stores the name by renderer id. It
 * then either shows the next unnamed available renderer or, once all are named, passes the whole
 * map to topologyManager.splitSystem. The split runs as a cached Completable, so onStop can detach
 * the observer and onStart can re-subscribe to the same outcome without starting a second split.
 * The target system is muted on first creation, and every known system is unmuted when the
 * activity finishes.
 */
package io.zalvaro.blaze.home.settings.stereo

import android.content.Context
import android.content.Intent
import android.os.Bundle

import io.zalvaro.blaze.R
import io.zalvaro.blaze.base.ConnectedActivity
import io.zalvaro.blaze.dagger.DaggerHolder
import io.zalvaro.blaze.home.selector.PlayerSelectorActivity
import io.zalvaro.blaze.installation.setMuteStateOnSystems
import io.zalvaro.blaze.topology.findParentGroup
import io.zalvaro.blaze.utils.BlazeToast
import io.zalvaro.blaze.utils.transition.slideXOutTransition
import io.zalvaro.masterofpuppets.System
import io.zalvaro.tellmemore.LogTag
import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.UUID

class SplitActivity : ConnectedActivity() {
    companion object {
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Home.Settings.Stereo.SplitActivity")
        const val TAG_SYSTEM_ID = "system_id"

        @JvmStatic
        fun intentFor(context: Context, systemId: UUID) = Intent(context, SplitActivity::class.java).also {
            it.putExtra(TAG_SYSTEM_ID, systemId)
        }
    }

    val systemId: UUID by lazy {
        // A missing or non-UUID extra yields UUID(0, 0) instead of throwing, and system is then
        // whatever topologyManager holds under that key.
        intent.getSerializableExtra(TAG_SYSTEM_ID) as? UUID ?: UUID(0, 0)
    }

    private val privateNames : MutableMap<UUID, String> = mutableMapOf()
    /**
     * Read-only view of the collected names, keyed by renderer id; only submitName writes to the
     * backing map.
     */
    val names : Map<UUID, String> get() = privateNames

    val system: System? get() = topologyManager.systems[systemId]

    private var splitTask: Completable? = null
    private var splitTaskDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_system_settings_split)
        DaggerHolder.getSystemSettingsComponent().inject(this)

        val system = this.system
        // The null savedInstanceState check mutes only on a fresh start, not after recreation. If
        // muting fails, the parent group's active playback is paused instead, and the error is
        // then swallowed.
        if (savedInstanceState == null && system != null) {
            imaslave4uManager.setMuteStateOnSystems(true, listOf(system))
                .observeOn(AndroidSchedulers.mainThread()).apply {
                doOnError {
                    topologyManager.findParentGroup(systemId)?.let { group ->
                        topologyManager.playbackManagers.get(group.id())?.activeSource?.playback?.pause()
                    }
                }.onErrorComplete().subscribe()
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // apply returns the receiver, so run executes only when no split is pending; otherwise a
        // new observer re-attaches to the cached task and shows the loading screen again.
        splitTask?.apply {
            subscribe(SplitTaskObserver())
        } ?: run {
            showNextScreen()
        }
    }

    override fun onStop() {
        super.onStop()
        // This removes only this observer; because the task is cached, the split itself keeps
        // going and its result is replayed in onStart.
        splitTaskDisposable?.dispose()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Configuration changes also destroy the activity, so unmuting waits until it really
        // finishes; it then unmutes every system in the topology, not just the one that was split.
        if (!isFinishing) return
        imaslave4uManager.setMuteStateOnSystems(false, topologyManager.systems.values.toList())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorComplete().subscribe()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        slideXOutTransition()
    }

    fun submitName(rendererId: UUID, newName: String) {
        privateNames[rendererId] = newName

        // Example: three renderers with two available; after the second distinct id, splitCount 2
        // >= totalCount 2 triggers the split. Renaming the same id only overwrites, so the count
        // does not grow. A null system gives totalCount 0, so the first name triggers a split.
        val splitCount = privateNames.size
        val totalCount = system?.renderers()?.filter { it.isAvailable }?.size ?: 0
        if (splitCount >= totalCount) {
            doSplit()
        } else {
            showNextScreen()
        }
    }

    private fun showNextScreen() {
        val currentFragmentTag = supportFragmentManager.findFragmentById(R.id.card)?.tag
        // Naming fragments are tagged with their renderer id, so a tagged fragment whose id has no
        // name yet is still waiting for input. The untagged loading fragment passes this check.
        if (!currentFragmentTag.isNullOrEmpty() && !privateNames.keys.map { it.toString() }.contains(currentFragmentTag)) {
            return // This comes from an old fragment.
        }

        // Takes the first available renderer without a name; when none is left, or the system is
        // gone, nothing is shown.
        val nextRendererId = system?.renderers()?.filter { it.isAvailable }
            ?.find { !privateNames.keys.contains(it.id()) }?.id() ?: return
        showNamingScreen(nextRendererId)
    }

    private fun showNamingScreen(rendererId: UUID) {
        val existingFragment = supportFragmentManager.findFragmentByTag(rendererId.toString())
        // Stops a second naming fragment for the same renderer, for example when onStart and
        // submitName both call in.
        if (existingFragment != null) return

        // The renderer id tag is what showNextScreen compares against, and privateNames.size tells
        // the fragment how many renderers are already named.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.anim_slide_x_in, R.anim.anim_slide_x_out)
            .replace(R.id.card, SplitNamingFragment.newInstance(rendererId, privateNames.size), rendererId.toString())
            .commit()
    }

    private fun showLoadingScreen() {
        // The observer calls this on every subscribe, including re-subscription in onStart, so an
        // existing loading screen is left in place.
        if (supportFragmentManager.findFragmentById(R.id.card) is SplitLoadingFragment) return
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.fade_in_medium, R.anim.fade_out_medium)
            .replace(R.id.card, SplitLoadingFragment())
            .commit()
    }

    private fun doSplit() {
        // cache() shares one upstream run among all subscribers; without it, each onStart
        // re-subscription would start a fresh split.
        splitTask = topologyManager.splitSystem(privateNames).cache().apply {
            subscribe(SplitTaskObserver())
        }
    }

    private inner class SplitTaskObserver : CompletableObserver {
        override fun onSubscribe(d: Disposable) {
            // Stored so onStop can detach this observer.
            this@SplitActivity.splitTaskDisposable = d
            showLoadingScreen()
        }

        override fun onComplete() {
            splitTask = null
            splitTaskDisposable = null

            val intent = PlayerSelectorActivity.intentFor(this@SplitActivity).apply {
                // Clearing the task removes this flow and the screens beneath it, so back cannot
                // return to the pre-split system.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }

            startActivity(intent)
            finish()
            slideXOutTransition()

            BlazeToast.show(this@SplitActivity, R.string.systemSettings_splitSuccess_toast,
                null, null, BlazeToast.Duration.LONG
            )
        }

        override fun onError(e: Throwable) {
            splitTask = null
            splitTaskDisposable = null

            // Going back uses the normal back path, including its slide transition, before the
            // error toast appears.
            onBackPressed()
            BlazeToast.show(this@SplitActivity, R.string.systemSettings_splitError_toast,
                null, null, BlazeToast.Duration.LONG
            )
        }
    }
}
