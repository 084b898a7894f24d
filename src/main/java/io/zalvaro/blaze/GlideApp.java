package io.zalvaro.blaze;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * Entry point of the app's Glide API (what Glide's annotation processor generates for
 * BlazeAppGlideModule). The cast holds because GeneratedRequestManagerFactory makes every
 * request manager a GlideRequests.
 */
public final class GlideApp {
  private GlideApp() {
  }

  @NonNull
  public static GlideRequests with(@NonNull Context context) {
    return (GlideRequests) Glide.with(context);
  }
}
