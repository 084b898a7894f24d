/*
 * Hosts the rename screens for one system in a single container. It starts with RenameFragment,
 * switches to a loading fragment when onSubmit runs, and then to a fail or success fragment when
 * the rename Completable ends. That Completable is cached and handed to the next instance across
 * configuration changes. It is subscribed again in each onStart and its subscription is disposed
 * in onStop. RenameFailFragment reads systemInfo from this activity.
 */
package io.zalvaro.blaze.home.settings.rename.old

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import io.zalvaro.blaze.R
import io.zalvaro.blaze.base.ConnectedActivity
import io.zalvaro.blaze.dagger.DaggerHolder
import io.zalvaro.blaze.playback.base.EmptyPlaybackSourceManagerImp
import io.zalvaro.blaze.playback.base.PlaybackSourceManager
import io.zalvaro.blaze.setup.dos.LoadingFragment
import io.zalvaro.blaze.utils.product.NodeAnalyzer
import io.zalvaro.blaze.utils.transition.slideXOutTransition
import io.zalvaro.masterofpuppets.System
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag
import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.UUID
import javax.inject.Inject

/**
 * Displays the screen allowing the user to rename a given system.
 *
 * Also shows the rename progress and success or failure screen.
 */
class RenameActivity : ConnectedActivity() {
    // region Properties

    @BindView(R.id.action_close)
    lateinit var closeView: ImageButton

    @Inject
    lateinit var nodeAnalyzer: NodeAnalyzer

    /**
     * Read lazily from the extra written by intentFor, so the intent is only parsed on first use.
     */
    val systemId by lazy { intent.getSerializableExtra(TAG_SYSTEM_ID) as? UUID ?: UUID(0, 0) }

    /**
     * Non-null once a rename was submitted here or restored from a previous instance; the same
     * cached instance is shared across recreations.
     */
    private var renameTask: Completable? = null

    /**
     * Set by RenameTaskObserver.onSubscribe; disposing it only detaches the observer, because
     * cache() keeps the rename running and replays its result to the next subscriber.
     */
    private var renameTaskDisposable: Disposable? = null

    var systemInfo: NodeAnalyzer.SystemStatus? = null
        private set

    /**
     * Looked up in the topology on every access, so it is null whenever the system is absent
     * there.
     */
    val system: System? get() = topologyManager.systems[systemId]

    val playbackManager: PlaybackSourceManager
        get() = topologyManager.playbackManagers[systemId] ?: EmptyPlaybackSourceManagerImp()

    /**
     * Assigned before the system null check in onSubmit, so it keeps the last requested name even
     * when no rename starts.
     */
    var newName: String? = null

    // endregion

    // region Activity Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Load the xml
        setContentView(R.layout.activity_system_settings_rename)
        ButterKnife.bind(this)

        // Inject dependencies
        DaggerHolder.getSystemSettingsComponent().inject(this)

        // Get system info
        systemInfo = nodeAnalyzer.getSystemStatus(systemId)

        // Keep a rename started before a configuration change; onStart subscribes to it again.
        renameTask = lastCustomNonConfigurationInstance as? Completable

        // On recreation the fragment manager restores whichever step was shown, so the first step
        // is only added on a fresh start.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, RenameFragment())
                .commit()
        }
    }

    override fun onStart() {
        super.onStart()
        // A rename that finished while stopped replays its result here, and the observer branches
        // skip the screen change when the result screen is already showing.
        renameTask?.subscribe(RenameTaskObserver())
    }

    override fun onStop() {
        super.onStop()
        renameTaskDisposable?.dispose()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        slideXOutTransition()
    }

    /**
     * Handing the task to the next instance lets a rotation during the rename keep its outcome
     * instead of starting it again.
     */
    @Suppress("OverridingDeprecatedMember", "DEPRECATION")
    override fun onRetainCustomNonConfigurationInstance(): Any? = renameTask

    // endregion

    // region ClickUtils Callers

    @OnClick(R.id.action_close)
    fun onClickClose() = onBackPressed()

    // endregion

    // region Helpers

    fun onSubmit(name: String) {
        DvltLog.i(TAG, "System rename requested for ${system?.name()} ${system?.id()}")
        newName = name
        // Without a known system the user stays on the rename step and nothing is sent.
        val system = this.system ?: return

        // Show loading
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.fade_in_medium, R.anim.fade_out_medium)
            .replace(R.id.container, RenameLoadingFragment())
            .commit()

        // cache() runs the rename once however many observers subscribe, and observeOn delivers
        // results on the main thread where fragment transactions and views are touched.
        renameTask = topologyManager.renameSystem(system, name)
            .cache()
            .observeOn(AndroidSchedulers.mainThread())
        renameTask?.subscribe(RenameTaskObserver())
    }

    inner class RenameTaskObserver : CompletableObserver {
        override fun onSubscribe(d: Disposable) {
            DvltLog.d(TAG, "Task subscription")
            renameTaskDisposable = d
            // The close button is hidden for the rest of this activity's life once a rename is
            // observed; nothing here shows it again.
            closeView.visibility = View.GONE
        }

        override fun onError(e: Throwable) {
            DvltLog.e(TAG, "Task error " + e.localizedMessage, e)

            // find container
            val currentFragment = supportFragmentManager.findFragmentById(R.id.container)
            // Branching on the shown fragment keeps a replayed error, e.g. after a restart, from
            // stacking a second fail screen.
            when (currentFragment) {
                is RenameFailFragment -> {
                    // Nothing to do
                }

                is LoadingFragment -> {
                    // Set fail fragment
                    // Stop loading and show the fail screen
                    currentFragment.progressiveStop {
                        // The fail screen is only shown from the callback given to
                        // progressiveStop.
                        showError()
                    }
                }

                else -> {
                    // Show the fail screen
                    showError()
                }
            }
        }

        private fun showError() {
            // Show the fail screen
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.fade_in_medium, R.anim.fade_out_medium)
                .replace(R.id.container, RenameFailFragment())
                .commitAllowingStateLoss()
        }

        override fun onComplete() {
            DvltLog.i(TAG, "Successful rename")
            // Find container
            val currentFragment = supportFragmentManager.findFragmentById(R.id.container)
            // Mirrors onError: a replayed success finds the success screen already shown and does
            // nothing.
            when (currentFragment) {
                is RenameSuccessFragment -> {
                    // It has already been called
                    // Nothing to do
                }

                is LoadingFragment -> {
                    // Set success fragment
                    // Stop loading and show the success screen
                    currentFragment.progressiveStop {
                        showSuccess()
                    }
                }

                else -> {
                    // Show the success screen
                    showSuccess()
                }
            }
        }

        private fun showSuccess() {
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.fade_in_medium, R.anim.fade_out_medium)
                .replace(R.id.container, RenameSuccessFragment())
                .commitAllowingStateLoss()
        }
    }
    // endregion

    companion object {
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Home.Settings.Rename.RenameActivity")
        private const val TAG_SYSTEM_ID = "system_id"

        fun intentFor(
            context: Context,
            systemId: UUID,
        ): Intent {
            // Create intent and store system id for later
            val intent = Intent(context, RenameActivity::class.java)
            // UUID is Serializable, which is how systemId reads it back with getSerializableExtra.
            intent.putExtra(TAG_SYSTEM_ID, systemId)
            return intent
        }
    }
}
