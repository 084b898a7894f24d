/*
 * Builds a self-contained navigation flow for a device's network status with three type-safe,
 * serializable routes: Status as the start screen, plus Sync and WeakSignalTips modals. The
 * composable creates its own NavController and starts on Status with SyncResult.None for the given
 * target. Status can push Sync or WeakSignalTips. Sync reports its outcome by navigating to a
 * fresh Status that carries the result, replacing the old one. UUIDs travel in routes as strings
 * and are parsed back through getters. The NetworkStatus model formats its available fields as
 * copyable text.
 */
package io.zalvaro.blaze.home.settings.networkstatus

import io.zalvaro.lightmyfire.core.topology.model.Device
import io.zalvaro.myfavoritethings.product.ProductType
import java.util.UUID
import kotlinx.serialization.Serializable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import io.zalvaro.blaze.home.settings.networkstatus.NetworkStatusScreen.Destinations
import io.zalvaro.blaze.home.settings.networkstatus.status.StatusScreen
import io.zalvaro.blaze.home.settings.networkstatus.sync.SyncScreen
import io.zalvaro.blaze.home.settings.networkstatus.weaksignal.WeakSignalTipsScreen
import io.zalvaro.compose.animation.slideXInReenterTransition
import io.zalvaro.compose.animation.slideXInTransition
import io.zalvaro.compose.animation.slideXOutReenterTransition
import io.zalvaro.compose.animation.slideXOutTransition
import io.zalvaro.materialgirl.modifier.devialetFullScreenModal
import io.zalvaro.materialgirl.modifier.devialetFullScreenPage

object NetworkStatusScreen {
    object Destinations {
        /**
         * The id is held as a string because the route is serialized; the secondary constructor
         * converts from a UUID.
         */
        @Serializable
        data class Sync(
            val systemIdString: String,
        ) {
            constructor(systemId: UUID) : this(
                systemIdString = systemId.toString(),
            )

            /**
             * Parsed on every read, and UUID.fromString throws IllegalArgumentException if the
             * stored string is not a valid UUID.
             */
            val systemId: UUID
                get() = UUID.fromString(systemIdString)
        }

        @Serializable
        data object WeakSignalTips

        /**
         * Carries the result of the last sync attempt, so the Status screen can reflect it after
         * returning from Sync.
         */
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
         * The initial route uses SyncResult.None, meaning no sync has been attempted yet in this
         * flow.
         */
        fun start(targetId: UUID) = Status(targetId = targetId, syncResult = SyncResult.None)
    }

    /**
     * Marked serializable because it is a field of the Status route.
     */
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
         * Each non-null field becomes a label line followed by a value line. For example,
         * networkName "Home" and signal -60 with everything else null give "Network
         * name:\nHome\nRssi:\n-60\n".
         */
        val clipboard: String
            get() =
                buildString {
                    // A null network name is written as a wired Ethernet entry. That literal
                    // already ends in a newline, so it needs no appendLine.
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

@Composable
fun NetworkStatusScreen(
    modifier: Modifier = Modifier,
    targetId: UUID,
    onExit: () -> Unit,
    onOpenCustomerSupport: () -> Unit,
) {
    // Read once per composition and passed to every transition, so slide directions mirror in
    // right-to-left layouts.
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
    // This controller is local to the flow and remembered across recompositions, separate from any
    // outer navigation.
    val navController = rememberNavController()

    NavHost(
        navController = navController,
        startDestination = Destinations.start(targetId = targetId),
        modifier = modifier,
        enterTransition = { slideXInTransition(isRtl = isRtl) },
        exitTransition = { slideXOutTransition(isRtl = isRtl) },
        popEnterTransition = { slideXInReenterTransition(isRtl = isRtl) },
        popExitTransition = { slideXOutReenterTransition(isRtl = isRtl) },
    ) {
        // Routes are registered through the extension so the same destinations can be attached to
        // a different graph and controller.
        NetworkStatusScreen.addToNavGraph(
            navController = navController,
            navGraphBuilder = this,
            onExit = onExit,
            onOpenCustomerSupport = onOpenCustomerSupport,
        )
    }
}

/**
 * The graph must contain Status, because the Sync handler pops back to that route.
 */
fun NetworkStatusScreen.addToNavGraph(
    navController: NavController,
    navGraphBuilder: NavGraphBuilder,
    onExit: () -> Unit,
    onOpenCustomerSupport: () -> Unit,
) = with(navGraphBuilder) {
    composable<Destinations.Status> { entry ->
        StatusScreen(
            modifier = Modifier.devialetFullScreenPage(),
            onExit = onExit,
            onShowWeakSignalTips = { navController.navigate(Destinations.WeakSignalTips) },
            onShowCustomerSupport = onOpenCustomerSupport,
            onSync = {
                val systemId = entry.toRoute<Destinations.Status>().targetId
                navController.navigate(Destinations.Sync(systemId))
            },
        )
    }
    composable<Destinations.Sync> { entry ->
        SyncScreen(
            modifier = Modifier.devialetFullScreenModal(),
            onSyncResult = { result ->
                val systemId = entry.toRoute<Destinations.Sync>().systemId
                navController.navigate(Destinations.Status(systemId, result)) {
                    // Inclusive removes the old Status and the Sync above it, so the new Status is
                    // the only entry and back does not return to a stale screen.
                    popUpTo<Destinations.Status> { inclusive = true }
                }
            },
        )
    }
    composable<Destinations.WeakSignalTips> {
        WeakSignalTipsScreen(
            modifier = Modifier.devialetFullScreenModal(),
            onClickDismiss = navController::popBackStack,
        )
    }
}
