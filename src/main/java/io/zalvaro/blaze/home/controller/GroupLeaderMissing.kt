/*
 * Stateless warning banner case; as an object it is one shared instance.
 */
package io.zalvaro.blaze.home.controller

object GroupLeaderMissing : WarningBanner()
