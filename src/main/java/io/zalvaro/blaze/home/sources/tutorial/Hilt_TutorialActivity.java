/*
 * Base for TutorialActivity that starts Hilt field injection once a context is available. The
 * constructor registers a listener whose callback calls inject(). inject() then reaches the
 * activity's component through GeneratedComponentManagerHolder and has it inject this instance as
 * a TutorialActivity.
 */
package io.zalvaro.blaze.home.sources.tutorial;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import io.zalvaro.blaze.base.ConnectedActivity;

public abstract class Hilt_TutorialActivity extends ConnectedActivity {

	private boolean injected = false;

	Hilt_TutorialActivity() {
		super();
		_initHiltInternal();
	}

	private void _initHiltInternal() {
		addOnContextAvailableListener(new OnContextAvailableListener() {
			@Override
			public void onContextAvailable(Context context) {
				inject();
			}
		});
	}

	@Override
	protected void inject() {
		// Injects only once, even if a context becomes available again
		if (!injected) {
			// The flag is set before the injector call, so a nested call to inject() during
			// injection does nothing.
			injected = true;
			((TutorialActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectTutorialActivity(((TutorialActivity) UnsafeCasts.unsafeCast(this)));
		}
	}

}
