/*
 * One row in the source picker; a null title hides buttonAlt and a null buttonTitle hides button
 * in SelectableSourceHolder.
 */
package io.zalvaro.blaze.home.sources

import io.zalvaro.lightmyfire.core.common.ImageResource
import io.zalvaro.lightmyfire.core.source.model.Source

import java.util.UUID

data class SelectableSource(
    val sourceId: UUID?,
    val sourceType: Source.Type,
    val title: String?,
    val sourceIcon: ImageResource,
    val displaySettingsOption: Boolean,
    val buttonTitle: String?
)
