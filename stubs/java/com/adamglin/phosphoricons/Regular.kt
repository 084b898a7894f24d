/*
 * Stand-in for the Phosphor icons' Regular group (com.adamglin.phosphoricons, not served by any
 * registry): PhosphorIcons.Regular, the receiver of the regular icons.
 */
package com.adamglin.phosphoricons

import com.adamglin.PhosphorIcons

object RegularGroup

val PhosphorIcons.Regular: RegularGroup
    get() = RegularGroup
