/*
 * Joins an available installation and waits for its topology while a dark loading fragment is
 * shown. Success opens the home screen, and any error, timeouts included, opens the
 * installation-not-found screen. In both cases the loading fragment, if still present, finishes
 * its progressive stop before the next screen opens, and a cross-fade is applied. The subscription
 * starts in onStart and is tied to onStop, so each return to the foreground starts a new scan.
 */
package io.zalvaro.blaze.setup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import butterknife.ButterKnife
import io.zalvaro.blaze.R
import io.zalvaro.blaze.bootstrap.goHome
import io.zalvaro.blaze.bootstrap.goInstallationNotFound
import io.zalvaro.blaze.dagger.DaggerHolder
import io.zalvaro.blaze.installation.InstallationManager
import io.zalvaro.blaze.topology.BlazeTopologyManager
import io.zalvaro.blaze.utils.disposeOnStop
import io.zalvaro.blaze.utils.transition.crossFadeTransition
import io.zalvaro.blaze.view.text.DvltLayoutInflaterFactory
import io.zalvaro.tellmemore.LogTag
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import javax.inject.Inject

class InstallationScanActivity : AppCompatActivity() {
    companion object {
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Setup.InstallationScanActivity")

        @JvmStatic fun intentFor(context: Context): Intent = Intent(context, InstallationScanActivity::class.java)
    }

    @Inject lateinit var installationManager: InstallationManager
    @Inject lateinit var topologyManager: BlazeTopologyManager

    /**
     * This is looked up on each access, so it reflects whatever fragment is in the container at
     * that moment.
     */
    private val currentFragment: Fragment? get() = supportFragmentManager.findFragmentById(R.id.container)

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        DvltLayoutInflaterFactory.customizeLayoutInflater(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan_installation)
        ButterKnife.bind(this)
        // Injection must precede onStart, which uses installationManager and topologyManager.
        DaggerHolder.getSetupComponent().inject(this)

        val loadingFragment = LoadingFragment.newInstance(
                getString(R.string.setup_LookingForInstallationLoader),
                LoadingFragment.Style.DARK,
                showText = false
        )

        // This runs on every onCreate and replaces whatever fragment is in the container with a
        // new loading fragment.
        supportFragmentManager.beginTransaction()
                .replace(R.id.container, loadingFragment)
                .commit()
    }

    override fun onStart() {
        super.onStart()
        // Results are delivered on the main thread because both handlers touch fragments and start
        // activities. Completion means found, and any error means not found.
        installationManager.joinAvailableInstallationAndWaitForTopology(installationTimeout = 7_000, topologyTimeout = 5_000)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action { onInstallationFound() }, Consumer { onInstallationNotFound() })
                .disposeOnStop(this)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        crossFadeTransition(this)
    }

    /**
     * The navigation is wrapped in a lambda so it can run either at once or as the loading
     * fragment's stop callback.
     */
    private fun onInstallationFound() {
        val showHome = {
            goHome(this@InstallationScanActivity, topologyManager)
            crossFadeTransition(this@InstallationScanActivity)
        }

        // The property is copied to a local so the smart cast to LoadingFragment works.
        val currentFragment = currentFragment
        if (currentFragment is LoadingFragment) {
            currentFragment.progressiveStop { showHome() }
        } else {
            showHome()
        }
    }

    /**
     * This mirrors onInstallationFound, but navigates to the not-found screen instead.
     */
    private fun onInstallationNotFound() {
        val showNotFound = {
            goInstallationNotFound(this@InstallationScanActivity)
            crossFadeTransition(this@InstallationScanActivity)
        }

        val currentFragment = currentFragment
        if (currentFragment is LoadingFragment) {
            currentFragment.progressiveStop { showNotFound() }
        } else {
            showNotFound()
        }
    }
}
