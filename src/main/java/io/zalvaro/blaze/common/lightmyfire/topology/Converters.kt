/*
 * Converts speaker roles between the Configuration and Device models in both directions. It also
 * wraps a SystemCreator's listener callbacks in an Observable of steps that errors on any failure
 * step and completes on DONE.
 */
package io.zalvaro.blaze.common.lightmyfire.topology

import io.zalvaro.blaze.topology.SystemCreator
import io.zalvaro.imaslave4u.Configuration
import io.zalvaro.lightmyfire.topology.model.Device
import io.reactivex.Observable

/**
 * A null receiver falls into the else branch and becomes Unknown, as does any role other than the
 * three listed.
 */
fun Configuration.Role?.toGenericEnum(): Device.Role =
	when (this) {
		Configuration.Role.MONO -> Device.Role.Mono
		Configuration.Role.FRONT_LEFT -> Device.Role.FrontLeft
		Configuration.Role.FRONT_RIGHT -> Device.Role.FrontRight
		else -> Device.Role.Unknown
	}

fun Device.Role.toMetaRole(): Configuration.Role =
	when (this) {
		Device.Role.Mono -> Configuration.Role.MONO
		Device.Role.FrontLeft -> Configuration.Role.FRONT_LEFT
		Device.Role.FrontRight -> Configuration.Role.FRONT_RIGHT
		// Unknown has no Configuration counterpart and falls back to MONO, so Unknown -> MONO ->
		// Mono does not round-trip back to Unknown.
		Device.Role.Unknown -> Configuration.Role.MONO
	}

fun SystemCreator.toObservableTask(): Observable<SystemCreator.Step> =
	Observable.create { emitter ->
		registerListener {
			when (it) {
				// tryOnError is used so that an error arriving after the emitter has already
				// terminated or been disposed is dropped rather than thrown.
				SystemCreator.Step.CANCELLING, SystemCreator.Step.WAITING_FOR_FRONT_LEFT_INTERRACTION, SystemCreator.Step.FAILED_TO_CONFIGURE_DEVICE, SystemCreator.Step.DEVICES_NOT_FOUND, SystemCreator.Step.SYSTEM_CREATION_FAILED -> emitter.tryOnError(Exception("Unexpected event: $it"))
				SystemCreator.Step.DONE -> {
					emitter.onNext(it)
					emitter.onComplete()
				}
				else -> emitter.onNext(it)
			}
		}
		// The listener is registered before start, so steps reported as soon as creation begins
		// still reach the emitter.
		start()
	}
