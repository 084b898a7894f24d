/*
 * Fills the injectable members of a SourceLatencyActivity from six providers, one per dependency.
 * The topology manager is assigned through the VolumeActivity injector's static helper, and the
 * other five managers through the ConnectedActivity injector's helpers. This class only resolves
 * each value and hands it to the right helper. Because providers are held rather than values,
 * every injectMembers call resolves each dependency again.
 */
package io.zalvaro.blaze.home.settings;

import dagger.MembersInjector;

import io.zalvaro.blaze.base.ConnectedActivity_MembersInjector;
import io.zalvaro.blaze.base.VolumeActivity_MembersInjector;
import io.zalvaro.blaze.bootstrap.Bootstrapper;
import io.zalvaro.blaze.installation.DeviceManager;
import io.zalvaro.blaze.installation.IMASlave4UManager;
import io.zalvaro.blaze.installation.InstallationManager;
import io.zalvaro.blaze.topology.BlazeTopologyManager;
import io.zalvaro.blaze.update.UpdateManager;

import javax.inject.Provider;

public final class SourceLatencyActivity_MembersInjector implements MembersInjector<SourceLatencyActivity> {
    private final Provider<BlazeTopologyManager> topologyManagerProvider;

    private final Provider<Bootstrapper> bootstrapperProvider;

    private final Provider<InstallationManager> installationManagerProvider;

    private final Provider<DeviceManager> deviceManagerProvider;

    private final Provider<UpdateManager> updateManagerProvider;

    private final Provider<IMASlave4UManager> imaslave4uManagerProvider;

    /**
     * Stores the providers without calling any of them. Nothing is resolved until injectMembers
     * runs.
     */
    public SourceLatencyActivity_MembersInjector(Provider<BlazeTopologyManager> topologyManagerProvider,
                                                 Provider<Bootstrapper> bootstrapperProvider,
                                                 Provider<InstallationManager> installationManagerProvider,
                                                 Provider<DeviceManager> deviceManagerProvider,
                                                 Provider<UpdateManager> updateManagerProvider,
                                                 Provider<IMASlave4UManager> imaslave4uManagerProvider) {
        this.topologyManagerProvider = topologyManagerProvider;
        this.bootstrapperProvider = bootstrapperProvider;
        this.installationManagerProvider = installationManagerProvider;
        this.deviceManagerProvider = deviceManagerProvider;
        this.updateManagerProvider = updateManagerProvider;
        this.imaslave4uManagerProvider = imaslave4uManagerProvider;
    }

    /**
     * Factory entry point. It hands back the injector through the MembersInjector interface, so
     * callers depend only on injectMembers.
     */
    public static MembersInjector<SourceLatencyActivity> create(
            Provider<BlazeTopologyManager> topologyManagerProvider,
            Provider<Bootstrapper> bootstrapperProvider,
            Provider<InstallationManager> installationManagerProvider,
            Provider<DeviceManager> deviceManagerProvider,
            Provider<UpdateManager> updateManagerProvider,
            Provider<IMASlave4UManager> imaslave4uManagerProvider) {
        return new SourceLatencyActivity_MembersInjector(
                topologyManagerProvider,
                bootstrapperProvider,
                installationManagerProvider,
                deviceManagerProvider,
                updateManagerProvider,
                imaslave4uManagerProvider);
    }

    @Override
    public void injectMembers(SourceLatencyActivity instance) {
        // The topology manager goes in first, then the five ConnectedActivity dependencies in this
        // order. Each get runs just before its own assignment, so if one provider throws, the
        // fields assigned after it stay unset.
        VolumeActivity_MembersInjector.injectTopologyManager(instance, topologyManagerProvider.get());
        ConnectedActivity_MembersInjector.injectBootstrapper(instance, bootstrapperProvider.get());
        ConnectedActivity_MembersInjector.injectInstallationManager(instance, installationManagerProvider.get());
        ConnectedActivity_MembersInjector.injectDeviceManager(instance, deviceManagerProvider.get());
        ConnectedActivity_MembersInjector.injectUpdateManager(instance, updateManagerProvider.get());
        ConnectedActivity_MembersInjector.injectImaslave4uManager(instance, imaslave4uManagerProvider.get());
    }
}
