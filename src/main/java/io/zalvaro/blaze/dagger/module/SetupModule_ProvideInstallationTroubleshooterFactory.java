/*
 * Supplies InstallationTroubleshoot instances for Dagger by delegating to
 * SetupModule.provideInstallationTroubleshooter(). get() routes through the static helper, so
 * every injection site gets a non-null object from the module held in the field.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;

import io.zalvaro.blaze.troubleshooting.InstallationTroubleshoot;

/**
 * A {@link Factory} for {@link InstallationTroubleshoot}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@DaggerGenerated
@QualifierMetadata
public final class SetupModule_ProvideInstallationTroubleshooterFactory implements Factory<InstallationTroubleshoot> {
  private final SetupModule module;

  public SetupModule_ProvideInstallationTroubleshooterFactory(SetupModule module) {
    this.module = module;
  }

  @Override
  public InstallationTroubleshoot get() {
    return provideInstallationTroubleshooter(module);
  }

  public static SetupModule_ProvideInstallationTroubleshooterFactory create(SetupModule module) {
    return new SetupModule_ProvideInstallationTroubleshooterFactory(module);
  }

  public static InstallationTroubleshoot provideInstallationTroubleshooter(SetupModule instance) {
    // Each call asks the module again, with nothing cached here. A null return from the module
    // throws NullPointerException instead of reaching the injector.
    return Preconditions.checkNotNullFromProvides(instance.provideInstallationTroubleshooter());
  }
}
