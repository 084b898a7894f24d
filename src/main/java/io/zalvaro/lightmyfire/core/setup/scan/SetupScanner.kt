/*
 * Contract for a scanner that streams, as lists, the setup devices of one SetupDevice kind it
 * finds.
 */
package io.zalvaro.lightmyfire.core.setup.scan

import io.reactivex.Observable

interface SetupScanner<T : SetupDevice> {

    fun startScan(): Observable<List<T>>

    fun removeDevice(serial: String)

    fun resumeScan(): Observable<List<T>>

    val setupDevices: List<T>
}
