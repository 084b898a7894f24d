/*
 * Shows a setup tutorial for one audio source of a speaker group. The static builder packs group,
 * source id, source type and a "from source selector" flag into an intent. On creation the
 * activity reads those extras back and picks a presenter by source type. The presenter then fills
 * the screen through the view callbacks: title, logo, numbered instructions and buttons. Button
 * clicks go back to the presenter by id. The presenter is attached while the activity is started,
 * and a delayed dismiss navigates to the player controller unless the activity stops first.
 */
package io.zalvaro.blaze.tutorials

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings.ACTION_BLUETOOTH_SETTINGS
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import io.zalvaro.blaze.R
import io.zalvaro.blaze.base.GroupActivity
import io.zalvaro.blaze.dagger.DaggerHolder
import io.zalvaro.blaze.home.controller.PlayerControllerActivity
import io.zalvaro.blaze.playback.base.AudioSource
import io.zalvaro.blaze.playback.base.AudioSource.*
import io.zalvaro.blaze.utils.ExternalAppHelper.getIntentForAirInBrowser
import io.zalvaro.blaze.utils.ExternalAppHelper.getIntentForAudirvana
import io.zalvaro.blaze.utils.ExternalAppHelper.getIntentForBubbleUpnp
import io.zalvaro.blaze.utils.ExternalAppHelper.getIntentForDeezer
import io.zalvaro.blaze.utils.ExternalAppHelper.getIntentForQobuz
import io.zalvaro.blaze.utils.ExternalAppHelper.getIntentForRoon
import io.zalvaro.blaze.utils.ExternalAppHelper.getIntentForRoonInBrowser
import io.zalvaro.blaze.utils.ExternalAppHelper.getIntentForSpotify
import io.zalvaro.blaze.utils.ExternalAppHelper.getIntentForSpotifyInBrowser
import io.zalvaro.blaze.utils.ExternalAppHelper.getIntentForTidal
import io.zalvaro.blaze.utils.ExternalAppHelper.getIntentForTuneIn
import io.zalvaro.blaze.utils.ExternalAppHelper.isAudirvanaInstalled
import io.zalvaro.blaze.utils.ExternalAppHelper.isBubbleUpnpInstalled
import io.zalvaro.blaze.utils.ExternalAppHelper.isDeezerInstalled
import io.zalvaro.blaze.utils.ExternalAppHelper.isQobuzInstalled
import io.zalvaro.blaze.utils.ExternalAppHelper.isRoonInstalled
import io.zalvaro.blaze.utils.ExternalAppHelper.isSpotifyInstalled
import io.zalvaro.blaze.utils.ExternalAppHelper.isTidalInstalled
import io.zalvaro.blaze.utils.ExternalAppHelper.isTuneInInstalled
import io.zalvaro.blaze.utils.TextViewHelper
import io.zalvaro.blaze.utils.transition.slideXOutTransition
import io.zalvaro.blaze.utils.transition.slideYOutTransition
import io.zalvaro.blaze.view.FlingableNestedScrollView
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.UUID
import java.util.concurrent.TimeUnit

class TutorialActivity : GroupActivity(), TutorialView {
    /**
     * Extra keys shared by intentFor and the lazy readers below; the group id travels under the
     * literal "groupId" key instead.
     */
    companion object {
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Tutorials.TutorialActivity")
        private const val TAG_TYPE = "tutorial_type"
        private const val TAG_SOURCE_ID = "sourceId"
        private const val TAG_FROM_SOURCE_SELECTOR = "from_source_selector"

        @JvmStatic
        fun intentFor(context: Context, groupId: UUID, sourceId: UUID?, audioSource: AudioSource, fromSourceSelector: Boolean = false): Intent? {
            // Any other source gives null, so callers must handle it. The listed sources are
            // exactly the ones onCreate maps to a presenter, so an intent built here never reaches
            // the "no tutorial" branch.
            when (audioSource) {
                SPOTIFY_CONNECT,
                AIR,
                UPNP,
                RAAT,
                BLUETOOTH,
                FAKE_WEBRADIO,
                FAKE_DEEZER,
                FAKE_QOBUZ,
                FAKE_AUDIRVANA,
                FAKE_TIDAL -> {
                    return Intent(context, TutorialActivity::class.java).apply {
                        putExtra("groupId", groupId)
                        putExtra(TAG_SOURCE_ID, sourceId)
                        putExtra(TAG_TYPE, audioSource)
                        putExtra(TAG_FROM_SOURCE_SELECTOR, fromSourceSelector)
                    }
                }
                else -> return null
            }
        }
    }

