/*
 * Runs a settings screen that checks for a firmware update, shows a spinner for at least a fixed
 * time and then either opens the update dialog or goes on to a second "Chinese update" path.
 * onStart either re-attaches to an existing ChineseUpdateManager's state stream or, when the
 * status is UNKNOWN, starts a check. checkDone and startTimer share timerDone and
 * readinessToHandle, so the result is shown only after both the check and the timer finish. If
 * nothing is READY or PREPARING, upToDate picks devices whose version matches REGEX_PATTERN and
 * hands them to a ChineseUpdateManager. The state callbacks of that manager then switch which
 * views are visible by setting alpha values.
 */
package io.zalvaro.blaze.settings

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import fr.castorflex.android.circularprogressbar.CircularProgressBar

import io.zalvaro.androidtools.base.Application as AndroidToolsApplication
import io.zalvaro.blaze.R
import io.zalvaro.blaze.base.UpdatePopupActivity
import io.zalvaro.blaze.dagger.DaggerHolder
import io.zalvaro.blaze.update.old.ChineseUpdateManager
import io.zalvaro.blaze.update.old.DevialetProduct
import io.zalvaro.blaze.update.old.UpdateManager
import io.zalvaro.blaze.utils.disposeOnStop
import io.zalvaro.blaze.utils.transition.slideXOutTransition
import io.zalvaro.blaze.view.BlazeProgressBar
import io.zalvaro.blaze.view.progressiveStop2
import io.zalvaro.fresh.UpdateCoordinatorManager
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag
import io.zalvaro.whatsyourflava.ModelInfo
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class SettingsUpdateActivity : UpdatePopupActivity(), DialogInterface.OnDismissListener {
    @Inject
    lateinit var updateManager: UpdateManager

    @BindView(R.id.update_title)
    lateinit var title: TextView

    @BindView(R.id.progress)
    lateinit var progress: CircularProgressBar

    @BindView(R.id.chineseProgress)
    lateinit var chineseProgress: TextView

    @BindView(R.id.chineseProgressBar)
    lateinit var chineseProgressBar: BlazeProgressBar

    @BindView(R.id.up_to_date)
    lateinit var upToDate: View

    @BindView(R.id.image_layout)
    lateinit var imageLayout: RelativeLayout

    /**
     * Both handles are returned by disposeOnStop, so their subscriptions end at onStop and are
     * made again on the next onStart.
     */
    private var checkCompleteWatcher: Disposable? = null
    private var updateReadinessWatcher: Disposable? = null

    /**
     * Written only on the main thread, by checkDone and by the timer callback, so these two fields
     * need no locking.
     */
    private var timerDone: Boolean = false
    private var readinessToHandle: UpdateCoordinatorManager.Readiness? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen is kept on while the screen is open, so long download and upload phases are
        // not interrupted by the display sleeping.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        DaggerHolder.getSettingsComponent().inject(this)
        setContentView(R.layout.activity_settings_update)
        ButterKnife.bind(this)

        // The status is reset here, after injection, so that onStart sees a fresh viewStatus when
        // it decides whether to run a check.
        updateManager.resetStatus()
    }

    override fun onStart() {
        super.onStart()

        // This chain is null-safe at each step, so the run block after the Elvis operator runs
        // when there is no ChineseUpdateManager or it has no observeState; otherwise the screen
        // only follows the running Chinese update.
        updateManager.chineseUpdateManager?.observeState
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe { handleChineseUpdateStates(it) }
                ?.disposeOnStop(this)
                ?: run {
                    if (updateManager.viewStatus == UpdateManager.UpdateCardStatus.UNKNOWN) {
                        showChecking()
                        startTimer()
                        // The check result goes through checkDone rather than straight to
                        // handleReadiness, so the minimum spinner time set by startTimer still
                        // applies.
                        updateManager.checkForUpdate()
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe { checkDone(it) }
                                .let { checkCompleteWatcher = it.disposeOnStop(this) }
                    }
                }
    }

    override fun onBackPressed() {
        super.onBackPressed()

        overrideBackTransition()
    }

    @OnClick(R.id.close)
    fun onBackClicked() {
        finish()

        overrideBackTransition()
    }

    /**
     * A dismissal while the state is UserValidation means the user left the dialog without
     * accepting it, so the screen closes; in any later state the screen stays open to show
     * progress. With no manager or no state, the screen always closes.
     */
    override fun onDismiss(dialog: DialogInterface) {
        updateManager.chineseUpdateManager?.state?.let {
            DvltLog.d(TAG, "Dismiss update popup while ChineseUpdateManager in state $it")

            if (it is ChineseUpdateManager.State.UserValidation) {
                onBackClicked()
            }
        } ?: onBackClicked()
    }

    /**
     * Example: if the check finishes at 800 ms, the result is stored and handled when the timer
     * fires at 2500 ms; if it finishes at 3000 ms, timerDone is already true and the result is
     * handled at once.
     */
    private fun checkDone(readiness: UpdateCoordinatorManager.Readiness) {
        if (timerDone) {
            handleReadiness(readiness)
        } else {
            readinessToHandle = readiness
        }
    }

    /**
     * Both fields are cleared first, so a result left from an earlier check cannot be replayed by
     * this timer.
     */
    private fun startTimer() {
        timerDone = false
        readinessToHandle = null

        Completable.timer(CHECK_MIN_DURATION, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    timerDone = true
                    readinessToHandle?.let { readiness ->
                        title.post {
                            handleReadiness(readiness)
                        }
                    }
                }
                .disposeOnStop(this)
    }

    private fun handleReadiness(readiness: UpdateCoordinatorManager.Readiness) {
        when (readiness) {
            UpdateCoordinatorManager.Readiness.PREPARING -> {
                showPreparing()
                // For PREPARING, only READY values from the notifier get through the filter; each
                // one opens the update dialog and fades the content out.
                updateManager.updateReadinessNotifier
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter { it == UpdateCoordinatorManager.Readiness.READY }
                        .subscribe {
                            showUpdateDialog(UpdateContext.SETTINGS)
                            fadeOutContent()
                        }
                        .let { updateReadinessWatcher = it.disposeOnStop(this) }
            }
            UpdateCoordinatorManager.Readiness.READY -> updateReady(UpdateContext.SETTINGS)
            else -> upToDate()
        }
    }

    private fun updateReady(updateContext: UpdateContext) {
        // The update dialog is opened only after the progress spinner has finished its stop
        // animation.
        progress.progressiveStop2 {
            showUpdateDialog(updateContext)
            fadeOutContent()
        }
    }

    // Chinese update

    private fun upToDate() {
        val resolver = (application as AndroidToolsApplication).endpointResolver()

        val products = mutableListOf<DevialetProduct>()

        // topologyManager is inherited. A device whose update client or installation client is
        // missing gets an empty version or serial, and an empty version never matches the regex.
        for ((deviceId, device) in topologyManager.devices) {
            val currentVersion = device.updateClient()?.currentVersion() ?: ""
            val sn = device.installationClient()?.serialNumber() ?: ""

            DvltLog.i(TAG, "Device $sn @ $deviceId is running on $currentVersion")

            val ipAddressV4 = resolver.resolve(deviceId)
                    .filterNot { it.contains(':') } // Remove IPV6
                    .run {
                        if (size != 1) {
                            DvltLog.w(TAG, "Unable to get ipv4 of $sn")
                            null
                        } else {
                            first()
                        }
                    } ?: continue

            // A device is added only when its version matches, for example "2.3.0" matches but
            // "2.10.0" and "3.1.0" do not, because exactly one digit must follow "2.".
            if (regex.matches(currentVersion)) {
                val modelName = ModelInfo.create(sn).modelName()
                products.add(DevialetProduct(sn, modelName, currentVersion, ipAddressV4))
            }
        }

        // With no matching device, the spinner stops and the up-to-date view is shown; otherwise
        // the Chinese update starts.
        if (products.isEmpty()) {
            DvltLog.d(TAG, "No product need a Chinese update")
            progress.progressiveStop2 {
                showUpToDate()
            }
        } else {
            DvltLog.i(TAG, "${products.size} products need a Chinese update")
            startChineseUpdate(products)
        }
    }

    private fun startChineseUpdate(products: List<DevialetProduct>) {
        // The subscription ends at onStop. After that, onStart re-attaches through
        // updateManager.chineseUpdateManager.
        val chineseUpdateManager = updateManager.createChineseUpdateManager(products)
        chineseUpdateManager.observeState
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { handleChineseUpdateStates(it) }
                .disposeOnStop(this)
        chineseUpdateManager.start()
    }

    private fun handleChineseUpdateStates(state: ChineseUpdateManager.State) {
        DvltLog.i(TAG, "Chinese update state: $state for ${state.product.serial}")

        when (state) {
            is ChineseUpdateManager.State.Checking -> {
                showChecking()
            }
            is ChineseUpdateManager.State.UserValidation -> {
                showUpdateDialog(UpdateContext.CHINESE)
                fadeOutContent()
            }
            is ChineseUpdateManager.State.Downloading -> {
                // progress is used both as the percent label and as the bar value; for example, 42
                // gives the text "42%" and a bar at 42.
                val percent = state.progress
                DvltLog.d(TAG, "Downloading... $percent%")
                chineseProgress.text = String.format("%d%%", percent)
                chineseProgressBar.progress = percent
                // The dialog is hidden because the flow has moved past UserValidation.
                hideUpdateDialog()
                showDownloadingChineseUpdate()
            }
            is ChineseUpdateManager.State.Uploading -> {
                val percent = state.progress
                DvltLog.d(TAG, "Uploading... $percent%")
                chineseProgress.text = String.format("%d%%", percent)
                chineseProgressBar.progress = percent
                hideUpdateDialog()
                showUploadingChineseUpdate(state.product.modelName)
            }
            is ChineseUpdateManager.State.Verifying -> {
                showVerifyingChineseUpdate()
            }
            is ChineseUpdateManager.State.Done -> {
                showRebootSoon()
                // Deleting the manager lets a later onStart take the normal check path instead of
                // re-attaching to a finished update.
                updateManager.deleteChineseUpdateManager()
            }
        }
    }

    /**
     * The views are shown and hidden by alpha only, so every view stays laid out and can be faded
     * back in.
     */
    private fun showChecking() {
        title.text = resources.getString(R.string.generalSettings_update_checkingUpdateLoader)
        upToDate.alpha = 0f
        progress.alpha = 1f
        chineseProgress.alpha = 0f
        chineseProgressBar.alpha = 0f
        title.alpha = 1f
    }

    private fun showUpToDate() {
        val duration = resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
        upToDate.animate().alpha(1f).setDuration(duration).start()
        progress.animate().alpha(0f).setDuration(duration).start()
        title.text = resources.getString(R.string.generalSettings_update_upToDateStatus)
    }

    private fun showPreparing() {
        title.text = resources.getString(R.string.generalSettings_update_downloadingUpdateLoader)
    }

    private fun showDownloadingChineseUpdate() {
        upToDate.alpha = 0f
        progress.alpha = 0f
        chineseProgressBar.alpha = 1f
        chineseProgress.alpha = 1f
        title.text = resources.getString(R.string.generalSettings_localUpdate_downloadingUpdateLoader)
        title.alpha = 1f
    }

    private fun showUploadingChineseUpdate(modelName: String) {
        upToDate.alpha = 0f
        progress.alpha = 0f
        chineseProgressBar.alpha = 1f
        chineseProgress.alpha = 1f
        title.text = resources.getString(R.string.generalSettings_localUpdate_uploadingUpdateLoader, modelName)
        title.alpha = 1f
    }

    private fun showVerifyingChineseUpdate() {
        val duration = resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
        upToDate.alpha = 0f
        progress.alpha = 1f
        chineseProgressBar.alpha = 0f
        // Only the percent label fades out; the other views switch at once to show the spinner.
        chineseProgress.animate().alpha(0f).setDuration(duration).start()
        title.text = resources.getString(R.string.generalSettings_localUpdate_verifyingUpdateLoader)
        title.alpha = 1f
    }

    private fun showRebootSoon() {
        val duration = resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
        upToDate.animate().alpha(1f).setDuration(duration).start()
        progress.animate().alpha(0f).setDuration(duration).start()
        chineseProgressBar.alpha = 0f
        chineseProgress.alpha = 0f
        title.text = resources.getString(R.string.generalSettings_localUpdate_installingUpdateStatus)
    }

    /**
     * All three fades wait FADE_OUT_DELAY (600 ms) before they start; the Chinese progress views
     * are not faded here.
     */
    private fun fadeOutContent() {
        val duration = resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
        upToDate.animate().alpha(0f).setDuration(duration).setStartDelay(FADE_OUT_DELAY).start()
        progress.animate().alpha(0f).setDuration(duration).setStartDelay(FADE_OUT_DELAY).start()
        title.animate().alpha(0f).setDuration(duration).setStartDelay(FADE_OUT_DELAY).start()
    }

    private fun overrideBackTransition() {
        slideXOutTransition()
    }

    /**
     * Compiled on first use, in upToDate.
     */
    private val regex by lazy { REGEX_PATTERN.toRegex() }

    companion object {
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Settings.SettingsUpdateManager")

        /**
         * Minimum time in milliseconds that the checking spinner stays up before a check result is
         * shown.
         */
        private const val CHECK_MIN_DURATION = 2500L
        private const val FADE_OUT_DELAY = 600L
        private const val REGEX_PATTERN = "2\\.[0-9]\\..*"

        /**
         * Callers start this screen through this intent; it carries no extras.
         */
        fun intentFor(context: Context): Intent {
            return Intent(context, SettingsUpdateActivity::class.java)
        }
    }
}
