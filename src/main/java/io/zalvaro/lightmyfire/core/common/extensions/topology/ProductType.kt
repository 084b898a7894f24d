/*
 * Maps each product type to the set of system topologies (Solo, Duo, Multi, Surround, Loop) it can
 * take part in. The when has no else branch, so a new ProductType subtype stops this from
 * compiling until it gets its own case here.
 */
package io.zalvaro.lightmyfire.core.common.extensions.topology

import io.zalvaro.lightmyfire.core.topology.model.System.Type
import io.zalvaro.lightmyfire.core.topology.model.System.Type.Duo
import io.zalvaro.lightmyfire.core.topology.model.System.Type.Loop
import io.zalvaro.lightmyfire.core.topology.model.System.Type.Multi
import io.zalvaro.lightmyfire.core.topology.model.System.Type.Solo
import io.zalvaro.lightmyfire.core.topology.model.System.Type.Surround
import io.zalvaro.myfavoritethings.product.ProductType
import io.zalvaro.myfavoritethings.product.ProductType.Accessory
import io.zalvaro.myfavoritethings.product.ProductType.Amplifier
import io.zalvaro.myfavoritethings.product.ProductType.Diablo
import io.zalvaro.myfavoritethings.product.ProductType.HomeProduct
import io.zalvaro.myfavoritethings.product.ProductType.Palma
import io.zalvaro.myfavoritethings.product.ProductType.Palmita
import io.zalvaro.myfavoritethings.product.ProductType.Paco
import io.zalvaro.myfavoritethings.product.ProductType.Paula
import io.zalvaro.myfavoritethings.product.ProductType.Twix

/**
 * Example: an Amplifier gives {Solo, Loop}, so it can stand alone or form a loop but never a Duo.
 * Twix, Diablo, accessory, home, portable and unknown types give an empty set, meaning no system
 * type is supported.
 */
val ProductType.supportedSystemTypes: Set<Type>
    get() = when (this) {
        is Paco,
        is Paula -> setOf(Solo, Duo)
        is Palma,
        is Palmita -> setOf(Solo, Duo, Multi, Surround)
        is Amplifier -> setOf(Solo, Loop)
        is Twix,
        is Diablo,
        is Accessory,
        is HomeProduct,
        is ProductType.PortableProduct,
        is ProductType.Unknown -> emptySet()
    }
