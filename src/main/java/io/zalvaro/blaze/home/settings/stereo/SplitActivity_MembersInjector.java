/*
 * Fills the injectable members of a SplitActivity from six providers. The topology manager is
 * assigned through the VolumeActivity injector's helper, and the other five through the
 * ConnectedActivity injector's helpers, so this class contains no assignments of its own. Each
 * injectMembers call pulls a fresh value from every provider. Whether those values are shared
 * instances depends on the providers passed to create.
 */
package io.zalvaro.blaze.home.settings.stereo;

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

public final class SplitActivity_MembersInjector implements MembersInjector<SplitActivity> {
    private final Provider<BlazeTopologyManager> topologyManagerProvider;

    private final Provider<Bootstrapper> bootstrapperProvider;

    private final Provider<InstallationManager> installationManagerProvider;

    private final Provider<DeviceManager> deviceManagerProvider;

    private final Provider<UpdateManager> updateManagerProvider;

    private final Provider<IMASlave4UManager> imaslave4uManagerProvider;

    /**
     * Only keeps the provider references. No dependency is resolved at construction time.
     */
    public SplitActivity_MembersInjector(Provider<BlazeTopologyManager> topologyManagerProvider,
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
     * Static entry point that wraps the six providers in a new injector.
     */
    public static MembersInjector<SplitActivity> create(
            Provider<BlazeTopologyManager> topologyManagerProvider,
            Provider<Bootstrapper> bootstrapperProvider,
            Provider<InstallationManager> installationManagerProvider,
            Provider<DeviceManager> deviceManagerProvider,
            Provider<UpdateManager> updateManagerProvider,
            Provider<IMASlave4UManager> imaslave4uManagerProvider) {
        return new SplitActivity_MembersInjector(
                topologyManagerProvider,
                bootstrapperProvider,
                installationManagerProvider,
                deviceManagerProvider,
                updateManagerProvider,
                imaslave4uManagerProvider);
    }

    @Override
    public void injectMembers(SplitActivity instance) {
        // The order is topology first, then bootstrapper, installation, device, update and
        // IMASlave4U managers. If a provider throws partway through, the activity is left partly
        // injected, with every later field unset.
        VolumeActivity_MembersInjector.injectTopologyManager(instance, topologyManagerProvider.get());
        ConnectedActivity_MembersInjector.injectBootstrapper(instance, bootstrapperProvider.get());
        ConnectedActivity_MembersInjector.injectInstallationManager(instance, installationManagerProvider.get());
        ConnectedActivity_MembersInjector.injectDeviceManager(instance, deviceManagerProvider.get());
        ConnectedActivity_MembersInjector.injectUpdateManager(instance, updateManagerProvider.get());
        ConnectedActivity_MembersInjector.injectImaslave4uManager(instance, imaslave4uManagerProvider.get());
    }
}
