package io.zalvaro.blaze.home

/**
 * Base class for Home list items
 */
abstract class BaseItem
