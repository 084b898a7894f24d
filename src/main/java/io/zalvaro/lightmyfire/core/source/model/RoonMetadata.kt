/*
 * Carries six strings: a brief, a title and subtitle for the description, and a title, subtitle
 * and detail for the long description.
 */
package io.zalvaro.lightmyfire.core.source.model

data class RoonMetadata(
    val brief: String,
    val descriptionTitle: String,
    val descriptionSubtitle: String,
    val longDescriptionTitle: String,
    val longDescriptionSubtitle: String,
    val longDescriptionDetail: String
)
