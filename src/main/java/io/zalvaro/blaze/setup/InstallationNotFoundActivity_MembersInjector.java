/*
 * Injects an InstallationNotFoundActivity's installation manager and topology manager, resolving
 * each from its provider at injection time. Unlike the other activity injectors in this document,
 * the assignments are done by this class's own static helpers, which write directly into the
 * activity's fields.
 */
package io.zalvaro.blaze.setup;

import dagger.MembersInjector;

import io.zalvaro.blaze.installation.InstallationManager;
import io.zalvaro.blaze.topology.BlazeTopologyManager;

import javax.inject.Provider;

public final class InstallationNotFoundActivity_MembersInjector implements MembersInjector<InstallationNotFoundActivity> {
    private final Provider<InstallationManager> installationManagerProvider;

    private final Provider<BlazeTopologyManager> topologyManagerProvider;

    public InstallationNotFoundActivity_MembersInjector(
            Provider<InstallationManager> installationManagerProvider,
            Provider<BlazeTopologyManager> topologyManagerProvider) {
        this.installationManagerProvider = installationManagerProvider;
        this.topologyManagerProvider = topologyManagerProvider;
    }

    public static MembersInjector<InstallationNotFoundActivity> create(
            Provider<InstallationManager> installationManagerProvider,
            Provider<BlazeTopologyManager> topologyManagerProvider) {
        return new InstallationNotFoundActivity_MembersInjector(installationManagerProvider, topologyManagerProvider);
    }

    @Override
    public void injectMembers(InstallationNotFoundActivity instance) {
        // The installation manager is assigned before the topology manager. If its provider
        // throws, the topology field stays unset.
        injectInstallationManager(instance, installationManagerProvider.get());
        injectTopologyManager(instance, topologyManagerProvider.get());
    }

    /**
     * Public and static, so code holding an already resolved manager can set the field without
     * building an injector.
     */
    public static void injectInstallationManager(InstallationNotFoundActivity instance,
            InstallationManager installationManager) {
        instance.installationManager = installationManager;
    }

    public static void injectTopologyManager(InstallationNotFoundActivity instance,
            BlazeTopologyManager topologyManager) {
        instance.topologyManager = topologyManager;
    }
}
