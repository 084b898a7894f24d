package io.zalvaro.blaze.dagger.component;

import io.zalvaro.blaze.base.ConnectedActivity_MembersInjector;
import io.zalvaro.blaze.base.VolumeActivity_MembersInjector;
import io.zalvaro.blaze.bootstrap.Bootstrapper;
import io.zalvaro.blaze.common.sources.metadata.GroupStateManager;
import io.zalvaro.blaze.home.settings.RendererSettingsActivity;
import io.zalvaro.blaze.home.settings.RendererSettingsActivity_MembersInjector;
import io.zalvaro.blaze.home.settings.SystemSettingsActivity;
import io.zalvaro.blaze.home.settings.SystemSettingsActivity_MembersInjector;
import io.zalvaro.blaze.home.settings.rename.RenameActivity;
import io.zalvaro.blaze.home.settings.rename.RenameActivity_MembersInjector;
import io.zalvaro.blaze.home.settings.rename.fragments.DeviceRenameFragment;
import io.zalvaro.blaze.home.settings.rename.fragments.DeviceRenameFragment_MembersInjector;
import io.zalvaro.blaze.home.settings.rename.fragments.RenameFailureFragment;
import io.zalvaro.blaze.home.settings.rename.fragments.RenameFailureFragment_MembersInjector;
import io.zalvaro.blaze.home.settings.rename.fragments.RenameSuccessFragment;
import io.zalvaro.blaze.home.settings.rename.fragments.RenameSuccessFragment_MembersInjector;
import io.zalvaro.blaze.home.settings.rename.old.RenameFragment;
import io.zalvaro.blaze.home.settings.rename.old.RenameFragment_MembersInjector;
import io.zalvaro.blaze.home.settings.sources.SourceSettingsActivity;
import io.zalvaro.blaze.home.settings.sources.SourceSettingsActivity_MembersInjector;
import io.zalvaro.blaze.home.settings.sources.list.SourceSettingsListActivity;
import io.zalvaro.blaze.home.settings.sources.list.SourceSettingsListActivity_MembersInjector;
import io.zalvaro.blaze.home.settings.stereo.PairingActivity;
import io.zalvaro.blaze.home.settings.stereo.PairingActivity_MembersInjector;
import io.zalvaro.blaze.home.settings.stereo.PairingSelectOtherSystemFragment;
import io.zalvaro.blaze.home.settings.stereo.PairingSelectOtherSystemFragment_MembersInjector;
import io.zalvaro.blaze.home.settings.stereo.SplitActivity;
import io.zalvaro.blaze.installation.DeviceManager;
import io.zalvaro.blaze.installation.IMASlave4UManager;
import io.zalvaro.blaze.installation.InstallationManager;
import io.zalvaro.blaze.installation.LiveIsLifeConfigManager;
import io.zalvaro.blaze.setup.dos.SystemNamingFragment_MembersInjector;
import io.zalvaro.blaze.topology.BlazeTopologyManager;
import io.zalvaro.blaze.utils.product.NodeAnalyzer;
import io.zalvaro.blaze.utils.rating.RatingManager;
import io.zalvaro.lightmyfire.source.SourceManager;
import io.zalvaro.lightmyfire.topology.TopologyManager;

public final class DaggerAppComponent {

    // Injects members into the settings, pairing, split, rename and source-settings screens
    // using the providers of the enclosing component.
    private static final class SystemSettingsComponentImpl implements SystemSettingsComponent {
        /**
         * This field is the only source of dependencies for this class. Every value injected here
         * is read from its providers, so sharing between screens follows the enclosing component's
         * bindings.
         */
        private final AppComponentImpl appComponentImpl;

