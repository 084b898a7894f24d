/*
 * Abstract base for ProductsActivity that runs dependency injection once, as soon as the activity
 * has a context. The constructor registers a listener that calls inject(). inject() gets the
 * generated component from the activity and passes the activity to it so its fields are filled.
 */
package io.zalvaro.blaze.settings.products;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import io.zalvaro.blaze.base.VolumeActivity;

public abstract class Hilt_ProductsActivity extends VolumeActivity {
	private boolean injected = false;

	Hilt_ProductsActivity() {
		super();
		_initHiltInternal();
	}

	private void _initHiltInternal() {
		addOnContextAvailableListener(
			new OnContextAvailableListener() {
				@Override
				public void onContextAvailable(Context context) {
					inject();
				}
			});
	}

	@Override
	protected void inject() {
		// The flag is set before the component call, so any later call to inject() returns without
		// injecting again.
		if (!injected) {
			injected = true;
			((ProductsActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectProductsActivity((ProductsActivity) UnsafeCasts.unsafeCast(this));
		}
	}
}
