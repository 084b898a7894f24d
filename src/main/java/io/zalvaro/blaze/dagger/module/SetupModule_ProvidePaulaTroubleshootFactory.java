/*
 * Supplies PaulaTroubleshoot instances for Dagger from the SetupModule passed at construction.
 * Both get() and the static helper end in the module's providePaulaTroubleshoot().
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;

import io.zalvaro.blaze.troubleshooting.PaulaTroubleshoot;

/**
 * A {@link Factory} for {@link PaulaTroubleshoot}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@DaggerGenerated
@QualifierMetadata
public final class SetupModule_ProvidePaulaTroubleshootFactory implements Factory<PaulaTroubleshoot> {
  private final SetupModule module;

  public SetupModule_ProvidePaulaTroubleshootFactory(SetupModule module) {
    this.module = module;
  }

  @Override
  public PaulaTroubleshoot get() {
    return providePaulaTroubleshoot(module);
  }

  public static SetupModule_ProvidePaulaTroubleshootFactory create(SetupModule module) {
    return new SetupModule_ProvidePaulaTroubleshootFactory(module);
  }

  public static PaulaTroubleshoot providePaulaTroubleshoot(SetupModule instance) {
    // Called once per get(), with no caching here. A null from the module throws
    // NullPointerException instead of reaching injection sites.
    return Preconditions.checkNotNullFromProvides(instance.providePaulaTroubleshoot());
  }
}
