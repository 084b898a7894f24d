/*
 * Converts between the meta library's device and system types and the generic core topology model.
 * Role conversion is lossy in both directions, so a round trip is not always the identity.
 * toObservableTask turns the SystemCreator's step callbacks into a stream that ends at DONE or
 * fails on an unexpected step. The feature tables report which generic device and system features
 * each product type offers.
 */
package io.zalvaro.lightmyfire.meta.topology

import io.zalvaro.blaze.topology.SystemCreator
import io.zalvaro.imaslave4u.Configuration
import io.zalvaro.lightmyfire.core.topology.model.Device
import io.zalvaro.lightmyfire.core.topology.model.System
import io.zalvaro.myfavoritethings.product.ProductType
import io.reactivex.Observable
import kotlin.NoWhenBranchMatchedException

/**
 * A null receiver and any role other than these three map to Unknown. For example, Loop becomes
 * MONO through toMetaRole and then comes back here as Mono.
 */
fun Configuration.Role?.toGenericEnum(): Device.Role = when (this) {
    Configuration.Role.FRONT_RIGHT -> Device.Role.FrontRight
    Configuration.Role.FRONT_LEFT -> Device.Role.FrontLeft
    Configuration.Role.MONO -> Device.Role.Mono
    else -> Device.Role.Unknown
}

// Roles without a dedicated meta counterpart fall back to MONO
fun Device.Role.toMetaRole(): Configuration.Role = when (this) {
    Device.Role.FrontLeft -> Configuration.Role.FRONT_LEFT
    Device.Role.FrontRight -> Configuration.Role.FRONT_RIGHT
    Device.Role.Mono -> Configuration.Role.MONO
    is Device.Role.Loop -> Configuration.Role.MONO
    Device.Role.Unknown -> Configuration.Role.MONO
}

fun Device.toGenericSystemDevice(): System.Device =
    System.Device(id, isSystemLeader, role, name, serial)

/**
 * Each subscription registers a new listener and then calls start. Registering first keeps the
 * earliest steps from being missed.
 */
fun SystemCreator.toObservableTask(): Observable<SystemCreator.Step> = Observable.create { emitter ->
    registerListener { step ->
        when (step) {
            // These steps end the stream with an error. tryOnError does nothing once the emitter
            // is already disposed or terminated.
            SystemCreator.Step.CANCELLING,
            SystemCreator.Step.DEVICES_NOT_FOUND,
            SystemCreator.Step.SYSTEM_CREATION_FAILED,
            SystemCreator.Step.FAILED_TO_CONFIGURE_DEVICE,
            SystemCreator.Step.WAITING_FOR_FRONT_LEFT_INTERRACTION ->
                emitter.tryOnError(Exception("Unexpected event: $step"))
            // DONE is delivered as the last item before completion.
            SystemCreator.Step.DONE -> {
                emitter.onNext(step)
                emitter.onComplete()
            }
            else -> emitter.onNext(step)
        }
    }
    start()
}

/**
 * HomeProduct throws NoWhenBranchMatchedException. Amplifier and any unlisted type get an empty
 * set.
 */
fun ProductType.availableDeviceFeatures(): Set<Device.Feature> = when (this) {
    is ProductType.Aerobase -> setOf(
        Device.Feature.ExplicitInstallationId,
        Device.Feature.LatencyControlPerSource,
        Device.Feature.PreferredInterfaceControl
    )
    is ProductType.Manolo -> setOf(
        Device.Feature.ExplicitInstallationId,
        Device.Feature.InputConfiguration,
        Device.Feature.LatencyControlPerSource,
        Device.Feature.PreferredInterfaceControl
    )
    is ProductType.Twix -> setOf(
        Device.Feature.ExplicitInstallationId,
        Device.Feature.LatencyControlPerSource,
        Device.Feature.Orientation,
        Device.Feature.RoomCorrection
    )
    is ProductType.Speaker -> setOf(
        Device.Feature.ExplicitInstallationId,
        Device.Feature.LatencyControlPerSource,
        Device.Feature.PreferredInterfaceControl
    )
    is ProductType.Amplifier -> setOf()
    is ProductType.HomeProduct -> throw (NoWhenBranchMatchedException())
    else -> setOf()
}

/**
 * setOfNotNull drops Balance when takeIf yields null. A Speaker in a Duo system therefore gets
 * seven features, and any other Speaker system gets six.
 */
fun ProductType.availableSystemFeatures(systemType: System.Type): Set<System.Feature> =
    when (this) {
        is ProductType.Twix -> setOfNotNull(
            System.Feature.LedMode,
            System.Feature.NightMode,
            System.Feature.PerDeviceBluetoothControl,
            System.Feature.RenderingModesPerSourceType
        )
        is ProductType.Speaker -> setOfNotNull(
            System.Feature.Balance.takeIf { systemType == System.Type.Duo },
            System.Feature.Equalizer,
            System.Feature.LatencyControlPerSource,
            System.Feature.LedMode,
            System.Feature.NightMode,
            System.Feature.PerDeviceBluetoothControl,
            System.Feature.PreferredInterfaceControl
        )
        else -> setOf()
    }
