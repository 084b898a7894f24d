/*
 * Lists the pre-amplification output states, with Unknown beside On and Off.
 */
package io.zalvaro.lightmyfire.core.source.model

enum class PreAmplificationOutputState {
    On,
    Off,
    Unknown
}
