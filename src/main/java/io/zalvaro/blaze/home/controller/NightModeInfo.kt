/*
 * View interface the night mode info presenter attaches to; it declares no methods.
 */
package io.zalvaro.blaze.home.controller

interface NightModeInfo
