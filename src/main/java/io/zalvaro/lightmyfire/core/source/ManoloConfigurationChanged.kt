/*
 * A SourceEvent whose single field is a device UUID; equality and hashing use it.
 */
package io.zalvaro.lightmyfire.core.source

import java.util.UUID

data class ManoloConfigurationChanged(val deviceId: UUID) : SourceEvent()
