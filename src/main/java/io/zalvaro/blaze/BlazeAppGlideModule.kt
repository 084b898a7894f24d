/*
 * Empty app-wide Glide module whose annotation triggers Glide's generated setup.
 */
package io.zalvaro.blaze

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class BlazeAppGlideModule : AppGlideModule()