    @BindView(R.id.toolbar)
    lateinit var toolbarView: View
    @BindView(R.id.title)
    lateinit var titleView: TextView

    @BindView(R.id.scroll_view)
    lateinit var scrollView: FlingableNestedScrollView
    @BindView(R.id.tuto_icon)
    lateinit var logoView: ImageView
    @BindView(R.id.tuto_text_icon)
    lateinit var logoTextView: TextView
    @BindView(R.id.tuto_headline)
    lateinit var headlineView: TextView
    @BindView(R.id.tuto_title)
    lateinit var subtitleView: TextView
    @BindView(R.id.tuto_items)
    lateinit var instructionView: ViewGroup
    @BindView(R.id.tuto_btns)
    lateinit var actionView: ViewGroup

    @BindView(R.id.close)
    lateinit var closeView: ImageButton
    @BindView(R.id.dismiss)
    lateinit var dismissView: ImageButton

    /**
     * The pending delayed close scheduled by dismiss(); it is disposed before being replaced and
     * in onStop.
     */
    private var dismissTimer: Disposable? = null

    private var presenter: TutorialPresenter? = null

    /**
     * A missing or non-UUID extra falls back to UUID(0, 0) instead of throwing. Only the Bluetooth
     * presenter receives this value.
     */
    private val sourceId: UUID by lazy { intent.getSerializableExtra(TAG_SOURCE_ID) as? UUID ?: UUID(0, 0) }
    /**
     * A missing type becomes UNKNOWN, which lands in onCreate's else branch: it is logged and the
     * activity finishes.
     */
    private val sourceType: AudioSource by lazy { intent.getSerializableExtra(TAG_TYPE) as? AudioSource ?: UNKNOWN }
    private val isFromSourceSelector: Boolean by lazy { intent.getBooleanExtra(TAG_FROM_SOURCE_SELECTOR, false) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tutorial)
        ButterKnife.bind(this)
        DaggerHolder.getPlayerComponent().inject(this)
        // Stops setup if the activity is already finishing here, so no listener or presenter is
        // created for it.
        if (isFinishing) return

        scrollView.setOnScrollChangeListener { _, _, _, _, _ ->
            val scrollY = scrollView.scrollY
            val threshold = toolbarView.height
            // The toolbar title appears once the content scrolls past the toolbar height, or when
            // overscrolled above the top. For example, with a 56 px toolbar, scrollY 80 shows it
            // and scrollY 30 hides it.
            titleView.visibility = if (scrollY < 0 || threshold < scrollY) VISIBLE else INVISIBLE
        }

        dismissView.visibility = if (isFromSourceSelector) VISIBLE else GONE

