/*
 * Provides app-wide Bluetooth pieces as singletons: a task scheduler, a broadcast listener
 * registered against the application, the system BluetoothManager, and a BLE scanner filtered to a
 * set of product identifiers.
 */
package io.zalvaro.blaze.dagger.module

import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanFilter
import android.content.Context
import dagger.Module
import dagger.Provides
import io.zalvaro.blaze.BlazeApplication
import io.zalvaro.lightmyfire.ipcontrol.setup.scan.BleProductType
import io.zalvaro.theblueprint.common.BluetoothBroadcastListener
import io.zalvaro.theblueprint.common.BluetoothBroadcastListenerImp
import io.zalvaro.theblueprint.scanner.BleDeviceScanner
import io.zalvaro.theblueprint.scanner.DeviceScanner
import io.zalvaro.theblueprint.scheduler.TaskScheduler
import io.zalvaro.theblueprint.scheduler.TaskSchedulerImp
import javax.inject.Singleton

@Module
class TheBlueprintModule {

    @Provides
    @Singleton
    fun provideTaskScheduler() : TaskScheduler {
        return TaskSchedulerImp()
    }

    @Provides
    @Singleton
    fun provideBluetoothBroadcastListener(application: BlazeApplication): BluetoothBroadcastListener {
        // register runs inside also, so the listener is registered before Dagger hands it out.
        // Because the binding is a singleton, this happens once per component.
        return BluetoothBroadcastListenerImp().also {
            it.register(context = application)
        }
    }

    @Provides
    @Singleton
    fun provideBluetoothManager(application: BlazeApplication): BluetoothManager {
        return application.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
    }

    @Provides
    @Singleton
    fun provideDeviceScanner(bluetoothManager: BluetoothManager): DeviceScanner {
        // Builds one ScanFilter per identifier. Each filter matches manufacturer data under the
        // DeviceScanner manufacturer ID whose payload starts with that single byte. Android
        // reports a scan result that matches any one of the filters.
        val filters = BleProductType.dosProductIdentifiers.map { identifier ->
            ScanFilter.Builder()
                .setManufacturerData(DeviceScanner.DEVIALET_MANUFACTURER_ID, byteArrayOf(identifier.toByte()))
                .build()
        }
        return BleDeviceScanner(bluetoothManager, filters = filters)
    }

}
