/*
 * Shows the last confirmation step before a migration update is installed. The user must tick a
 * checkbox before the next button is enabled, and pressing next advances the migration manager.
 * The subtitle names the current device's model. The checkbox state controls both the next button
 * and the activated look of the confirm text.
 */
package io.zalvaro.blaze.setup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnCheckedChanged
import butterknife.OnClick
import io.zalvaro.blaze.R

class MigrationConfirmInstallFragment : Fragment() {

    @BindView(R.id.subtitle)
    lateinit var subtitleView: TextView

    @BindView(R.id.confirm)
    lateinit var confirmView: TextView

    @BindView(R.id.action_confirm)
    lateinit var actionConfirmView: CheckBox

    @BindView(R.id.action_next)
    lateinit var actionNextView: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        allowEnterTransitionOverlap = false
        allowReturnTransitionOverlap = false
        setDefaultTransition(R.transition.migration_confirm_install)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_migration_confirm_setup, container, false)
        ButterKnife.bind(this, view)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Falls back to an empty name when no device info is available, so the formatted subtitle
        // still builds.
        val name = currentDeviceInfo?.modelName() ?: ""
        subtitleView.text = getString(R.string.migration_updateReady_description, name)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // Syncs the next button and confirm text with the restored checkbox state so they match
        // even when no change event is delivered; an unchecked box leaves next disabled.
        onCheckedConfirm(actionConfirmView.isChecked)
    }

    @OnClick(R.id.action_back)
    fun onClickBack() {
        activity?.onBackPressed()
    }

    @OnCheckedChanged(R.id.action_confirm)
    fun onCheckedConfirm(checked: Boolean) {
        actionNextView.isEnabled = checked
        confirmView.isActivated = checked
    }

    @OnClick(R.id.confirm)
    fun onClickConfirm() {
        // Toggling the checkbox goes through setChecked, so the bound onCheckedConfirm listener
        // runs and updates the button and text.
        actionConfirmView.toggle()
    }

    @OnClick(R.id.action_next)
    fun onClickNext() {
        migrationState?.manager?.advance()
    }

}
