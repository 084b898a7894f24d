/*
 * Checks runtime permissions against the application context, and asks the user through whichever
 * activity is in the foreground at request time. Each request method first returns true if the
 * permissions are already held. Otherwise it shows the system dialog, suspends until the dialog
 * closes, and then reads the grant state again instead of using the dialog's result map. Below
 * Android 12 the Bluetooth checks pass without asking.
 */
package io.zalvaro.myfavoritethings.permission

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import io.zalvaro.myfavoritethings.common.utils.ActivityMonitor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume

class PermissionManagerImp(
    private val application: Application,
    private val activityMonitor: ActivityMonitor
) : PermissionManager {

    companion object {
        private const val TAG = "PermissionManager"
        /**
         * Shared by every instance, so each registration gets a distinct key in an activity's
         * result registry, even with concurrent requests.
         */
        private val requestCount = AtomicInteger()
    }

    override val isFineLocationGranted: Boolean
        get() = isGranted(Manifest.permission.ACCESS_FINE_LOCATION)

    // Below Android 12 the Bluetooth permissions are granted at install time.
    override val isBluetoothConnectGranted: Boolean
        get() = Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
            isGranted(Manifest.permission.BLUETOOTH_CONNECT)

    override val isBluetoothScanGranted: Boolean
        get() = Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
            isGranted(Manifest.permission.BLUETOOTH_SCAN)

    override suspend fun requestFineLocation(): Boolean {
        if (isFineLocationGranted) return true
        // Coarse location is requested with fine because Android 12 and later let the user grant
        // only approximate location; success still means fine location alone.
        request(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
        return isFineLocationGranted
    }

    override suspend fun requestBluetoothScanAndConnect(): Boolean {
        if (isBluetoothConnectGranted && isBluetoothScanGranted) return true
        request(arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT))
        return isBluetoothConnectGranted && isBluetoothScanGranted
    }

    private fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(application, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * Shows the system dialog from the foreground activity and waits for the user's answer. With
     * no foreground activity able to ask, returns at once.
     */
    private suspend fun request(permissions: Array<String>) = withContext(Dispatchers.Main.immediate) {
        // Runs on the main thread, where the result registry and launcher must be used; immediate
        // avoids a redispatch when the caller is already there.
        val activity = activityMonitor.getForegroundActivity() as? ComponentActivity
        if (activity == null) {
            Timber.tag(TAG).w("No foreground activity to request ${permissions.joinToString()}")
            return@withContext
        }
        suspendCancellableCoroutine { continuation ->
            val key = "$TAG#${requestCount.incrementAndGet()}"
            // lateinit lets the result callback refer to the launcher it is being registered with.
            lateinit var launcher: ActivityResultLauncher<Array<String>>
            // A keyed register with no LifecycleOwner is not tied to the activity's lifecycle, so
            // the launcher is unregistered by hand: in the callback once the answer arrives, or on
            // cancellation.
            launcher = activity.activityResultRegistry.register(
                key,
                ActivityResultContracts.RequestMultiplePermissions()
            ) { result ->
                Timber.tag(TAG).i("Permission result: $result")
                launcher.unregister()
                // The isActive check stops a result that arrives after cancellation from resuming
                // the continuation.
                if (continuation.isActive) continuation.resume(Unit)
            }
            continuation.invokeOnCancellation { launcher.unregister() }
            launcher.launch(permissions)
        }
    }
}
