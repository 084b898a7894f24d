/*
 * Supplies a KnownInstallationDb by calling InstallationModule.provideKnownInstallationDb with the
 * BlazeApplication taken from its provider. Callers can either build a reusable factory through
 * create or call the static provide method directly with an application they already have.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.zalvaro.blaze.BlazeApplication;
import io.zalvaro.blaze.setup.utils.db.KnownInstallationDb;

import javax.inject.Provider;

public final class InstallationModule_ProvideKnownInstallationDbFactory implements Factory<KnownInstallationDb> {
    private final InstallationModule module;

    private final Provider<BlazeApplication> applicationProvider;

    public InstallationModule_ProvideKnownInstallationDbFactory(InstallationModule module,
                                                                Provider<BlazeApplication> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public KnownInstallationDb get() {
        // Nothing is cached here. Each call resolves the application provider again and asks the
        // module again, so two calls return whatever the module returns each time.
        return provideKnownInstallationDb(module, applicationProvider.get());
    }

    public static InstallationModule_ProvideKnownInstallationDbFactory create(InstallationModule module,
                                                                              Provider<BlazeApplication> applicationProvider) {
        return new InstallationModule_ProvideKnownInstallationDbFactory(module, applicationProvider);
    }

    public static KnownInstallationDb provideKnownInstallationDb(InstallationModule instance,
                                                                 BlazeApplication application) {
        // If the module method returns null, this throws a NullPointerException carrying this
        // message, so dependents never receive null.
        return Preconditions.checkNotNull(instance.provideKnownInstallationDb(application), "Cannot return null from a non-@Nullable @Provides method");
    }
}
