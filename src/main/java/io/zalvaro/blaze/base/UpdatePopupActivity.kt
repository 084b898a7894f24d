/*
 * Adds nothing to VolumeActivity; subclasses inherit its volume-key handling unchanged.
 */
package io.zalvaro.blaze.base

open class UpdatePopupActivity : VolumeActivity()