        private SystemSettingsActivity injectSystemSettingsActivity(SystemSettingsActivity instance) {
            // Provider.get() returns Object here, so each value is cast to the field's type. If a
            // provider's binding changes type, the failure shows up as a ClassCastException when
            // this screen is injected, not at build time. The order is the same in every activity
            // method below: the four VolumeActivity members, then the five ConnectedActivity
            // members, then the screen's own members.
            VolumeActivity_MembersInjector.injectTopologyManager(instance, (BlazeTopologyManager) appComponentImpl.provideTopologyManagerProvider.get());
            VolumeActivity_MembersInjector.injectGroupStateManager(instance, (GroupStateManager) appComponentImpl.provideGroupStateManagerProvider.get());
            VolumeActivity_MembersInjector.injectSourceManager(instance, (SourceManager) appComponentImpl.provideSourceManagerProvider.get());
            // The merged topology manager comes from provideTopologyManagerProvider2, not
            // provideTopologyManagerProvider, and is cast to TopologyManager rather than
            // BlazeTopologyManager. The two providers are distinct, so swapping them would hand
            // the screen the wrong manager.
            VolumeActivity_MembersInjector.injectMergedTopologyManager(instance, (TopologyManager) appComponentImpl.provideTopologyManagerProvider2.get());
            ConnectedActivity_MembersInjector.injectBootstrapper(instance, (Bootstrapper) appComponentImpl.provideBootstrapperProvider.get());
            ConnectedActivity_MembersInjector.injectInstallationManager(instance, (InstallationManager) appComponentImpl.provideInstallationManagerProvider.get());
            ConnectedActivity_MembersInjector.injectDeviceManager(instance, (DeviceManager) appComponentImpl.provideDeviceManagerProvider.get());
            // The fully qualified type picks the update manager in the update.old package,
            // supplied by provideUpdateManagerProvider2. The cast must match the field type the
            // injector expects, or injection throws ClassCastException.
            ConnectedActivity_MembersInjector.injectUpdateManager(instance, (io.zalvaro.blaze.update.old.UpdateManager) appComponentImpl.provideUpdateManagerProvider2.get());
            ConnectedActivity_MembersInjector.injectImaslave4uManager(instance, (IMASlave4UManager) appComponentImpl.provideIMASlave4UManagerProvider.get());
            // The qualified name selects the ConfigurationManager from the underthebridge package.
            SystemSettingsActivity_MembersInjector.injectConfigurationManager(instance, (io.zalvaro.underthebridge.ConfigurationManager) appComponentImpl.provideUnderTheBridgeConfigurationManagerProvider.get());
            SystemSettingsActivity_MembersInjector.injectLiveIsLifeManager(instance, (LiveIsLifeConfigManager) appComponentImpl.providesLiveIsLifeConfigurationManagerProvider.get());
            SystemSettingsActivity_MembersInjector.injectAudioSettingsManager(instance, (io.zalvaro.blaze.installation.AudioSettingsManager) appComponentImpl.providesAudioSettingsManagerProvider.get());
            // NodeAnalyzer is taken from provideProductManagerProvider. Any screen that needs a
            // NodeAnalyzer must read this provider, as every method here does.
            SystemSettingsActivity_MembersInjector.injectNodeAnalyzer(instance, (NodeAnalyzer) appComponentImpl.provideProductManagerProvider.get());
            return instance;
        }

        /**
         * This uses the same base members as SystemSettingsActivity, but only the configuration
         * and LiveIsLife managers of its own, with no audio settings manager and no NodeAnalyzer.
         */
        private RendererSettingsActivity injectRendererSettingsActivity(RendererSettingsActivity instance) {
            VolumeActivity_MembersInjector.injectTopologyManager(instance, (BlazeTopologyManager) appComponentImpl.provideTopologyManagerProvider.get());
            VolumeActivity_MembersInjector.injectGroupStateManager(instance, (GroupStateManager) appComponentImpl.provideGroupStateManagerProvider.get());
            VolumeActivity_MembersInjector.injectSourceManager(instance, (SourceManager) appComponentImpl.provideSourceManagerProvider.get());
            VolumeActivity_MembersInjector.injectMergedTopologyManager(instance, (TopologyManager) appComponentImpl.provideTopologyManagerProvider2.get());
            ConnectedActivity_MembersInjector.injectBootstrapper(instance, (Bootstrapper) appComponentImpl.provideBootstrapperProvider.get());
            ConnectedActivity_MembersInjector.injectInstallationManager(instance, (InstallationManager) appComponentImpl.provideInstallationManagerProvider.get());
            ConnectedActivity_MembersInjector.injectDeviceManager(instance, (DeviceManager) appComponentImpl.provideDeviceManagerProvider.get());
            ConnectedActivity_MembersInjector.injectUpdateManager(instance, (io.zalvaro.blaze.update.old.UpdateManager) appComponentImpl.provideUpdateManagerProvider2.get());
            ConnectedActivity_MembersInjector.injectImaslave4uManager(instance, (IMASlave4UManager) appComponentImpl.provideIMASlave4UManagerProvider.get());
            RendererSettingsActivity_MembersInjector.injectConfigurationManager(instance, (io.zalvaro.underthebridge.ConfigurationManager) appComponentImpl.provideUnderTheBridgeConfigurationManagerProvider.get());
            RendererSettingsActivity_MembersInjector.injectLiveIsLifeManager(instance, (LiveIsLifeConfigManager) appComponentImpl.providesLiveIsLifeConfigurationManagerProvider.get());
            return instance;
        }

