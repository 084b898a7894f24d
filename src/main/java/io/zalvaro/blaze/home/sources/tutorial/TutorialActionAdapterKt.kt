/*
 * View-type ids the action adapter returns and then switches on to pick holders.
 */
package io.zalvaro.blaze.home.sources.tutorial

internal const val ITEM_VIEW_JUNIPER_BUTTON = 0
internal const val ITEM_VIEW_FOOTNOTE_BUTTON = 1
