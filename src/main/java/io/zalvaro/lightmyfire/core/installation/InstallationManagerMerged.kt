/*
 * Presents two installation managers as one. Events from both are interleaved, and installations
 * with the same ID are combined into one entry. The setup ID comes from whichever delegate has
 * one; failing that, it is derived from the Wi-Fi SSID by name-based hashing, so the same SSID
 * gives the same ID. Every property is recomputed on each access.
 */
package io.zalvaro.lightmyfire.core.installation

import io.zalvaro.lightmyfire.core.installation.model.Installation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.merge
import timber.log.Timber
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.UUID

/**
 * Merges the installations and events of an IPC delegate and a legacy delegate.
 */
class InstallationManagerMerged(
    private val ipcDelegate: InstallationManager,
    private val legacyDelegate: LegacyInstallationManager,
    private val wifiSsidProvider: () -> String?
) : InstallationManager {

    /**
     * merge collects both flows concurrently, so events from the two delegates have no ordering
     * between them; a new merged flow is built on each access.
     */
    override val observe: Flow<InstallationEvent>
        get() = merge(
            ipcDelegate.observe,
            legacyDelegate.observe
        )

    override val installations: Map<UUID, Installation>
        get() = buildMap {
            (ipcDelegate.installations.keys + legacyDelegate.installations.keys).forEach { installationId ->
                val ipcInstallation = ipcDelegate.installations[installationId]
                val mqttInstallation = legacyDelegate.installations[installationId]
                val ipcDeviceIds = ipcInstallation?.deviceIds.orEmpty()
                val mqttDeviceIds = mqttInstallation?.deviceIds.orEmpty()

                // The IPC type wins over the legacy one; Client is used only when neither entry
                // supplies a type.
                val type = ipcInstallation?.type
                    ?: mqttInstallation?.type
                    ?: Installation.Type.Client

                set(
                    key = installationId,
                    value = Installation(
                        id = installationId,
                        type = type,
                        deviceIds = ipcDeviceIds + mqttDeviceIds
                    )
                )
            }
        }

    // Falls back to an ID derived from the current Wi-Fi SSID
    override val setupInstallationId: UUID?
        get() = legacyDelegate.setupInstallationId
            ?: ipcDelegate.setupInstallationId
            ?: wifiSsidProvider()?.let { computeInstallationId(it) }

    private fun computeInstallationId(installationName: String) = try {
        val digest = MessageDigest.getInstance("SHA-1")
        val namespaceId = UUID.fromString("62c0f8ee-70db-4dc4-a1ef-1e5a8c5c5404")
        val nameBytes = installationName.encodeToByteArray()

        // Generate UUID as RFC 4122 UUID version 5
        // compute hash
        val byteBuffer = ByteBuffer.allocate(nameBytes.size + 16)
            .putLong(namespaceId.mostSignificantBits)
            .putLong(namespaceId.leastSignificantBits)
            .put(nameBytes)
        // SHA-1 yields 20 bytes; only the first 16 are read back into the UUID below.
        val hash = digest.digest(byteBuffer.array())

        // set version & variant bits
        hash[6] = ((hash[6].toUByte() and 0x0fu) or 0x50u).toByte()
        // For example, 0xAB at index 6 becomes 0x5B (version 5), and 0xFF at index 8 becomes 0xBF
        // (variant bits 10).
        hash[8] = ((hash[8].toUByte() and 0x3fu) or 0x80u).toByte()

        ByteBuffer.wrap(hash).run {
            // The two long reads take bytes 0–7 and then 8–15, big-endian by ByteBuffer's default.
            UUID(long, long)
        }.also { Timber.i("Generated installation ID $it for \"$installationName\"") }
    } catch (e: Exception) {
        Timber.e("Failed to generate installation ID for $installationName: ${e.message}")
        null
    }

    override fun dumpState(stringBuilder: StringBuilder) = stringBuilder.apply {
        // The base dump lists the merged installations, and then each delegate appends its own
        // view.
        super.dumpState(stringBuilder)
        ipcDelegate.dumpState(stringBuilder)
        legacyDelegate.dumpState(stringBuilder)
    }
}