        private PairingActivity injectPairingActivity(PairingActivity instance) {
            VolumeActivity_MembersInjector.injectTopologyManager(instance, (BlazeTopologyManager) appComponentImpl.provideTopologyManagerProvider.get());
            VolumeActivity_MembersInjector.injectGroupStateManager(instance, (GroupStateManager) appComponentImpl.provideGroupStateManagerProvider.get());
            VolumeActivity_MembersInjector.injectSourceManager(instance, (SourceManager) appComponentImpl.provideSourceManagerProvider.get());
            VolumeActivity_MembersInjector.injectMergedTopologyManager(instance, (TopologyManager) appComponentImpl.provideTopologyManagerProvider2.get());
            ConnectedActivity_MembersInjector.injectBootstrapper(instance, (Bootstrapper) appComponentImpl.provideBootstrapperProvider.get());
            ConnectedActivity_MembersInjector.injectInstallationManager(instance, (InstallationManager) appComponentImpl.provideInstallationManagerProvider.get());
            ConnectedActivity_MembersInjector.injectDeviceManager(instance, (DeviceManager) appComponentImpl.provideDeviceManagerProvider.get());
            ConnectedActivity_MembersInjector.injectUpdateManager(instance, (io.zalvaro.blaze.update.old.UpdateManager) appComponentImpl.provideUpdateManagerProvider2.get());
            ConnectedActivity_MembersInjector.injectImaslave4uManager(instance, (IMASlave4UManager) appComponentImpl.provideIMASlave4UManagerProvider.get());
            PairingActivity_MembersInjector.injectNodeAnalyzer(instance, (NodeAnalyzer) appComponentImpl.provideProductManagerProvider.get());
            // IMASlave4UManager is injected twice, once through ConnectedActivity_MembersInjector
            // and once through PairingActivity_MembersInjector. Both values come from the same
            // provider, so whether they are one object depends on that provider's scoping.
            PairingActivity_MembersInjector.injectImaSlave4UManager(instance, (IMASlave4UManager) appComponentImpl.provideIMASlave4UManagerProvider.get());
            PairingActivity_MembersInjector.injectRatingManager(instance, (RatingManager) appComponentImpl.providesRatingManagerProvider.get());
            return instance;
        }

        /**
         * This fragment needs only the NodeAnalyzer, not the base activity members.
         */
        private PairingSelectOtherSystemFragment injectPairingSelectOtherSystemFragment(PairingSelectOtherSystemFragment instance) {
            PairingSelectOtherSystemFragment_MembersInjector.injectNodeAnalyzer(instance, (NodeAnalyzer) appComponentImpl.provideProductManagerProvider.get());
            return instance;
        }

        /**
         * SplitActivity has no members of its own, so only the base activity members are set.
         */
        private SplitActivity injectSplitActivity(SplitActivity instance) {
            VolumeActivity_MembersInjector.injectTopologyManager(instance, (BlazeTopologyManager) appComponentImpl.provideTopologyManagerProvider.get());
            VolumeActivity_MembersInjector.injectGroupStateManager(instance, (GroupStateManager) appComponentImpl.provideGroupStateManagerProvider.get());
            VolumeActivity_MembersInjector.injectSourceManager(instance, (SourceManager) appComponentImpl.provideSourceManagerProvider.get());
            VolumeActivity_MembersInjector.injectMergedTopologyManager(instance, (TopologyManager) appComponentImpl.provideTopologyManagerProvider2.get());
            ConnectedActivity_MembersInjector.injectBootstrapper(instance, (Bootstrapper) appComponentImpl.provideBootstrapperProvider.get());
            ConnectedActivity_MembersInjector.injectInstallationManager(instance, (InstallationManager) appComponentImpl.provideInstallationManagerProvider.get());
            ConnectedActivity_MembersInjector.injectDeviceManager(instance, (DeviceManager) appComponentImpl.provideDeviceManagerProvider.get());
            ConnectedActivity_MembersInjector.injectUpdateManager(instance, (io.zalvaro.blaze.update.old.UpdateManager) appComponentImpl.provideUpdateManagerProvider2.get());
            ConnectedActivity_MembersInjector.injectImaslave4uManager(instance, (IMASlave4UManager) appComponentImpl.provideIMASlave4UManagerProvider.get());
            return instance;
        }

