/*
 * Sealed base for warning banners, so a when expression over its subtypes can be exhaustive.
 */
package io.zalvaro.blaze.home.controller

sealed class WarningBanner
