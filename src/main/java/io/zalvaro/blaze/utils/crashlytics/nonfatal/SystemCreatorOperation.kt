/*
 * Names the operation shown first in SystemCreatorNonFatalException messages.
 */
package io.zalvaro.blaze.utils.crashlytics.nonfatal

enum class SystemCreatorOperation {
    PAIR,
    SPLIT,
    RENAME
}