        private RenameActivity injectRenameActivity(RenameActivity instance) {
            // The presenter is obtained from the enclosing component each time an activity is
            // injected. Whether two activities share one presenter depends on renamePresenter().
            RenameActivity_MembersInjector.injectPresenter(instance, appComponentImpl.renamePresenter());
            return instance;
        }

        private DeviceRenameFragment injectDeviceRenameFragment(DeviceRenameFragment instance) {
            DeviceRenameFragment_MembersInjector.injectPresenter(instance, appComponentImpl.deviceRenamePresenter());
            return instance;
        }

        private RenameFailureFragment injectRenameFailureFragment(RenameFailureFragment instance) {
            RenameFailureFragment_MembersInjector.injectPresenter(instance, appComponentImpl.renameFailurePresenter());
            return instance;
        }

        private RenameSuccessFragment injectRenameSuccessFragment(RenameSuccessFragment instance) {
            RenameSuccessFragment_MembersInjector.injectPresenter(instance, appComponentImpl.renameSuccessPresenter());
            return instance;
        }

        /**
         * This is the rename activity from the rename.old package, not the one handled by
         * injectRenameActivity. It gets the full Volume/Connected member set plus a NodeAnalyzer,
         * while the newer one gets only a presenter.
         */
        private io.zalvaro.blaze.home.settings.rename.old.RenameActivity injectRenameActivity2(io.zalvaro.blaze.home.settings.rename.old.RenameActivity instance) {
            VolumeActivity_MembersInjector.injectTopologyManager(instance, (BlazeTopologyManager) appComponentImpl.provideTopologyManagerProvider.get());
            VolumeActivity_MembersInjector.injectGroupStateManager(instance, (GroupStateManager) appComponentImpl.provideGroupStateManagerProvider.get());
            VolumeActivity_MembersInjector.injectSourceManager(instance, (SourceManager) appComponentImpl.provideSourceManagerProvider.get());
            VolumeActivity_MembersInjector.injectMergedTopologyManager(instance, (TopologyManager) appComponentImpl.provideTopologyManagerProvider2.get());
            ConnectedActivity_MembersInjector.injectBootstrapper(instance, (Bootstrapper) appComponentImpl.provideBootstrapperProvider.get());
            ConnectedActivity_MembersInjector.injectInstallationManager(instance, (InstallationManager) appComponentImpl.provideInstallationManagerProvider.get());
            ConnectedActivity_MembersInjector.injectDeviceManager(instance, (DeviceManager) appComponentImpl.provideDeviceManagerProvider.get());
            ConnectedActivity_MembersInjector.injectUpdateManager(instance, (io.zalvaro.blaze.update.old.UpdateManager) appComponentImpl.provideUpdateManagerProvider2.get());
            ConnectedActivity_MembersInjector.injectImaslave4uManager(instance, (IMASlave4UManager) appComponentImpl.provideIMASlave4UManagerProvider.get());
            io.zalvaro.blaze.home.settings.rename.old.RenameActivity_MembersInjector.injectNodeAnalyzer(instance, (NodeAnalyzer) appComponentImpl.provideProductManagerProvider.get());
            return instance;
        }

        private RenameFragment injectRenameFragment(RenameFragment instance) {
            // RenameFragment gets its topology manager through SystemNamingFragment's injector,
            // from the setup.dos package. A change to that injector's members therefore also
            // affects this fragment.
            SystemNamingFragment_MembersInjector.injectTopologyManager(instance, (BlazeTopologyManager) appComponentImpl.provideTopologyManagerProvider.get());
            RenameFragment_MembersInjector.injectDeviceManager(instance, (DeviceManager) appComponentImpl.provideDeviceManagerProvider.get());
            return instance;
        }

