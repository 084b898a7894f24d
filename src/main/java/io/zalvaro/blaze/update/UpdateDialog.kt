/*
 * Hosts the update flow as an unframed, non-cancelable dialog. The presenter is attached in
 * onStart and detached in onStop. Each flow state it reports through setup swaps a matching child
 * fragment into the update card. When the manager stops presenting a flow, the presenter calls
 * dismiss. When the host is UpdateCheckActivity, that finishes the activity instead and the skip
 * button stays hidden.
 */
package io.zalvaro.blaze.update

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isInvisible
import androidx.fragment.app.FragmentActivity

import dagger.hilt.android.AndroidEntryPoint

import io.zalvaro.blaze.R
import io.zalvaro.blaze.databinding.DialogUpdateBinding
import io.zalvaro.blaze.settings.update.UpdateCheckActivity
import io.zalvaro.blaze.utils.transition.slideXOutTransition
import io.zalvaro.lightmyfire.core.update.flow.UpdateFlow

import javax.inject.Inject

import timber.log.Timber

@AndroidEntryPoint
class UpdateDialog : Hilt_UpdateDialog(), UpdateScreen {

    private lateinit var binding: DialogUpdateBinding

    @Inject
    lateinit var presenter: UpdateDialogPresenter

    /**
     * Evaluated on each access, so it reflects the current host activity.
     */
    private val isFromGeneralSettings: Boolean
        get() = activity is UpdateCheckActivity

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style is set before super.onCreateDialog builds the dialog so that it applies. The
        // zero dim amount leaves the content behind undimmed.
        setStyle(STYLE_NO_FRAME, R.style.Dialog)
        isCancelable = false

        return super.onCreateDialog(savedInstanceState).apply {
            window?.setDimAmount(0f)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogUpdateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.actionSkip.setOnClickListener {
            presenter.onClickSkip()
        }
    }

    override fun onStart() {
        super.onStart()
        presenter.attach(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.detach()
    }

    override fun setup(state: UpdateFlow.State) {
        // Skip is visible only for Ready outside UpdateCheckActivity, and isInvisible keeps its
        // layout space. For example, Ready inside UpdateCheckActivity gives !(true && false),
        // which is true, so skip is invisible.
        binding.actionSkip.isInvisible = !((state is UpdateFlow.State.Ready) && !isFromGeneralSettings)

        val fragment = when (state) {
            is UpdateFlow.State.BatteryWarning -> UpdateBatteryWarningFragment()
            is UpdateFlow.State.Error -> UpdateErrorFragment()
            is UpdateFlow.State.Ready -> UpdateIntroFragment()
            is UpdateFlow.State.Success -> UpdateSuccessFragment()
            is UpdateFlow.State.Updating -> UpdateProgressFragment()
        }

        // Flushes pending transactions so the lookup sees the fragment actually in the card. A
        // repeated state of the same class returns early, keeping that fragment rather than
        // recreating it and replaying the fade.
        childFragmentManager.executePendingTransactions()
        val oldFragment = childFragmentManager.findFragmentById(R.id.update_card)
        if (oldFragment?.javaClass == fragment.javaClass) return

        // commitNow applies the swap synchronously, so the next setup's lookup finds the new
        // fragment.
        childFragmentManager.beginTransaction()
            .replace(R.id.update_card, fragment)
            .commitNow()
    }


    override fun dismiss() {
        if (activity is UpdateCheckActivity) {
            (activity as? FragmentActivity)?.apply {
                finish()
                slideXOutTransition()
            }
        } else {
            super.dismiss()
        }
    }

    companion object {

        private val TAG = UpdateDialog::class.java.name

        fun show(activity: AppCompatActivity) {
            // showNow after state is saved would throw, so this logs and returns. The tag check
            // then prevents adding a second copy.
            if (activity.supportFragmentManager.isStateSaved) {
                return Timber.tag(TAG).w("Attempted to show $TAG while the fragment manager is already saved")
            }
            if (activity.supportFragmentManager.findFragmentByTag(TAG_FRAGMENT) != null) {
                return
            }
            Timber.tag(TAG).i("Presenting update flow on $activity")
            UpdateDialog().showNow(activity.supportFragmentManager, TAG_FRAGMENT)
        }

        private val TAG_FRAGMENT = UpdateDialog::class.java.name
    }
}
