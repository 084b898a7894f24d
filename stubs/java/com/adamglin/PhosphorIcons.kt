/*
 * Stand-in for the Phosphor icons for Compose (com.adamglin:phosphor-icon, not served by any
 * registry): the root the icon groups hang from.
 */
package com.adamglin

object PhosphorIcons
