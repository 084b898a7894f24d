package io.zalvaro.blaze;

import com.bumptech.glide.request.RequestOptions;

/**
 * Request options type of the app's Glide API: GlideRequests stores its default options as
 * GlideOptions. The app defines no option extensions, so it adds nothing to RequestOptions.
 */
public final class GlideOptions extends RequestOptions {
}
