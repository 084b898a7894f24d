/*
 * Holds a source's optional latency, with optional write bounds and default, plus a multiroom
 * flag.
 */
package io.zalvaro.lightmyfire.core.source.model

data class SourceConfiguration(
    val latency: Latency?,
    val supportsMultiroom: Boolean,
) {
    data class Latency(
        val latency: Int,
        val writeParameters: WriteParameters?
    ) {
        data class WriteParameters(
            val minValue: Int,
            val maxValue: Int,
            val defaultValue: Int
        )
    }
}
