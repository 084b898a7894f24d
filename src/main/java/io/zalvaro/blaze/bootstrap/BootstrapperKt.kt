/*
 * Extension functions that route an activity to one of four landing screens. Each one starts the
 * target with CLEAR_TASK and NEW_TASK flags, which clear the existing task so the target becomes
 * its only activity and back does not return to the caller. The onboarding, registration and
 * missing-connectivity routes also end the splash-screen metric with their landing screen;
 * goSelector does not.
 */
@file:JvmName("BootstrapperKt")

package io.zalvaro.blaze.bootstrap

import android.app.Activity
import android.content.Intent
import io.zalvaro.blaze.home.selector.PlayerSelectorActivity
import io.zalvaro.blaze.metric.AnalyticsManager
import io.zalvaro.blaze.registration.RegistrationActivity

fun Activity.goOnboarding() {
    startActivity(
        OnboardingActivity.intentFor(this)
            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
    )
    AnalyticsManager.stopSplashScreen(AnalyticsManager.LandingScreen.ONBOARDING)
}

fun Activity.goRegistration() {
    startActivity(
        RegistrationActivity.intentFor(this)
            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
    )
    AnalyticsManager.stopSplashScreen(AnalyticsManager.LandingScreen.REGISTRATION)
}

fun Activity.goMissingConnectivity() {
    startActivity(
        MissingWiFiConnectivityActivity.intentFor(this)
            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
    )
    AnalyticsManager.stopSplashScreen(AnalyticsManager.LandingScreen.CONNECTIVITY)
}

fun Activity.goSelector() {
    startActivity(
        PlayerSelectorActivity.intentFor(this)
            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}
