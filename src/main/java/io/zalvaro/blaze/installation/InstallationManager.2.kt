package io.zalvaro.blaze.installation

import io.zalvaro.getthepartystarted.Device
import io.zalvaro.getthepartystarted.Installation
import io.reactivex.Observable

/**
 * Emits only on changes: there is no initial value, so subscribers see nothing until availability
 * next changes.
 */
val Installation.observeAvailability: Observable<Boolean>
    get() = Observable.create<Boolean> { emitter ->
        val o = object : Installation.InstallationListener {
            override fun onAvailabilityChanged(available: Boolean) {
                emitter.onNext(available)
            }

            override fun onActiveChanged(active: Boolean) {}

            override fun onDeviceActive(d: Device) {}

            override fun onDeviceAdded(d: Device) {}

            override fun onDeviceInactive(d: Device) {}

            override fun onDeviceRemoved(d: Device) {}

            override fun onKnownChanged(known: Boolean) {}

            override fun onNameChanged(name: String) {}
        }
        // Disposing the subscription unregisters the listener, so each subscriber keeps its own
        // listener only while subscribed.
        emitter.setCancellable {
            unregisterListener(o)
        }
        registerListener(o)
    }

/**
 * Emits Unit when a device is added, removed, activated or deactivated. The event carries no
 * device, so subscribers must query the installation for the current state.
 */
val Installation.observeDevices: Observable<Unit>
    get() = Observable.create<Unit> { emitter ->
        val o = object : Installation.InstallationListener {
            override fun onDeviceAdded(d: Device) {
                emitter.onNext(Unit)
            }

            override fun onDeviceRemoved(d: Device) {
                emitter.onNext(Unit)
            }

            override fun onDeviceActive(d: Device) {
                emitter.onNext(Unit)
            }

            override fun onDeviceInactive(d: Device) {
                emitter.onNext(Unit)
            }

            override fun onActiveChanged(active: Boolean) {}

            override fun onAvailabilityChanged(available: Boolean) {}

            override fun onKnownChanged(known: Boolean) {}

            override fun onNameChanged(name: String) {}
        }
        emitter.setCancellable {
            unregisterListener(o)
        }
        registerListener(o)
    }

/**
 * One-line summary of the installation, for logs.
 */
fun Installation.prettyPrint(): String =
    "${name()} ${id()} - type: ${type()} - isDefault: ${isDefault()} - isAvailable: ${isAvailable()}" +
        " - isActive: ${isActive()} - isKnown: ${isKnown()}"