        /**
         * This handles the rename.old success fragment. It takes a DeviceManager and a
         * NodeAnalyzer, where the newer RenameSuccessFragment takes only a presenter.
         */
        private io.zalvaro.blaze.home.settings.rename.old.RenameSuccessFragment injectRenameSuccessFragment2(io.zalvaro.blaze.home.settings.rename.old.RenameSuccessFragment instance) {
            io.zalvaro.blaze.home.settings.rename.old.RenameSuccessFragment_MembersInjector.injectDeviceManager(instance, (DeviceManager) appComponentImpl.provideDeviceManagerProvider.get());
            io.zalvaro.blaze.home.settings.rename.old.RenameSuccessFragment_MembersInjector.injectNodeAnalyzer(instance, (NodeAnalyzer) appComponentImpl.provideProductManagerProvider.get());
            return instance;
        }

        private SourceSettingsListActivity injectSourceSettingsListActivity(SourceSettingsListActivity instance) {
            VolumeActivity_MembersInjector.injectTopologyManager(instance, (BlazeTopologyManager) appComponentImpl.provideTopologyManagerProvider.get());
            VolumeActivity_MembersInjector.injectGroupStateManager(instance, (GroupStateManager) appComponentImpl.provideGroupStateManagerProvider.get());
            VolumeActivity_MembersInjector.injectSourceManager(instance, (SourceManager) appComponentImpl.provideSourceManagerProvider.get());
            VolumeActivity_MembersInjector.injectMergedTopologyManager(instance, (TopologyManager) appComponentImpl.provideTopologyManagerProvider2.get());
            ConnectedActivity_MembersInjector.injectBootstrapper(instance, (Bootstrapper) appComponentImpl.provideBootstrapperProvider.get());
            ConnectedActivity_MembersInjector.injectInstallationManager(instance, (InstallationManager) appComponentImpl.provideInstallationManagerProvider.get());
            ConnectedActivity_MembersInjector.injectDeviceManager(instance, (DeviceManager) appComponentImpl.provideDeviceManagerProvider.get());
            ConnectedActivity_MembersInjector.injectUpdateManager(instance, (io.zalvaro.blaze.update.old.UpdateManager) appComponentImpl.provideUpdateManagerProvider2.get());
            ConnectedActivity_MembersInjector.injectImaslave4uManager(instance, (IMASlave4UManager) appComponentImpl.provideIMASlave4UManagerProvider.get());
            // The base members are set before the presenter, keeping the same order as the other
            // activity methods.
            SourceSettingsListActivity_MembersInjector.injectPresenter(instance, appComponentImpl.sourceSettingsListPresenter());
            return instance;
        }

        /**
         * Same base members as SourceSettingsListActivity, but with the presenter from
         * sourceSettingsPresenter() instead of sourceSettingsListPresenter().
         */
        private SourceSettingsActivity injectSourceSettingsActivity(SourceSettingsActivity instance) {
            VolumeActivity_MembersInjector.injectTopologyManager(instance, (BlazeTopologyManager) appComponentImpl.provideTopologyManagerProvider.get());
            VolumeActivity_MembersInjector.injectGroupStateManager(instance, (GroupStateManager) appComponentImpl.provideGroupStateManagerProvider.get());
            VolumeActivity_MembersInjector.injectSourceManager(instance, (SourceManager) appComponentImpl.provideSourceManagerProvider.get());
            VolumeActivity_MembersInjector.injectMergedTopologyManager(instance, (TopologyManager) appComponentImpl.provideTopologyManagerProvider2.get());
            ConnectedActivity_MembersInjector.injectBootstrapper(instance, (Bootstrapper) appComponentImpl.provideBootstrapperProvider.get());
            ConnectedActivity_MembersInjector.injectInstallationManager(instance, (InstallationManager) appComponentImpl.provideInstallationManagerProvider.get());
            ConnectedActivity_MembersInjector.injectDeviceManager(instance, (DeviceManager) appComponentImpl.provideDeviceManagerProvider.get());
            ConnectedActivity_MembersInjector.injectUpdateManager(instance, (io.zalvaro.blaze.update.old.UpdateManager) appComponentImpl.provideUpdateManagerProvider2.get());
            ConnectedActivity_MembersInjector.injectImaslave4uManager(instance, (IMASlave4UManager) appComponentImpl.provideIMASlave4UManagerProvider.get());
            SourceSettingsActivity_MembersInjector.injectPresenter(instance, appComponentImpl.sourceSettingsPresenter());
            return instance;
        }
    }
}
