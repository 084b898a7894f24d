/*
 * Warning banner case that holds a product name and a role, which may be null.
 */
package io.zalvaro.blaze.home.controller

import io.zalvaro.imaslave4u.Configuration

class ProductMissing(val productName: String, val role: Configuration.Role?) : WarningBanner()
