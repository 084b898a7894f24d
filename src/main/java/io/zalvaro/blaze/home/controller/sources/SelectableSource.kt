/*
 * List entry for one source: a UUID, a display name and an icon.
 */
package io.zalvaro.blaze.home.controller.sources

import io.zalvaro.blaze.playback.ImageResource

import java.util.UUID

data class SelectableSource(val sourceId: UUID, val sourceName: String, val sourceIcon: ImageResource) : SelectableItem()
