/*
 * Checks the permission manager against Robolectric's granted permissions. The manager reports
 * grants as the system currently has them. A request for an already granted permission returns
 * true, and a request made with no activity in the foreground returns false.
 */
package io.zalvaro.myfavoritethings.permission

import android.Manifest
import io.zalvaro.myfavoritethings.common.utils.ActivityMonitorImp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionManagerImpTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * No activity is ever started, so the activity monitor never has one in the foreground.
     */
    private val permissionManager: PermissionManager = PermissionManagerImp(app, ActivityMonitorImp(app))

    @Test
    fun grantsFollowTheSystemAndAreNotAskedAgainOnceGiven() {
        assertFalse(permissionManager.isFineLocationGranted)
        assertFalse(permissionManager.isBluetoothScanGranted)

        // Grants only fine location; the Bluetooth checks stay false.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)

        assertTrue(permissionManager.isFineLocationGranted)
        assertFalse(permissionManager.isBluetoothConnectGranted)
        // Fine location is already granted, so the request returns true without any activity.
        assertTrue(runBlocking { permissionManager.requestFineLocation() })
    }

    @Test
    fun requestWithNoForegroundActivityReturnsTheCurrentRefusal() {
        assertFalse(runBlocking { permissionManager.requestBluetoothScanAndConnect() })
    }
}
