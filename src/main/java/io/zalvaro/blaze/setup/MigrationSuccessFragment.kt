/*
 * Shows the final migration screen with the current device's model name in its subtitle, and
 * reports completion to the setup manager when the user taps next.
 */
package io.zalvaro.blaze.setup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import io.zalvaro.blaze.R

class MigrationSuccessFragment : Fragment() {
    @BindView(R.id.subtitle)
    lateinit var subtitleView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With overlap disabled, this screen's transitions wait for the outgoing ones to finish.
        allowEnterTransitionOverlap = false
        allowReturnTransitionOverlap = false

        setDefaultTransition(R.transition.migration_success)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_migration_success, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val deviceInfo = currentDeviceInfo
        // orEmpty turns missing device info into an empty model name for the subtitle.
        val modelName = deviceInfo?.modelName().orEmpty()
        subtitleView.text = resources.getString(R.string.migration_success_description, modelName)
    }

    @OnClick(R.id.next)
    fun onClickNext() {
        // Does nothing when setupManager is null.
        setupManager?.migrationDone()
    }
}
