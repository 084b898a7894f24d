/*
 * Immutable value of six strings: a brief text plus short and long description parts.
 */
package io.zalvaro.lightmyfire.source.model

data class RoonMetadata(
    val brief: String,
    val descriptionTitle: String,
    val descriptionSubtitle: String,
    val longDescriptionTitle: String,
    val longDescriptionSubtitle: String,
    val longDescriptionDetail: String
)
