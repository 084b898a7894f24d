/*
 * Setup scanning contract: a scan emits sets of available devices for one product family, can be
 * resumed, and devices can be removed by serial.
 */
package io.zalvaro.lightmyfire.setup.scan

import io.zalvaro.lightmyfire.setup.common.model.AvailableDevice
import io.zalvaro.myfavoritethings.product.ProductType
import io.reactivex.Observable

interface IPCSetupScanner {

    fun startScan(targetProductFamily: ProductType.Family): Observable<Set<AvailableDevice>>

    fun getAvailableDevices(): Set<AvailableDevice>

    fun resumeScan(): Observable<Set<AvailableDevice>>

    fun removeDevice(serial: String)

}
