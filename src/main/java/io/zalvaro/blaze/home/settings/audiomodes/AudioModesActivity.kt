/*
 * Shows the audio modes settings screen for one system, with a single night mode switch. Views are
 * bound and the presenter is injected in onCreate. The presenter is attached in onStart and
 * detached in onStop, so it drives the screen only while it is visible. Switch clicks go to the
 * presenter, which answers through setNightModeState and showToast.
 */
package io.zalvaro.blaze.home.settings.audiomodes

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Switch
import androidx.annotation.StringRes
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import io.zalvaro.blaze.R
import io.zalvaro.blaze.base.SystemActivity
import io.zalvaro.blaze.dagger.DaggerHolder
import io.zalvaro.blaze.installation.NightModeState
import io.zalvaro.blaze.utils.BlazeToast
import io.zalvaro.blaze.utils.transition.slideXOutTransition
import java.util.UUID
import javax.inject.Inject

class AudioModesActivity : SystemActivity(), AudioModesScreen {

    // INJECTS

    @Inject
    lateinit var presenter: AudioModesPresenter

    // BINDINGS

    @BindView(R.id.night_mode)
    lateinit var nightModeView: View

    @BindView(R.id.action_toggle_night_mode)
    lateinit var toggleNightModeButton: Switch

    // INIT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_audio_modes)
        // Binding must follow setContentView, because the bound views are looked up in the
        // inflated layout.
        ButterKnife.bind(this)
        DaggerHolder.getPlayerComponent().inject(this)
    }

    // LIFECYCLE

    override fun onStart() {
        super.onStart()
        // systemId is inherited from SystemActivity. Each onStart attaches again, and the onDetach
        // in onStop balances it.
        presenter.onAttach(this, systemId)
    }

    override fun onStop() {
        super.onStop()
        presenter.onDetach()
    }

    // BACKGROUND AND POP

    override fun onBackPressed() {
        super.onBackPressed()
        slideXOutTransition(this)
    }

    @OnClick(R.id.action_back)
    fun onClickBack() {
        onBackPressed()
    }

    // TOGGLE

    @OnClick(R.id.action_toggle_night_mode)
    fun onToggleNightMode() {
        // The Switch has already flipped when the click fires, so isChecked is the requested new
        // value.
        presenter.onToggleNightMode(toggleNightModeButton.isChecked)
    }

    // SCREEN

    override fun setNightModeState(state: NightModeState) {
        // NotWritable and Disabled look the same here: the row is visible and unchecked. Only
        // Unavailable hides the row.
        when (state) {
            NightModeState.Unavailable -> {
                nightModeView.visibility = View.GONE
            }
            NightModeState.NotWritable -> {
                nightModeView.visibility = View.VISIBLE
                toggleNightModeButton.isChecked = false
            }
            NightModeState.Disabled -> {
                nightModeView.visibility = View.VISIBLE
                toggleNightModeButton.isChecked = false
            }
            NightModeState.Enabled -> {
                nightModeView.visibility = View.VISIBLE
                toggleNightModeButton.isChecked = true
            }
        }
    }

    override fun showToast(@StringRes stringRes: Int) {
        BlazeToast.show(this, stringRes)
    }

    // COMPANION OBJECT

    companion object {

        /**
         * Builds the launch intent, with the system id carried under the "system_id" extra.
         */
        fun intentFor(context: Context, systemId: UUID): Intent = Intent(context, AudioModesActivity::class.java)
                .putExtra("system_id", systemId)

    }

}