        // Only the Bluetooth presenter takes the source id. The four streaming services share one
        // generic presenter that is given the source type.
        presenter = when (sourceType) {
            AIR -> AirTutorialPresenter(groupId, topologyManager)
            BLUETOOTH -> BluetoothTutorialPresenter(sourceId, groupId, topologyManager)
            SPOTIFY_CONNECT -> SpotifyTutorialPresenter(groupId, topologyManager)
            RAAT -> RoonTutorialPresenter(groupId, topologyManager)
            UPNP -> UpnpTutorialPresenter(groupId, topologyManager)
            FAKE_WEBRADIO -> WebRadioTutorialPresenter(groupId, topologyManager)
            FAKE_QOBUZ,
            FAKE_DEEZER,
            FAKE_AUDIRVANA,
            FAKE_TIDAL -> GenericTutorialPresenter(groupId, sourceType, topologyManager)
            else -> {
                DvltLog.e(TAG, "No suitable tutorial found: the target AudioSource is either missing, invalid or not supported")
                finish()
                // Returns from onCreate, so presenter stays null; onStart and onStop use safe
                // calls for that case.
                return
            }
        }.apply {
            // Auto-close on playback applies only when the screen was not opened from the source
            // selector and the source is not Bluetooth. SPOTIFY_CONNECT opened elsewhere gives
            // true; opened from the selector gives false. The flag is set before onSetupView runs.
            closeWhenSourceIsPlaying = !isFromSourceSelector && sourceType != BLUETOOTH
            onSetupView(this@TutorialActivity)
        }
    }

    override fun onStart() {
        super.onStart()
        // Attaching is skipped while the app is bootstrapping or the activity is finishing. The
        // presenter then stays detached until a later onStart, although onStop still calls
        // onDetach.
        if (!bootstrapper.isBootstrapping && !isFinishing) presenter?.onAttach(this)
    }

    override fun onStop() {
        super.onStop()
        presenter?.onDetach()
        // Cancels a pending dismiss so that onClickClose cannot run after the screen has stopped;
        // the close is not rescheduled on restart.
        dismissTimer?.dispose()
    }

    @OnClick(R.id.close)
    fun onClickClose() {
        // Opens the group's player controller with CLEAR_TOP, which removes activities above an
        // existing instance of it in the task, then plays the vertical exit animation.
        PlayerControllerActivity.intentFor(this, groupId).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(this)
        }
        slideYOutTransition()
    }

    @OnClick(R.id.dismiss)
    fun onClickDismiss() {
        onBackPressed()
    }

    /**
     * The exit animation matches how the screen was entered: a horizontal slide when opened from
     * the source selector, a vertical slide otherwise.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (isFromSourceSelector) {
            slideXOutTransition()
        } else {
            slideYOutTransition()
        }
    }


    override fun dismiss() {
        // Disposing first means repeated calls restart the 500 ms wait instead of stacking several
        // closes. The timer result is observed on the main thread because onClickClose starts an
        // activity.
        dismissTimer?.dispose()
        dismissTimer = Completable.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onClickClose() })
    }

    override fun isCompanionAppInstalled(audioSource: AudioSource): Boolean {
        // AIR, BLUETOOTH and any other unlisted source report false without checking installed
        // packages.
        return when (audioSource) {
            SPOTIFY_CONNECT -> isSpotifyInstalled(packageManager)
            UPNP -> isBubbleUpnpInstalled(packageManager)
            RAAT -> isRoonInstalled(packageManager)
            FAKE_WEBRADIO -> isTuneInInstalled(packageManager)
            FAKE_DEEZER -> isDeezerInstalled(packageManager)
            FAKE_QOBUZ -> isQobuzInstalled(packageManager)
            FAKE_TIDAL -> isTidalInstalled(packageManager)
            FAKE_AUDIRVANA -> isAudirvanaInstalled(packageManager)
            else -> false
        }
    }

    override fun showApp(audioSource: AudioSource) {
        // Bluetooth opens the system Bluetooth settings instead of an app. If the chosen intent is
        // null, nothing is started.
        when (audioSource) {
            SPOTIFY_CONNECT -> getIntentForSpotify(packageManager)
            UPNP -> getIntentForBubbleUpnp(packageManager)
            RAAT -> getIntentForRoon(packageManager)
            FAKE_WEBRADIO -> getIntentForTuneIn(packageManager)
            FAKE_DEEZER -> getIntentForDeezer(packageManager)
            FAKE_QOBUZ -> getIntentForQobuz(packageManager)
            FAKE_TIDAL -> getIntentForTidal(packageManager)
            FAKE_AUDIRVANA -> getIntentForAudirvana(packageManager)
            BLUETOOTH -> Intent(ACTION_BLUETOOTH_SETTINGS)
            else -> null
        }?.let { startActivity(it) }
    }

    override fun showPromotion(audioSource: AudioSource) {
        // Only Spotify, AIR and Roon (RAAT) have a browser page; other sources do nothing.
        when (audioSource) {
            SPOTIFY_CONNECT -> getIntentForSpotifyInBrowser()
            AIR -> getIntentForAirInBrowser()
            RAAT -> getIntentForRoonInBrowser()
            else -> null
        }?.let { startActivity(it) }
    }

    // -- TutorialView --

    override fun getSourceName(sourceType: AudioSource): String {
        return resources.getString(sourceType.prettyNameRes)
    }

    override fun setTitle(@StringRes titleRes: Int) {
        titleView.setText(titleRes)
    }

    override fun setLogo(@DrawableRes drawableRes: Int) {
        // Image logo and text logo exclude each other, and the most recent call decides which one
        // is shown.
        logoView.setImageResource(drawableRes)
        logoView.visibility = VISIBLE
        logoTextView.visibility = GONE
    }

    override fun setTextLogo(@StringRes titleRes: Int) {
        logoTextView.setText(titleRes)
        logoTextView.visibility = VISIBLE
        logoView.visibility = GONE
    }

    override fun setHeadline(@StringRes headlineRes: Int) {
        headlineView.setText(headlineRes)
        headlineView.visibility = VISIBLE
    }

    override fun setSubtitle(@StringRes subtitleRes: Int) {
        subtitleView.setText(subtitleRes)
    }

    override fun setSubtitle(@StringRes instructionRes: Int, vararg params: Any) {
        // Without params the resource text is used unformatted; with params it is formatted by
        // getString.
        if (params.isNotEmpty()) {
            subtitleView.text = getString(instructionRes, *params)
        } else {
            subtitleView.setText(instructionRes)
        }
    }

    override fun addInstruction(@StringRes instructionRes: Int, vararg params: Any) {
        // Inflated with attachToRoot false, so it is attached only once, by the addView at the
        // end.
        val instructionView = LayoutInflater.from(this)
                .inflate(R.layout.item_tutorial_instruction, this@TutorialActivity.instructionView, false)

        // The 1-based index is taken before this view is added, so instructions are numbered in
        // call order. With two already present, this one shows "3".
        instructionView.findViewById<TextView>(R.id.item_index).text = "${(this@TutorialActivity.instructionView.childCount + 1)}"

        // No params gives plain text. Exactly one param leaves the string unformatted and passes
        // that param separately to the helper along with the heavy font; font!! throws if the font
        // cannot be loaded. Two or more params are formatted in plainly with no custom font.
        when (params.size) {
            0 -> instructionView.findViewById<TextView>(R.id.item_text).setText(instructionRes)
            1 -> {
                val text = getString(instructionRes)
                val font = ResourcesCompat.getFont(instructionView.context, R.font.avenir_lt_85_heavy)
                TextViewHelper.setCustomFontForParameter(
                    instructionView.findViewById(R.id.item_text),
                    text,
                    font!!,
                    params[0].toString()
                )
            }
            else -> instructionView.findViewById<TextView>(R.id.item_text).text = getString(instructionRes, *params)
        }

        this@TutorialActivity.instructionView.addView(instructionView)
    }

    override fun addButton(@StringRes actionRes: Int, buttonId: Int, parameterRes: Int, buttonTheme: Int) {
        // The parameter resource is resolved to a string first and then substituted into the
        // action text.
        addButton(getString(actionRes, getString(parameterRes)), buttonId, buttonTheme)
    }

    override fun addButton(@StringRes actionRes: Int, buttonId: Int, buttonTheme: Int) {
        addButton(getString(actionRes), buttonId, buttonTheme)
    }

    private fun addButton(title: String, buttonId: Int, buttonTheme: Int = R.style.BlazeButton_JuniperDark) {
        // buttonTheme only selects the layout: Footnote gets the alternate button layout, and
        // every other value gets the standard one.
        val layout = when (buttonTheme) {
            R.style.BlazeButton_Footnote -> R.layout.item_tutorial_btn_alt
            else -> R.layout.item_tutorial_btn
        }
        val actionView = LayoutInflater.from(this)
                .inflate(layout, this@TutorialActivity.actionView, false)
        (actionView as Button).run {
            text = title
            this.id = buttonId
            setOnClickListener { presenter?.onButtonClick(buttonId) }
        }
        this@TutorialActivity.actionView.addView(actionView)
    }
}
