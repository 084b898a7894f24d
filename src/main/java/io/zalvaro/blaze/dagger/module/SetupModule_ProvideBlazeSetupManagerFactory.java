/*
 * Supplies BlazeSetupManager objects from a SetupModule and six providers: the application, power
 * manager, setup coordinator, installation manager, permission manager and connectivity manager.
 * create captures the module and providers, and each get call resolves all six in that fixed order
 * before handing them to the module's provideBlazeSetupManager. No result is kept, so the module
 * is consulted on every get.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.blaze.BlazeApplication;
import io.zalvaro.blaze.installation.InstallationManager;
import io.zalvaro.blaze.setup.coordinator.SetupCoordinator;
import io.zalvaro.blaze.setup.dos.utils.BlazeSetupManager;
import io.zalvaro.blaze.utils.BlazePowerManager;
import io.zalvaro.blaze.utils.network.ConnectivityManager;
import io.zalvaro.myfavoritethings.permission.PermissionManager;

/**
 * All fields are final and set only in the private constructor, so the set of providers cannot
 * change once create has returned.
 */
public final class SetupModule_ProvideBlazeSetupManagerFactory implements Factory<BlazeSetupManager> {
    private final SetupModule module;

    private final Provider<BlazeApplication> applicationProvider;

    private final Provider<BlazePowerManager> powerManagerProvider;

    private final Provider<SetupCoordinator> setupCoordinatorProvider;

    private final Provider<InstallationManager> installationManagerProvider;

    private final Provider<PermissionManager> permissionManagerProvider;

    private final Provider<ConnectivityManager> connectivityManagerProvider;

    private SetupModule_ProvideBlazeSetupManagerFactory(SetupModule module, Provider<BlazeApplication> applicationProvider, Provider<BlazePowerManager> powerManagerProvider, Provider<SetupCoordinator> setupCoordinatorProvider, Provider<InstallationManager> installationManagerProvider, Provider<PermissionManager> permissionManagerProvider, Provider<ConnectivityManager> connectivityManagerProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.powerManagerProvider = powerManagerProvider;
        this.setupCoordinatorProvider = setupCoordinatorProvider;
        this.installationManagerProvider = installationManagerProvider;
        this.permissionManagerProvider = permissionManagerProvider;
        this.connectivityManagerProvider = connectivityManagerProvider;
    }

    @Override
    public BlazeSetupManager get() {
        // Providers are asked left to right, application first and connectivity manager last; an
        // exception from any of them stops the later ones and skips the module.
        return provideBlazeSetupManager(module, applicationProvider.get(), powerManagerProvider.get(), setupCoordinatorProvider.get(), installationManagerProvider.get(), permissionManagerProvider.get(), connectivityManagerProvider.get());
    }

    /**
     * Because every provider has a distinct element type, swapping two arguments here is caught by
     * the compiler rather than at run time.
     */
    public static SetupModule_ProvideBlazeSetupManagerFactory create(SetupModule module, Provider<BlazeApplication> applicationProvider, Provider<BlazePowerManager> powerManagerProvider, Provider<SetupCoordinator> setupCoordinatorProvider, Provider<InstallationManager> installationManagerProvider, Provider<PermissionManager> permissionManagerProvider, Provider<ConnectivityManager> connectivityManagerProvider) {
        return new SetupModule_ProvideBlazeSetupManagerFactory(module, applicationProvider, powerManagerProvider, setupCoordinatorProvider, installationManagerProvider, permissionManagerProvider, connectivityManagerProvider);
    }

    /**
     * The value from setupCoordinatorProvider arrives here under the name coordinator and is
     * passed on in the third position.
     */
    public static BlazeSetupManager provideBlazeSetupManager(SetupModule instance, BlazeApplication application, BlazePowerManager powerManager, SetupCoordinator coordinator, InstallationManager installationManager, PermissionManager permissionManager, ConnectivityManager connectivityManager) {
        // NullPointerException is thrown if the module returns null, so get either yields a
        // BlazeSetupManager or throws.
        return Preconditions.checkNotNullFromProvides(instance.provideBlazeSetupManager(application, powerManager, coordinator, installationManager, permissionManager, connectivityManager));
    }
}
