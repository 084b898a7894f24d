/*
 * Inputs a manolo configuration can select or report, plus UNKNOWN.
 */
package io.zalvaro.liveislife.manolo.client;

import androidx.annotation.Keep;

@Keep
public enum SourceType {
    UNKNOWN,
    DIGITAL_LEFT,
    DIGITAL_RIGHT,
    LINE,
    PHONO
}
