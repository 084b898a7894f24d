@file:JvmName("ExternalAppsKt")

package io.zalvaro.blaze.common.externalapps

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build

import timber.log.Timber

/**
 * Returns true if the external app is installed, false otherwise.
 *
 * @param externalApp packageName is used to search for the app.
 */
fun Context.isAppInstalled(externalApp: ExternalApps.App): Boolean {
    // getPackageInfo throws when the package is absent. runCatching turns that, or any other
    // exception, into false.
    return runCatching {
        packageManager.getPackageInfo(externalApp.packageName, 0)
    }.getOrNull() != null
}

/**
 * Tries to launch the app, from its package name. If the app cannot be found, tries to open the
 * Play Store.
 */
fun Activity.openExternalApp(externalApp: ExternalApps.App) {
    runCatching {
        // On both paths, a failure lands in onFailure below. On the older path a null launch
        // intent is thrown on purpose so it also reaches the Play Store fallback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.getLaunchIntentSenderForPackage(externalApp.packageName)
                .sendIntent(this, 0, null, null, null)
        } else {
            startActivity(
                packageManager.getLaunchIntentForPackage(externalApp.packageName)
                    ?: throw IllegalArgumentException("Could not find intent for ${externalApp.packageName}")
            )
        }
    }.onSuccess {
        Timber.i("Opened ${externalApp.packageName}")
    }.onFailure {
        Timber.e("Could not open ${externalApp.packageName}: $it")

        // Caught separately so a missing store handler is logged instead of crashing the caller.
        runCatching {
            startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse(externalApp.playStoreLink)))
        }.onSuccess {
            Timber.i("Opened Play Store: ${externalApp.playStoreLink}")
        }.onFailure {
            Timber.e("Could not open Play Store page ${externalApp.playStoreLink}: $it")
        }
    }
}

/**
 * Tries to open the native app from the deep link and falls back to the Web URL.
 *
 * @param deepLink Native link to try first, with its web link as fallback.
 */
fun Activity.openDeepLink(deepLink: ExternalApps.DeepLink) {

    // startActivity throws when no installed app handles the native scheme, and that failure is
    // what switches to the web link.
    runCatching {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(deepLink.nativeLink)))
    }.onSuccess {
        Timber.i("Opened ${deepLink.nativeLink}")
    }.onFailure {
        Timber.e("Could not open ${deepLink.nativeLink}: $it")

        runCatching {
            startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse(deepLink.webLink)))
        }.onSuccess {
            Timber.i("Opened ${deepLink.webLink}")
        }.onFailure {
            Timber.e("Could not open Play Store page for ${deepLink.webLink}: $it")
        }
    }
}

/**
 * Any failure, such as no app handling the URL, is only logged. The caller gets no signal.
 */
fun Activity.openBrowser(url: String) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (e: Exception) {
        Timber.e("Could not open link $url: ${e.message}")
    }
}

/**
 * ACTION_DIAL only prefills the dialer and never places the call. The number is inserted as given,
 * with no validation.
 */
fun Activity.openDialer(phoneNumber: String) {
    try {
        startActivity(
            Intent(Intent.ACTION_DIAL).apply {
                data = Uri.parse("tel:$phoneNumber")
            }
        )
    } catch (e: Exception) {
        Timber.e("Could not dial phone number: $phoneNumber")
    }
}
