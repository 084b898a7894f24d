/*
 * Supplies PacoTroubleshoot instances for Dagger by passing a SetupCoordinator to
 * SetupModule.providePacoTroubleshoot(). The coordinator comes from a Provider that is resolved on
 * each get(), not at construction.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;

import io.zalvaro.blaze.setup.coordinator.SetupCoordinator;
import io.zalvaro.blaze.troubleshooting.PacoTroubleshoot;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link PacoTroubleshoot}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@DaggerGenerated
@QualifierMetadata
public final class SetupModule_ProvidePacoTroubleshootFactory implements Factory<PacoTroubleshoot> {
  private final SetupModule module;

  private final Provider<SetupCoordinator> setupCoordinatorProvider;

  public SetupModule_ProvidePacoTroubleshootFactory(SetupModule module,
      Provider<SetupCoordinator> setupCoordinatorProvider) {
    this.module = module;
    this.setupCoordinatorProvider = setupCoordinatorProvider;
  }

  @Override
  public PacoTroubleshoot get() {
    // The coordinator is fetched first and then handed to the static helper. Whether it is a fresh
    // or shared instance depends on how that Provider is scoped.
    return providePacoTroubleshoot(module, setupCoordinatorProvider.get());
  }

  public static SetupModule_ProvidePacoTroubleshootFactory create(SetupModule module,
      Provider<SetupCoordinator> setupCoordinatorProvider) {
    return new SetupModule_ProvidePacoTroubleshootFactory(module, setupCoordinatorProvider);
  }

  public static PacoTroubleshoot providePacoTroubleshoot(SetupModule instance,
      SetupCoordinator setupCoordinator) {
    // A null from the module throws NullPointerException rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.providePacoTroubleshoot(setupCoordinator));
  }
}
