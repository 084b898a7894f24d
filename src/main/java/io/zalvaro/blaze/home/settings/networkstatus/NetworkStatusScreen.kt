package io.zalvaro.blaze.home.settings.networkstatus

import io.zalvaro.lightmyfire.core.topology.model.Device
import io.zalvaro.myfavoritethings.product.ProductType
import java.util.UUID
import kotlinx.serialization.Serializable

object NetworkStatusScreen {
    object Destinations {
        /**
         * The ID is kept as a String so the route can be serialized; the UUID constructor converts
         * it.
         */
        @Serializable
        data class Sync(
            val systemIdString: String,
        ) {
            constructor(systemId: UUID) : this(
                systemIdString = systemId.toString(),
            )

            /**
             * This is parsed again on every read, and a malformed string throws
             * IllegalArgumentException.
             */
            val systemId: UUID
                get() = UUID.fromString(systemIdString)
        }

        @Serializable
        data object WeakSignalTips

        @Serializable
        data class Status(
            val targetIdString: String,
            val syncResult: SyncResult,
        ) {
            constructor(targetId: UUID, syncResult: SyncResult) : this(
                targetIdString = targetId.toString(),
                syncResult = syncResult,
            )

            val targetId: UUID
                get() = UUID.fromString(targetIdString)
        }

        /**
         * The first Status screen opens with no sync result.
         */
        fun start(targetId: UUID) = Status(targetId = targetId, syncResult = SyncResult.None)
    }

    @Serializable
    enum class SyncResult {
        None,
        Success,
        Failure,
        NothingToSyncTo,
    }

    enum class SyncState {
        Scanning,
        NothingToSyncTo,
        Syncing,
        SyncSuccess,
        SyncFailed,
    }

    data class NetworkStatus(
        val productType: ProductType,
        val role: Device.Role?,
        val networkName: String?,
        val macAddress: String?,
        val ipv4Address: String?,
        val ipv6Address: String?,
        val band: String?,
        val signal: Int?,
        val weakSignal: Boolean?,
        val bssid: String?,
    ) {
        /**
         * Each non-null field adds a label line and a value line, and null fields are skipped;
         * productType, role and weakSignal are never copied. For example, networkName "Home" and
         * signal -60 give "Network name:\nHome\nRssi:\n-60\n".
         */
        val clipboard: String
            get() =
                buildString {
                    // A null networkName is taken to mean a wired link, so the Ethernet lines are
                    // written in its place.
                    networkName?.let {
                        append("Network name:\n$it")
                        appendLine()
                    } ?: run {
                        append("Wired network:\nEthernet\n")
                    }
                    band?.let {
                        append("Band:\n$it")
                        appendLine()
                    }
                    bssid?.let {
                        append("Bssid:\n$it")
                        appendLine()
                    }
                    signal?.let {
                        append("Rssi:\n$it")
                        appendLine()
                    }
                    macAddress?.let {
                        append("Mac Address:\n$it")
                        appendLine()
                    }
                    ipv4Address?.let {
                        append("IPv4 Address:\n$it")
                        appendLine()
                    }
                    ipv6Address?.let {
                        append("IPv6 Address:\n$it")
                        appendLine()
                    }
                }
    }

    enum class NetworkStatusBanner {
        None,
        AwaitingSync,
        SyncSuccessful,
        WasSynced,
        SyncFailed,
        NothingToSyncTo,
    }
}
