/*
 * Sets up the Adobe Mobile SDK for the application and gives it the device's Firebase push token.
 * The core configuration runs synchronously inside one try block, so an exception from any step
 * skips the later ones, including the token request, and is only logged. The token arrives
 * asynchronously, and a failed task or a null result is logged and leaves the push identifier
 * unset.
 */
package io.zalvaro.blaze.crm

import android.app.Application
import com.adobe.marketing.mobile.Campaign
import com.adobe.marketing.mobile.Identity
import com.adobe.marketing.mobile.Lifecycle
import com.adobe.marketing.mobile.LoggingMode
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.Signal
import com.adobe.marketing.mobile.UserProfile
import com.google.firebase.messaging.FirebaseMessaging
import io.zalvaro.blaze.R
import timber.log.Timber

private const val ACS_APP_ID = "YOUR_ACS_APP_ID"

fun Application.initializeAcs() {
    Timber.i("Initializing ACS")
    val extensions = listOf(
        Campaign.EXTENSION,
        UserProfile.EXTENSION,
        Identity.EXTENSION,
        Lifecycle.EXTENSION,
        Signal.EXTENSION
    )

    try {
        MobileCore.setApplication(this)
        MobileCore.configureWithAppID(ACS_APP_ID)
        MobileCore.setSmallIconResourceID(R.drawable.ico_app_statusbar)
        MobileCore.setLogLevel(LoggingMode.WARNING)
        MobileCore.registerExtensions(extensions) {
            Timber.d("ACS successfully initialized on $ACS_APP_ID")
        }

        // This listener runs after the function has returned, so nothing thrown inside it reaches
        // the surrounding catch.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Timber.e(task.exception, "Failed to retrieve FCM registration token from Firebase")
                return@addOnCompleteListener
            }

            val token: String? = task.result
            if (token == null) {
                Timber.e("FCM registration token is unexpectedly null")
                return@addOnCompleteListener
            }

            Timber.d("Received FCM registration token from Firebase: $token")

            // CrmNotificationService.onNewToken sets the same identifier again whenever Firebase
            // rotates the token.
            MobileCore.setPushIdentifier(token)
            Timber.i("Successfully set ACS' push identifier")
        }
    } catch (e: Exception) {
        Timber.e(e, "Failed to initialize ACS")
    }
}
