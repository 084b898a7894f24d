/*
 * Builds the list of unconfigured legacy devices from Bonjour services of type _whatsup._tcp. and
 * republishes it whenever such a service changes. Each emission is a fresh recomputation over the
 * browser's current services. It keeps services whose ii record parses to the default installation
 * id, that have an sn record, and that removeDevice has not hidden. startScan resets the hidden
 * set while resumeScan keeps it.
 */
package io.zalvaro.lightmyfire.meta.setup.scan

import io.zalvaro.lightmyfire.core.common.discovery.bonjour.BonjourBrowser
import io.zalvaro.lightmyfire.core.common.discovery.bonjour.BonjourService
import io.zalvaro.lightmyfire.core.installation.InstallationManager
import io.zalvaro.lightmyfire.core.setup.scan.SetupDevice
import io.zalvaro.lightmyfire.core.setup.scan.SetupScanner
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber
import java.util.UUID

class NetworkLegacySetupScanner(
    private val bonjourBrowser: BonjourBrowser
) : SetupScanner<SetupDevice.Legacy.Network> {

    /**
     * Holds the serials hidden by removeDevice; it is cleared only when startScan is subscribed,
     * so it survives a resumeScan.
     */
    private val filteredDevice = LinkedHashSet<String>()

    /**
     * Read fresh from the browser on every access, with no caching.
     */
    override val setupDevices: List<SetupDevice.Legacy.Network>
        get() = getUnconfiguredLegacyDevices(bonjourBrowser)

    override fun startScan(): Observable<List<SetupDevice.Legacy.Network>> =
        doScan(bonjourBrowser)
            .doOnSubscribe {
                filteredDevice.clear()
                Timber.i("Started scan")
            }.doFinally {
                Timber.i("Stopped scan")
            }

    override fun resumeScan(): Observable<List<SetupDevice.Legacy.Network>> =
        doScan(bonjourBrowser)
            .doOnSubscribe { Timber.i("Resumed scan") }
            .doFinally { Timber.i("Stopped scan") }

    /**
     * Nothing is emitted here; the serial drops out of the next list, which is computed after a
     * _whatsup event or a new subscription.
     */
    override fun removeDevice(serial: String) {
        filteredDevice.add(serial)
    }

    /**
     * Any _whatsup event triggers a full rebuild rather than applying only that service; startWith
     * emits the current list first, so subscribers need not wait for an event.
     */
    private fun doScan(browser: BonjourBrowser): Observable<List<SetupDevice.Legacy.Network>> =
        browser.observe
            .filter { it.service.isWhatsup() }
            .observeOn(AndroidSchedulers.mainThread())
            .map { getUnconfiguredLegacyDevices(browser) }
            .doOnNext { Timber.i("Updated list: $it") }
            .startWith(
                Observable.fromCallable { getUnconfiguredLegacyDevices(browser) }
            ).subscribeOn(AndroidSchedulers.mainThread())

    private fun getUnconfiguredLegacyDevices(browser: BonjourBrowser): List<SetupDevice.Legacy.Network> {
        return browser.services
            .filter { it.isWhatsup() && it.isUnconfigured() }
            .mapNotNull { service ->
                val serialNumber = service.getSerialNumber() ?: return@mapNotNull null
                // A service without an sn record, or whose serial is hidden, is dropped; the
                // remaining serials become DOS2 devices.
                return@mapNotNull serialNumber.takeUnless { it in filteredDevice }
            }.map { SetupDevice.Legacy.Network(SetupDevice.Legacy.Type.DOS2, it) }
    }

    private fun BonjourService.isWhatsup(): Boolean = type == "_whatsup._tcp."

    // Unconfigured devices advertise the default installation id in their "ii" record
    private fun BonjourService.isUnconfigured(): Boolean {
        // A missing ii record counts as configured, and so does a value that is not a valid UUID,
        // since runCatching turns the parse failure into null.
        val ii = txtRecord["ii"] ?: return false
        return ii.runCatching(UUID::fromString).getOrNull() == InstallationManager.defaultInstallationId
    }

    private fun BonjourService.getSerialNumber(): String? = txtRecord["sn"]
}
