/*
 * Declares a file-private tag string for Ktor client logs.
 */
package io.zalvaro.blaze.common.log

private const val TAG = "Io.Dvlt.Blaze.LightMyFire.Ktor"
