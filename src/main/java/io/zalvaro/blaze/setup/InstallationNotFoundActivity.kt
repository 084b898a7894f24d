/*
 * Screen shown while no usable installation is joined: onStart launches a join attempt that waits
 * for a non-empty topology, retries after every error, and on success sends the user home with a
 * cross-fade. The subscription is tied to onStop, so the retry loop runs only while the activity
 * is started and begins anew at each onStart. The three buttons leave this screen for settings,
 * setup or a tutorial, each with its own transition.
 */
package io.zalvaro.blaze.setup

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import butterknife.ButterKnife
import butterknife.OnClick

import io.zalvaro.blaze.R
import io.zalvaro.blaze.bootstrap.goHome
import io.zalvaro.blaze.dagger.DaggerHolder
import io.zalvaro.blaze.installation.InstallationManager
import io.zalvaro.blaze.installation.prettyPrint
import io.zalvaro.blaze.settings.SettingsActivity
import io.zalvaro.blaze.topology.BlazeTopologyManager
import io.zalvaro.blaze.utils.disposeOnStop
import io.zalvaro.blaze.utils.transition.crossFadeTransition
import io.zalvaro.blaze.utils.transition.slideXInTransition
import io.zalvaro.blaze.utils.transition.slideYInTransition
import io.zalvaro.blaze.view.text.DvltLayoutInflaterFactory
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag
import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

class InstallationNotFoundActivity : AppCompatActivity() {

    companion object {
        @JvmStatic
        fun intentFor(context: Context) = Intent(context, InstallationNotFoundActivity::class.java)
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Setup.InstallationNotFoundActivity")
    }

    @Inject
    lateinit var installationManager: InstallationManager

    @Inject
    lateinit var topologyManager: BlazeTopologyManager

    /**
     * The inflater customization comes after super has attached newBase and before onCreate calls
     * setContentView, so every layout of this activity is inflated after it.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        DvltLayoutInflaterFactory.customizeLayoutInflater(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_empty_state_installation)
        // Injection must happen here, before onStart reads installationManager and
        // topologyManager, or the lateinit fields throw; ButterKnife.bind must follow
        // setContentView so the @OnClick ids exist in the inflated layout.
        DaggerHolder.getSetupFlowComponent().inject(this)
        ButterKnife.bind(this)
    }

    override fun onStart() {
        super.onStart()

        // Keep retrying until an installation with a non empty topology is joined
        installationManager.joinAvailableInstallationAndWaitForTopology(
            90000L,
            30000L,
            1000L
        )
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete {
                DvltLog.i(TAG, "Joined installation ${installationManager.activeInstallation.prettyPrint()} with ${topologyManager.systems.size} systems")
            }
            .doOnError {
                DvltLog.w(TAG, "Failed to find an available installation with a non empty topology. Retrying.")
            }
            .retry()
            .subscribe { goHome(this, topologyManager).also { crossFadeTransition(this) } }
            .disposeOnStop(this)
    }

    @OnClick(R.id.options)
    fun onClickOptions() {
        startActivity(SettingsActivity.intentFor(this))
        slideYInTransition(this)
    }

    @OnClick(R.id.setup)
    fun onClickSetup() {
        startActivity(SetupActivity.intentFor(this, false))
        crossFadeTransition(this)
    }

    @OnClick(R.id.find)
    fun onClickFind() {
        startActivity(InstallationLostTutorialActivity.intentFor(this))
        slideXInTransition(this)
    }
}
