/*
 * Device event that names the host id of a newly added device.
 */
package io.zalvaro.blaze.topology

import java.util.UUID

class DeviceAdded(val hostId: UUID) : DeviceEvent()
