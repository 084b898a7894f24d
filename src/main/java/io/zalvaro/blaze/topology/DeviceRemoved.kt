/*
 * Device event that names the host id of a removed device.
 */
package io.zalvaro.blaze.topology

import java.util.UUID

class DeviceRemoved(val hostId: UUID) : DeviceEvent()
