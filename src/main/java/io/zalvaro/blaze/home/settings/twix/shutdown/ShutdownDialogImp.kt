/*
 * Dialog fragment that shuts down, or puts on standby, a target node through
 * ShutdownDialogPresenter. show() packs the node id and standby flag into arguments. The fragment
 * reads these lazily, attaches to the presenter on start, detaches on stop, and routes the action
 * button to onClickShutdown or onClickStandby. The presenter calls back through the ShutdownDialog
 * methods to set the wording, toggle the progress view and show result toasts.
 */
package io.zalvaro.blaze.home.settings.twix.shutdown

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isInvisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import dagger.hilt.android.AndroidEntryPoint

import io.zalvaro.blaze.R
import io.zalvaro.blaze.databinding.DialogShutdownBinding
import io.zalvaro.blaze.utils.BlazeToast

import java.util.UUID

import javax.inject.Inject

@AndroidEntryPoint
class ShutdownDialogImp : Hilt_ShutdownDialogImp(), ShutdownDialog {

  @Inject lateinit var presenter: ShutdownDialogPresenter

  private lateinit var binding: DialogShutdownBinding

  /**
   * Read from arguments on first use; when the argument is missing or is not a UUID, it falls back
   * to UUID(0, 0).
   */
  private val targetNodeId: UUID by lazy {
    arguments?.getSerializable(TAG_TARGET_NODE_ID) as? UUID ?: UUID(0, 0)
  }

  /**
   * Missing arguments mean false, which routes the action button to shutdown.
   */
  private val isStandByAction: Boolean by lazy { arguments?.getBoolean(TAG_STANDBY_ACTION) ?: false }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // setStyle runs before super.onCreateDialog so the frameless style applies to the dialog being
    // built.
    setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Dialog)
    return super.onCreateDialog(savedInstanceState)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    // binding is set only here, so the view-updating methods must not be called before the view
    // exists.
    binding = DialogShutdownBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.actionShutdown.setOnClickListener {
      if (isStandByAction) {
        presenter.onClickStandby()
      } else {
        presenter.onClickShutdown()
      }
    }
    binding.actionCancel.setOnClickListener { dismiss() }
  }

  override fun onStart() {
    super.onStart()
    // Attach and detach pair up across onStart and onStop, so the presenter holds this view only
    // while the dialog is started.
    presenter.attach(this, targetNodeId)
  }

  override fun onStop() {
    super.onStop()
    presenter.detach()
  }

  override fun updateView(state: ShutdownDialog.ShutdownState) {
    when (state) {
      is ShutdownDialog.ShutdownState.GenericState -> {
        binding.title.text = state.headline
        binding.subtitle.text = state.description
      }
      ShutdownDialog.ShutdownState.TwixState -> {
        binding.title.text = getString(R.string.twixSettings_shutdown_popup_headline)
        binding.subtitle.text = getString(R.string.twixSettings_shutdown_popup_description)
      }
    }
  }

  override fun setIsShuttingDown(isShuttingDown: Boolean) {
    // isInvisible keeps the progress view's layout space when hidden, so the dialog does not
    // resize.
    binding.progress.isInvisible = !isShuttingDown
  }

  override fun showSuccessToast(state: ShutdownDialog.ShutdownState) {
    val message =
      when (state) {
        is ShutdownDialog.ShutdownState.GenericState ->
          getString(R.string.systemSettings_shutdown_successToast, state.productName)
        ShutdownDialog.ShutdownState.TwixState ->
          getString(R.string.twixSettings_shutdown_successToast)
      }
    BlazeToast.show(requireActivity(), message)
  }

  override fun showErrorToast(state: ShutdownDialog.ShutdownState) {
    val message =
      when (state) {
        is ShutdownDialog.ShutdownState.GenericState ->
          getString(R.string.systemSettings_shutdown_errorToast, state.productName)
        ShutdownDialog.ShutdownState.TwixState ->
          getString(R.string.twixSettings_shutdown_errorToast)
      }
    BlazeToast.show(requireActivity(), message)
  }

  companion object {

    fun show(fm: FragmentManager, targetId: UUID, isStandByAction: Boolean) {
      // Does nothing once the manager has saved its state, where showing would throw, or while a
      // dialog with this tag is already present, so repeated taps open only one.
      if (fm.isStateSaved) return
      if (fm.findFragmentByTag(TAG_FRAGMENT) != null) return
      ShutdownDialogImp()
        .apply {
          arguments =
            Bundle().apply {
              putSerializable(TAG_TARGET_NODE_ID, targetId)
              putBoolean(TAG_STANDBY_ACTION, isStandByAction)
            }
        }
        .show(fm, TAG_FRAGMENT)
    }

    private const val TAG_FRAGMENT = "Io.Dvlt.Blaze.Home.Settings.Twix.Shutdown.ShutdownDialogImp"
    private const val TAG_TARGET_NODE_ID = "targetNodeId"
    private const val TAG_STANDBY_ACTION = "standbyAction"
  }
}
