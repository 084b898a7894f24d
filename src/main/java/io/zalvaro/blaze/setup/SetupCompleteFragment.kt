/*
 * Final screen of the setup flow: it reports completion to analytics, counts the configured
 * devices to pick plural texts, and offers three ways out. Register opens registration with that
 * count. Setting up another product aborts the current setup and rebuilds the task as system
 * selection with a new setup screen on top. Later clears the task back to system selection, adding
 * the home screen when exactly one system exists. Injection in onCreate must come before the
 * device count is read from setupManager.
 */
package io.zalvaro.blaze.setup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import io.zalvaro.blaze.R
import io.zalvaro.blaze.dagger.DaggerHolder
import io.zalvaro.blaze.home.HomeActivity
import io.zalvaro.blaze.home.SystemSelectionActivity
import io.zalvaro.blaze.metric.AnalyticsManager
import io.zalvaro.blaze.registration.RegistrationActivity
import io.zalvaro.blaze.setup.utils.BlazeSetupManager
import io.zalvaro.blaze.topology.BlazeTopologyManager
import io.zalvaro.blaze.utils.transition.slideXInTransition

import javax.inject.Inject

class SetupCompleteFragment : Fragment() {

  @Inject
  lateinit var setupManager: BlazeSetupManager
  @Inject
  lateinit var topologyManager: BlazeTopologyManager
  @BindView(R.id.root)
  lateinit var rootLayout: FrameLayout
  @BindView(R.id.subtitle)
  lateinit var subtitleView: TextView
  @BindView(R.id.action_register)
  lateinit var actionRegisterView: Button

  private var devicesConfigured = 0

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    DaggerHolder.getSetupFlowComponent().inject(this)
    // A null state means first creation, so recreation after a configuration change does not
    // report setup completion a second time.
    if (savedInstanceState == null) {
      AnalyticsManager.setupDone()
    }
    // Taken once as a snapshot; both plural texts and the registration intent reuse this number
    // rather than asking the manager again.
    devicesConfigured = setupManager.getDevicesConfigured().size
    enterTransition = TransitionInflater
        .from(requireContext())
        .inflateTransition(R.transition.setup_complete_enter)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val view = inflater.inflate(R.layout.fragment_setup_complete, container, false)
    ButterKnife.bind(this, view)
    return view
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The quantity chooses the plural form, e.g. 1 device selects the "one" string and 3 select
    // "other" in English.
    subtitleView.text = resources.getQuantityString(R.plurals.account_installComplete_description, devicesConfigured)
    actionRegisterView.text = resources.getQuantityString(R.plurals.account_installCompleteNotConnected_button, devicesConfigured)
  }

  @OnClick(R.id.action_register)
  fun onClickRegister() {
    val context = requireContext()
    val intent = RegistrationActivity.intentFor(
        context,
        devicesConfigured,
        needToAddRegisterConfirmationButton = true
    )
    startActivity(intent)
    requireActivity().slideXInTransition()
  }

  @OnClick(R.id.action_setup_again)
  fun onClickSetupAnotherProduct() {
    // Does nothing when hosted by any activity other than SetupActivity, since the setup manager
    // and settings flag come from it.
    val activity = activity as? SetupActivity ?: return
    // The running setup is aborted before the replacement flow starts, so the new SetupActivity
    // does not pick up the old session.
    activity.getSetupManager().abort()
    val context = activity as Context
    val intentSystemSelection = Intent(context, SystemSelectionActivity::class.java)
    val intentSetupActivity = SetupActivity.intentFor(context, activity.openedFromSettings)
    // Restart the flow from a fresh task: system selection with a new setup on top
    intentSystemSelection.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION
    // startActivities shows the last intent and leaves system selection beneath it, so pressing
    // back from the new setup returns to selection.
    activity.startActivities(arrayOf(intentSystemSelection, intentSetupActivity))
    activity.slideXInTransition()
  }

  @OnClick(R.id.action_later)
  fun onClickLater() {
    val intent = Intent(requireContext(), SystemSelectionActivity::class.java)
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    // With a single system, open its home screen directly on top of the selection
    if (topologyManager.getSystems().size == 1) {
      val home = HomeActivity.intentFor(requireContext(), topologyManager.getSystems().first().id())
      // Same stacking: home is displayed and back leads to system selection in the cleared task.
      requireActivity().startActivities(arrayOf(intent, home))
    } else {
      requireContext().startActivity(intent)
    }
    // The slide transition is applied in both branches after the new activities are launched.
    requireActivity().slideXInTransition()
  }

  companion object {
    private const val TAG = "Io.Dvlt.Blaze.Setup.SetupCompleteFragment"
  }
}
