/*
 * Shows download progress for a migration update. While the fragment is started, it subscribes to
 * the setup manager's state stream on the main thread. Only migration states in the downloading
 * step with a known progress value update the percentage text and the progress bar. The
 * subscription is disposed when the fragment stops, so updates resume only after the next onStart.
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
import io.zalvaro.blaze.R
import io.zalvaro.blaze.setup.migration.MigrationManager
import io.zalvaro.blaze.setup.utils.BlazeSetupManager
import io.zalvaro.blaze.utils.disposeOnStop
import io.zalvaro.blaze.view.BlazeProgressBar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import kotlin.math.truncate

class MigrationDownloadFragment : Fragment() {

    @BindView(R.id.subtitle)
    lateinit var subtitleView: TextView

    @BindView(R.id.progress_bar)
    lateinit var progressBarView: BlazeProgressBar

    @BindView(R.id.progress_value)
    lateinit var progressValueView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        allowEnterTransitionOverlap = false
        allowReturnTransitionOverlap = false
        setDefaultTransition(R.transition.migration_download)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_migration_download, container, false)
        ButterKnife.bind(this, view)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val name = currentDeviceInfo?.modelName() ?: ""
        subtitleView.text = getString(R.string.migration_downloadingUpdate_description, name)
    }

    override fun onStart() {
        super.onStart()

        // If setupManager or its stream is null, no subscription is made and the progress views
        // keep their initial values.
        setupManager?.stateObservable
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(Consumer { state ->

                    if (state is BlazeSetupManager.State.Migration) {
                        val progress = state.downloadProgress

                        // Progress is ignored in other steps or when null, so the display keeps
                        // its last shown value.
                        if (state.step === MigrationManager.Step.DOWNLOADING && progress != null) {
                            onProgressChanged(progress)
                        }
                    }
                })
                ?.disposeOnStop(this)
    }

    private fun onProgressChanged(progress: Double) {
        // Truncates instead of rounding: 99.7 shows 99% and sets the bar to 99, so 100% appears
        // only once progress reaches 100.0.
        val result = truncate(progress).toInt()
        progressValueView.text = "$result%"
        progressBarView.progress = result
    }

}
