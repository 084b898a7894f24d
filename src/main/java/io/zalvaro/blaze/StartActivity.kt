/*
 * Launcher activity that keeps the splash screen up and, 500 ms after each entry into STARTED,
 * hands control to the bootstrapper. An instance that is not the task root finishes at once.
 */
package io.zalvaro.blaze

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.bootstrap.Bootstrapper
import io.zalvaro.blaze.crm.CrmNotificationService
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class StartActivity : Hilt_StartActivity() {

    @Inject lateinit var bootstrapper: Bootstrapper

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must be installed before `super.onCreate`.
        val splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)
        // Always true, so the splash stays on screen until another screen replaces it.
        splashScreen.setKeepOnScreenCondition {
            true
        }
        if (!isTaskRoot) {
            finish()
        } else {
            lifecycleScope.launch {
                // The block is cancelled on stop and restarts on each return to STARTED, so the
                // bootstrap can run again.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    delay(500L)
                    bootstrapper.bootstrap(this@StartActivity)
                }
            }
            // With no extras there is nothing for CRM tracking.
            val bundle = intent.extras ?: return
            CrmNotificationService.handleTracking(bundle)
        }
    }
}
