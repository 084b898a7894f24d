/*
 * Shows the progress of an update check and closes itself once the result is known. The injected
 * presenter is attached in onStart and detached in onStop, and it pushes states into setup. setup
 * toggles the spinner, the completion mark and the title. An up-to-date result closes the screen
 * two seconds later, while an available update hides the content and opens the update dialog.
 */
package io.zalvaro.blaze.settings.update

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Lifecycle
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.R
import io.zalvaro.blaze.databinding.ActivityUpdateCheckBinding
import io.zalvaro.blaze.update.UpdateDialog
import io.zalvaro.blaze.utils.transition.slideXOutTransition
import javax.inject.Inject

@AndroidEntryPoint
class UpdateCheckActivity : io.zalvaro.blaze.settings.update.Hilt_UpdateCheckActivity(), UpdateCheckScreen {

  @Inject
  lateinit var presenter: UpdateCheckPresenter

  /**
   * True only for the first start of a fresh launch. A recreated activity gets false, so the
   * presenter requests a device check only once.
   */
  private var isFirstAttach: Boolean = true
  private lateinit var binding: ActivityUpdateCheckBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    isFirstAttach = savedInstanceState == null

    binding = ActivityUpdateCheckBinding.inflate(LayoutInflater.from(this))
      .apply {
        actionBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
      }

    setContentView(binding.root)
  }

  override fun onStart() {
    super.onStart()
    presenter.attach(this, isFirstAttach)
    // Cleared after the first attach so that coming back from the background does not request
    // another check.
    isFirstAttach = false
  }

  override fun onStop() {
    super.onStop()
    presenter.detach()
  }

  /**
   * Every finish plays the slide-out transition, including the timed one started by dismiss.
   */
  override fun finish() {
    super.finish()
    slideXOutTransition()
  }

  override fun setup(state: UpdateCheckScreen.State) {
    when (state) {
      UpdateCheckScreen.State.Checking -> {
        binding.content.visibility = View.VISIBLE
        binding.progress.visibility = View.VISIBLE
        binding.progressComplete.visibility = View.INVISIBLE
        binding.title.setText(R.string.generalSettings_update_checkingUpdateLoader)
      }
      UpdateCheckScreen.State.Preparing -> {
        binding.content.visibility = View.VISIBLE
        binding.progress.visibility = View.VISIBLE
        binding.progressComplete.visibility = View.INVISIBLE
        binding.title.setText(R.string.generalSettings_update_downloadingUpdateLoader)
      }
      UpdateCheckScreen.State.UpToDate -> {
        binding.content.visibility = View.VISIBLE
        binding.progress.visibility = View.INVISIBLE
        binding.progressComplete.visibility = View.VISIBLE
        binding.title.setText(R.string.generalSettings_update_upToDateStatus)

        dismiss()
      }
      UpdateCheckScreen.State.PresentingUpdateFlow -> {
        binding.content.visibility = View.INVISIBLE
        UpdateDialog.show(this)
      }
    }
  }

  private fun dismiss() {
    // Closes the screen after two seconds, but only if it is still at least STARTED by then. If
    // the user has left in the meantime, the activity is not finished here.
    binding.root.postDelayed({
      if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
        finish()
      }
    }, 2_000L)
  }

  companion object {
    /**
     * Builds the explicit intent used to launch this screen.
     */
    fun intentFor(context: Context): Intent =
      Intent(context, UpdateCheckActivity::class.java)
  }
}
