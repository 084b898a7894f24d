/*
 * Declares an empty class with no members, state or behaviour.
 */
package io.zalvaro.blaze.home.controller

class VolumeControlStateExternalSyntheticBackport0
