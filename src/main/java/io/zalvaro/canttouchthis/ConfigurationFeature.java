/*
 * The single capability flag a configuration can report in features.
 */
package io.zalvaro.canttouchthis;

public enum  ConfigurationFeature {
    HAS_MICROPHONE,
}
