/*
 * Turns a null UUID into a fixed constant UUID, so callers always get a non-null value.
 */
package io.zalvaro.blaze.common.args

import java.util.UUID

fun UUID?.orEmpty() = this ?: UUID.fromString("00000000-0000-0000-0000-000000000000")
