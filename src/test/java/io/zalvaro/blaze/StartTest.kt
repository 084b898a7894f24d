/*
 * Checks the first routing of a fresh install: the app host starts, the splash screen is set up,
 * the main looper's clock moves on by one second, and the first activity the application was then
 * asked to start must be the onboarding.
 */
package io.zalvaro.blaze

import android.os.Looper
import io.zalvaro.blaze.bootstrap.OnboardingActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun aFreshInstallGoesFromTheSplashToTheOnboarding() {
        val app = AppHost.start()
        Robolectric.buildActivity(StartActivity::class.java).setup()
        // StartActivity bootstraps half a second after it starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals(OnboardingActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }
}
