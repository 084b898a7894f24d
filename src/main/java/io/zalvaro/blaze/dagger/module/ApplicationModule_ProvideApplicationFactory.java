/*
 * Dagger factory for the BlazeApplication binding. get() takes the Application from its provider
 * and passes it to ApplicationModule.provideApplication. checkNotNullFromProvides makes a null
 * result fail at once. The constructor is private, so instances come only from create(). The
 * static provideApplication serves callers that already hold an Application and need no provider.
 */
package io.zalvaro.blaze.dagger.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.blaze.BlazeApplication;

public final class ApplicationModule_ProvideApplicationFactory implements Factory<BlazeApplication> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  private ApplicationModule_ProvideApplicationFactory(ApplicationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BlazeApplication get() {
    return provideApplication(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvideApplicationFactory create(ApplicationModule module,
      Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideApplicationFactory(module, applicationProvider);
  }

  public static BlazeApplication provideApplication(ApplicationModule module,
      Application application) {
    return Preconditions.checkNotNullFromProvides(module.provideApplication(application));
  }
}
