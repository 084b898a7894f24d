package io.zalvaro.blaze.dagger.component;
import io.zalvaro.blaze.base.VolumeActivity_MembersInjector;
import io.zalvaro.blaze.bugreport.BugReportManager;
import io.zalvaro.blaze.home.controller.PlayerControllerActivity;
import io.zalvaro.blaze.home.controller.PlayerControllerFragment;
import io.zalvaro.blaze.home.controller.info.PlayerInfoFragment;
import io.zalvaro.blaze.home.selector.PlayerSelectorActivity;
import io.zalvaro.blaze.home.selector.empty.EmptyPlayerSelectorActivity;
import io.zalvaro.blaze.home.settings.SystemSettingsActivity;
import io.zalvaro.blaze.home.settings.accessory.AccessorySettingsActivity;
import io.zalvaro.blaze.home.settings.accessory.AerobaseSettingsFragment;
import io.zalvaro.blaze.home.settings.accessory.ManoloSettingsFragment;
import io.zalvaro.blaze.home.settings.equalizer.EqualizerActivity;
import io.zalvaro.blaze.home.settings.group.GroupSettingsActivity;
import io.zalvaro.blaze.home.sources.SourceSelectionFragment;
import io.zalvaro.blaze.home.sources.SourceSelectionPagerFragment;
import io.zalvaro.blaze.settings.HelpActivity;
import io.zalvaro.blaze.settings.HelpActivity_MembersInjector;
import io.zalvaro.blaze.settings.PreferredLocationActivity;
import io.zalvaro.blaze.settings.PreferredLocationActivity_MembersInjector;
import io.zalvaro.blaze.settings.PreferredLocationViewModel;
import io.zalvaro.blaze.settings.PreferredLocationViewModel_MembersInjector;
import io.zalvaro.blaze.settings.SettingsUpdateActivity;
import io.zalvaro.blaze.settings.SettingsUpdateActivity_MembersInjector;
import io.zalvaro.blaze.settings.account.edit.AccountEditFragment;
import io.zalvaro.blaze.settings.account.edit.AccountEditFragment_MembersInjector;
import io.zalvaro.blaze.settings.account.info.AccountInfoFragment;
import io.zalvaro.blaze.settings.account.info.AccountInfoFragment_MembersInjector;
import io.zalvaro.blaze.settings.bugReport.BugReportActivity;
import io.zalvaro.blaze.settings.bugReport.BugReportActivity_MembersInjector;
import io.zalvaro.blaze.settings.general.GeneralSettingsActivity;
import io.zalvaro.blaze.settings.general.GeneralSettingsActivity_MembersInjector;
import io.zalvaro.blaze.settings.products.ProductsActivity;
import io.zalvaro.blaze.settings.products.ProductsActivity_MembersInjector;
import io.zalvaro.blaze.settings.update.UpdateCheckActivity;
import io.zalvaro.blaze.settings.update.UpdateCheckActivity_MembersInjector;
import io.zalvaro.blaze.setup.assistant.alexa.AlexaConfigErrorFragment;
import io.zalvaro.blaze.setup.assistant.alexa.AlexaConfigErrorFragment_MembersInjector;
import io.zalvaro.blaze.setup.assistant.alexa.AlexaConfigSuccessFragment;
import io.zalvaro.blaze.setup.assistant.alexa.AlexaConfigSuccessFragment_MembersInjector;
import io.zalvaro.blaze.setup.assistant.alexa.AlexaConfigTipsFragment;
import io.zalvaro.blaze.setup.assistant.alexa.AlexaConfigTipsFragment_MembersInjector;
import io.zalvaro.blaze.setup.dos.DeviceReadyFragment;
import io.zalvaro.blaze.setup.dos.EthernetDeviceNotFoundFragment;
import io.zalvaro.blaze.update.UpdateBatteryWarningFragment;
import io.zalvaro.blaze.update.UpdateBatteryWarningFragment_MembersInjector;
import io.zalvaro.blaze.update.UpdateDialog;
import io.zalvaro.blaze.update.UpdateDialog_MembersInjector;
import io.zalvaro.blaze.update.UpdateIntroFragment;
import io.zalvaro.blaze.update.UpdateIntroFragment_MembersInjector;
import io.zalvaro.blaze.update.UpdateProgressFragment;
import io.zalvaro.blaze.update.old.UpdateAvailableFragment;
import io.zalvaro.blaze.update.old.UpdateAvailableFragment_MembersInjector;
import io.zalvaro.blaze.update.old.UpdateDialogFragment;
import io.zalvaro.blaze.update.old.UpdateDialogFragment_MembersInjector;
import io.zalvaro.blaze.update.old.UpdateErrorFragment;
import io.zalvaro.blaze.update.old.UpdateErrorFragment_MembersInjector;
import io.zalvaro.blaze.update.old.UpdateSuccessFragment;
import io.zalvaro.blaze.update.old.UpdateSuccessFragment_MembersInjector;

// Generated component holding the nested component implementations for setup, update,
// settings and player screens, which inject their targets from the shared application component.
public final class DaggerAppComponent {

  /**
   * Holds the parent component and pulls every binding from it. It declares no providers of its
   * own, so each value a setup screen receives comes from the application-wide graph.
   */
  private static final class SetupComponentImpl implements SetupComponent {
    private final AppComponentImpl appComponentImpl;

    /**
     * The constructor is private, so only code inside DaggerAppComponent can create this
     * subcomponent. Each instance keeps the parent it was given for its whole life.
     */
    private SetupComponentImpl(AppComponentImpl appComponentImpl) {

      this.appComponentImpl = appComponentImpl;
    }

    /**
     * This type has nothing to inject, so the call is a no-op. It exists only because
     * SetupComponent declares this overload.
     */
    @Override
    public void inject(DeviceReadyFragment deviceReadyFragment) {
    }

    /**
     * This type has nothing to inject either; the empty body only satisfies the interface.
     */
    @Override
    public void inject(EthernetDeviceNotFoundFragment ethernetDeviceNotFoundFragment) {
    }

    @Override
    public void inject(AlexaConfigErrorFragment alexaConfigErrorFragment) {
      injectAlexaConfigErrorFragment(alexaConfigErrorFragment);
    }

    @Override
    public void inject(AlexaConfigSuccessFragment alexaConfigSuccessFragment) {
      injectAlexaConfigSuccessFragment(alexaConfigSuccessFragment);
    }

    @Override
    public void inject(AlexaConfigTipsFragment alexaConfigTipsFragment) {
      injectAlexaConfigTipsFragment(alexaConfigTipsFragment);
    }

    /**
     * Each call asks the parent for a presenter through alexaConfigErrorPresenter(). Whether two
     * fragments share one presenter depends on how that method builds it. The instance is returned
     * so callers can chain, although inject ignores the result.
     */
    private AlexaConfigErrorFragment injectAlexaConfigErrorFragment(
        AlexaConfigErrorFragment instance) {
      AlexaConfigErrorFragment_MembersInjector.injectPresenter(instance, appComponentImpl.alexaConfigErrorPresenter());
      return instance;
    }

    private AlexaConfigSuccessFragment injectAlexaConfigSuccessFragment(
        AlexaConfigSuccessFragment instance) {
      AlexaConfigSuccessFragment_MembersInjector.injectPresenter(instance, appComponentImpl.alexaConfigSuccessPresenter());
      return instance;
    }

    private AlexaConfigTipsFragment injectAlexaConfigTipsFragment(
        AlexaConfigTipsFragment instance) {
      AlexaConfigTipsFragment_MembersInjector.injectPresenter(instance, appComponentImpl.alexaConfigTipsPresenter());
      return instance;
    }
  }

  /**
   * Serves both the io.zalvaro.blaze.update.old screens and the io.zalvaro.blaze.update screens. The old
   * ones receive the UpdateManager directly, while the newer ones receive a presenter.
   */
  private static final class UpdateComponentImpl implements UpdateComponent {
    private final AppComponentImpl appComponentImpl;

    private final UpdateComponentImpl updateComponentImpl = this;

    private UpdateComponentImpl(AppComponentImpl appComponentImpl) {

      this.appComponentImpl = appComponentImpl;
    }

    /**
     * UpdateDialogFragment here is the imported io.zalvaro.blaze.update.old type. The simple names
     * UpdateErrorFragment and UpdateSuccessFragment also refer to the old package.
     */
    @Override
    public void inject(UpdateDialogFragment updateDialogFragment) {
      injectUpdateDialogFragment(updateDialogFragment);
    }

    @Override
    public void inject(UpdateAvailableFragment updateAvailableFragment) {
      injectUpdateAvailableFragment(updateAvailableFragment);
    }

    /**
     * UpdateProgressFragment gets no members. The override only fills the interface slot.
     */
    @Override
    public void inject(UpdateProgressFragment updateProgressFragment) {
    }

    /**
     * This overload takes the old-package UpdateErrorFragment. Java picks between this method and
     * the one taking io.zalvaro.blaze.update.UpdateErrorFragment by the argument's static type at
     * compile time. A reference typed as the wrong class therefore receives the other set of
     * members.
     */
    @Override
    public void inject(UpdateErrorFragment updateErrorFragment) {
      injectUpdateErrorFragment(updateErrorFragment);
    }

    @Override
    public void inject(UpdateSuccessFragment updateSuccessFragment) {
      injectUpdateSuccessFragment(updateSuccessFragment);
    }

    @Override
    public void inject(UpdateCheckActivity updateCheckActivity) {
      injectUpdateCheckActivity(updateCheckActivity);
    }

    @Override
    public void inject(UpdateDialog updateDialog) {
      injectUpdateDialog(updateDialog);
    }

    @Override
    public void inject(UpdateIntroFragment updateIntroFragment) {
      injectUpdateIntroFragment(updateIntroFragment);
    }

    @Override
    public void inject(UpdateBatteryWarningFragment updateBatteryWarningFragment) {
      injectUpdateBatteryWarningFragment(updateBatteryWarningFragment);
    }

    /**
     * The name is written in full because the simple name UpdateErrorFragment already points at
     * the imported old-package class. This overload hands the fragment a presenter, not an
     * UpdateManager.
     */
    @Override
    public void inject(io.zalvaro.blaze.update.UpdateErrorFragment updateErrorFragment) {
      injectUpdateErrorFragment2(updateErrorFragment);
    }

    /**
     * This is the same split as the error fragment. The fully qualified type selects the
     * presenter-based screen, not the old UpdateSuccessFragment.
     */
    @Override
    public void inject(io.zalvaro.blaze.update.UpdateSuccessFragment updateSuccessFragment) {
      injectUpdateSuccessFragment2(updateSuccessFragment);
    }

    private UpdateDialogFragment injectUpdateDialogFragment(UpdateDialogFragment instance) {
      // All four old-package fragments, and SettingsUpdateActivity, read
      // provideUpdateManagerProvider2. get() runs once per injection, and whether they share an
      // instance depends on that provider's binding.
      UpdateDialogFragment_MembersInjector.injectUpdateManager(instance, appComponentImpl.provideUpdateManagerProvider2.get());
      return instance;
    }

    private UpdateAvailableFragment injectUpdateAvailableFragment(UpdateAvailableFragment instance) {
      UpdateAvailableFragment_MembersInjector.injectUpdateManager(instance, appComponentImpl.provideUpdateManagerProvider2.get());
      return instance;
    }

    /**
     * The field is named MUpdateManager on this old-package type, while UpdateDialogFragment and
     * UpdateAvailableFragment use UpdateManager. The injector method name has to match each class.
     */
    private UpdateErrorFragment injectUpdateErrorFragment(UpdateErrorFragment instance) {
      UpdateErrorFragment_MembersInjector.injectMUpdateManager(instance, appComponentImpl.provideUpdateManagerProvider2.get());
      return instance;
    }

    private UpdateSuccessFragment injectUpdateSuccessFragment(UpdateSuccessFragment instance) {
      UpdateSuccessFragment_MembersInjector.injectMUpdateManager(instance, appComponentImpl.provideUpdateManagerProvider2.get());
      return instance;
    }

    private UpdateCheckActivity injectUpdateCheckActivity(UpdateCheckActivity instance) {
      UpdateCheckActivity_MembersInjector.injectPresenter(instance, appComponentImpl.updateCheckPresenter());
      return instance;
    }

    private UpdateDialog injectUpdateDialog(UpdateDialog instance) {
      UpdateDialog_MembersInjector.injectPresenter(instance, appComponentImpl.updateDialogPresenter());
      return instance;
    }

    private UpdateIntroFragment injectUpdateIntroFragment(UpdateIntroFragment instance) {
      UpdateIntroFragment_MembersInjector.injectPresenter(instance, appComponentImpl.updateIntroPresenter());
      return instance;
    }

    private UpdateBatteryWarningFragment injectUpdateBatteryWarningFragment(
        UpdateBatteryWarningFragment instance) {
      UpdateBatteryWarningFragment_MembersInjector.injectPresenter(instance, appComponentImpl.updateBatteryWarningPresenter());
      return instance;
    }

    /**
     * The suffix 2 separates this helper from injectUpdateErrorFragment, which has the same name
     * but the old-package parameter type.
     */
    private io.zalvaro.blaze.update.UpdateErrorFragment injectUpdateErrorFragment2(
        io.zalvaro.blaze.update.UpdateErrorFragment instance) {
      io.zalvaro.blaze.update.UpdateErrorFragment_MembersInjector.injectPresenter(instance, appComponentImpl.updateErrorPresenter());
      return instance;
    }

    private io.zalvaro.blaze.update.UpdateSuccessFragment injectUpdateSuccessFragment2(
        io.zalvaro.blaze.update.UpdateSuccessFragment instance) {
      io.zalvaro.blaze.update.UpdateSuccessFragment_MembersInjector.injectPresenter(instance, appComponentImpl.updateSuccessPresenter());
      return instance;
    }
  }

  /**
   * Injects settings screens. Every activity here except the view model is built on
   * VolumeActivity, so each one first gets the four VolumeActivity members.
   */
  private static final class SettingsComponentImpl implements SettingsComponent {
    private final AppComponentImpl appComponentImpl;

    private final SettingsComponentImpl settingsComponentImpl = this;

    private SettingsComponentImpl(AppComponentImpl appComponentImpl) {

      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(GeneralSettingsActivity settingsActivity) {
      injectGeneralSettingsActivity(settingsActivity);
    }

    @Override
    public void inject(SettingsUpdateActivity settingsUpdateActivity) {
      injectSettingsUpdateActivity(settingsUpdateActivity);
    }

    @Override
    public void inject(BugReportActivity bugReportActivity) {
      injectBugReportActivity(bugReportActivity);
    }

    @Override
    public void inject(HelpActivity helpActivity) {
      injectHelpActivity(helpActivity);
    }

    @Override
    public void inject(PreferredLocationActivity preferredLocationActivity) {
      injectPreferredLocationActivity(preferredLocationActivity);
    }

    @Override
    public void inject(PreferredLocationViewModel preferredLocationViewModel) {
      injectPreferredLocationViewModel(preferredLocationViewModel);
    }

    @Override
    public void inject(AccountInfoFragment accountInfoFragment) {
      injectAccountInfoFragment(accountInfoFragment);
    }

    @Override
    public void inject(AccountEditFragment accountEditFragment) {
      injectAccountEditFragment(accountEditFragment);
    }

    @Override
    public void inject(ProductsActivity productsActivity) {
      injectProductsActivity(productsActivity);
    }

    /**
     * This is a provision method rather than an injection: it hands out the parent's
     * BugReportManager directly. Callers get whatever provideBugReportManagerProvider returns on
     * each call.
     */
    @Override
    public BugReportManager getBugReportManager() {
      return appComponentImpl.provideBugReportManagerProvider.get();
    }

    /**
     * Base-class members are set before the subclass's own presenter, the usual order for member
     * injection. A new VolumeActivity subclass added here must repeat these four calls, or those
     * fields stay null.
     */
    private GeneralSettingsActivity injectGeneralSettingsActivity(GeneralSettingsActivity instance) {
      VolumeActivity_MembersInjector.injectTopologyManager(instance, appComponentImpl.provideTopologyManagerProvider.get());
      VolumeActivity_MembersInjector.injectGroupStateManager(instance, appComponentImpl.provideGroupStateManagerProvider.get());
      VolumeActivity_MembersInjector.injectSourceManager(instance, appComponentImpl.provideSourceManagerProvider.get());
      // MergedTopologyManager comes from provideTopologyManagerProvider2, which is a different
      // provider from the one feeding TopologyManager above. Keep the two separate when editing.
      VolumeActivity_MembersInjector.injectMergedTopologyManager(instance, appComponentImpl.provideTopologyManagerProvider2.get());
      GeneralSettingsActivity_MembersInjector.injectPresenter(instance, appComponentImpl.generalSettingsPresenter());
      return instance;
    }

    /**
     * The same four VolumeActivity members come first. After them this screen gets the
     * UpdateManager from provideUpdateManagerProvider2, the provider the old update fragments use.
     */
    private SettingsUpdateActivity injectSettingsUpdateActivity(
        SettingsUpdateActivity instance) {
      VolumeActivity_MembersInjector.injectTopologyManager(instance, appComponentImpl.provideTopologyManagerProvider.get());
      VolumeActivity_MembersInjector.injectGroupStateManager(instance, appComponentImpl.provideGroupStateManagerProvider.get());
      VolumeActivity_MembersInjector.injectSourceManager(instance, appComponentImpl.provideSourceManagerProvider.get());
      VolumeActivity_MembersInjector.injectMergedTopologyManager(instance, appComponentImpl.provideTopologyManagerProvider2.get());
      SettingsUpdateActivity_MembersInjector.injectUpdateManager(instance, appComponentImpl.provideUpdateManagerProvider2.get());
      return instance;
    }

    private BugReportActivity injectBugReportActivity(BugReportActivity instance) {
      VolumeActivity_MembersInjector.injectTopologyManager(instance, appComponentImpl.provideTopologyManagerProvider.get());
      VolumeActivity_MembersInjector.injectGroupStateManager(instance, appComponentImpl.provideGroupStateManagerProvider.get());
      VolumeActivity_MembersInjector.injectSourceManager(instance, appComponentImpl.provideSourceManagerProvider.get());
      VolumeActivity_MembersInjector.injectMergedTopologyManager(instance, appComponentImpl.provideTopologyManagerProvider2.get());
      BugReportActivity_MembersInjector.injectPresenter(instance, appComponentImpl.provideBugReportPresenterProvider.get());
      return instance;
    }

    /**
     * HelpActivity's own field is MSupportManager, while PreferredLocationActivity and
     * PreferredLocationViewModel use SupportManager. All three read provideSupportManagerProvider.
     */
    private HelpActivity injectHelpActivity(HelpActivity instance) {
      VolumeActivity_MembersInjector.injectTopologyManager(instance, appComponentImpl.provideTopologyManagerProvider.get());
      VolumeActivity_MembersInjector.injectGroupStateManager(instance, appComponentImpl.provideGroupStateManagerProvider.get());
      VolumeActivity_MembersInjector.injectSourceManager(instance, appComponentImpl.provideSourceManagerProvider.get());
      VolumeActivity_MembersInjector.injectMergedTopologyManager(instance, appComponentImpl.provideTopologyManagerProvider2.get());
      HelpActivity_MembersInjector.injectMSupportManager(instance, appComponentImpl.provideSupportManagerProvider.get());
      return instance;
    }

    private PreferredLocationActivity injectPreferredLocationActivity(
        PreferredLocationActivity instance) {
      VolumeActivity_MembersInjector.injectTopologyManager(instance, appComponentImpl.provideTopologyManagerProvider.get());
      VolumeActivity_MembersInjector.injectGroupStateManager(instance, appComponentImpl.provideGroupStateManagerProvider.get());
      VolumeActivity_MembersInjector.injectSourceManager(instance, appComponentImpl.provideSourceManagerProvider.get());
      VolumeActivity_MembersInjector.injectMergedTopologyManager(instance, appComponentImpl.provideTopologyManagerProvider2.get());
      PreferredLocationActivity_MembersInjector.injectSupportManager(instance, appComponentImpl.provideSupportManagerProvider.get());
      return instance;
    }

    /**
     * The view model is not a VolumeActivity, so it receives only its own SupportManager and none
     * of the four base members.
     */
    private PreferredLocationViewModel injectPreferredLocationViewModel(
        PreferredLocationViewModel instance) {
      PreferredLocationViewModel_MembersInjector.injectSupportManager(instance, appComponentImpl.provideSupportManagerProvider.get());
      return instance;
    }

    /**
     * Fragments skip the VolumeActivity members. The presenter comes straight from
     * provideAccountInfoPresenterProvider, which is fetched on every injection.
     */
    private AccountInfoFragment injectAccountInfoFragment(AccountInfoFragment instance) {
      AccountInfoFragment_MembersInjector.injectPresenter(instance, appComponentImpl.provideAccountInfoPresenterProvider.get());
      return instance;
    }

    private AccountEditFragment injectAccountEditFragment(AccountEditFragment instance) {
      AccountEditFragment_MembersInjector.injectPresenter(instance, appComponentImpl.provideAccountEditPresenterProvider.get());
      return instance;
    }

    private ProductsActivity injectProductsActivity(ProductsActivity instance) {
      VolumeActivity_MembersInjector.injectTopologyManager(instance, appComponentImpl.provideTopologyManagerProvider.get());
      VolumeActivity_MembersInjector.injectGroupStateManager(instance, appComponentImpl.provideGroupStateManagerProvider.get());
      VolumeActivity_MembersInjector.injectSourceManager(instance, appComponentImpl.provideSourceManagerProvider.get());
      VolumeActivity_MembersInjector.injectMergedTopologyManager(instance, appComponentImpl.provideTopologyManagerProvider2.get());
      ProductsActivity_MembersInjector.injectPresenter(instance, appComponentImpl.provideProductsPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Injects player, source, group and accessory screens from the shared application graph. Like
   * the other subcomponents, it only reads from the parent.
   */
  private static final class PlayerComponentImpl implements PlayerComponent {
    private final AppComponentImpl appComponentImpl;

    private final PlayerComponentImpl playerComponentImpl = this;

    private PlayerComponentImpl(AppComponentImpl appComponentImpl) {

      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(PlayerSelectorActivity playerSelectorActivity) {
      injectPlayerSelectorActivity(playerSelectorActivity);
    }

    @Override
    public void inject(EmptyPlayerSelectorActivity emptyPlayerSelectorActivity) {
      injectEmptyPlayerSelectorActivity(emptyPlayerSelectorActivity);
    }

    @Override
    public void inject(PlayerControllerActivity playerControllerActivity) {
      injectPlayerControllerActivity(playerControllerActivity);
    }

    @Override
    public void inject(PlayerControllerFragment playerControllerFragment) {
      injectPlayerControllerFragment(playerControllerFragment);
    }

    @Override
    public void inject(SourceSelectionPagerFragment sourceSelectionPagerFragment) {
      injectSourceSelectionPagerFragment(sourceSelectionPagerFragment);
    }

    @Override
    public void inject(SourceSelectionFragment sourceSelectionFragment) {
      injectSourceSelectionFragment(sourceSelectionFragment);
    }

    @Override
    public void inject(PlayerInfoFragment playerInfoFragment) {
      injectPlayerInfoFragment(playerInfoFragment);
    }

    @Override
    public void inject(GroupSettingsActivity groupSettingsActivity) {
      injectGroupSettingsActivity(groupSettingsActivity);
    }

    /**
     * This takes the imported io.zalvaro.blaze.home.settings.SystemSettingsActivity. The next
     * overload takes the class of the same name in the system subpackage.
     */
    @Override
    public void inject(SystemSettingsActivity systemSettingsActivity) {
      injectSystemSettingsActivity(systemSettingsActivity);
    }

    /**
     * The type is fully qualified because the simple name SystemSettingsActivity is already bound
     * to the io.zalvaro.blaze.home.settings import. The static type of the argument decides which
     * helper runs.
     */
    @Override
    public void inject(io.zalvaro.blaze.home.settings.system.SystemSettingsActivity systemSettingsActivity) {
      injectSystemSettingsActivity2(systemSettingsActivity);
    }

    @Override
    public void inject(AccessorySettingsActivity accessorySettingsActivity) {
      injectAccessorySettingsActivity(accessorySettingsActivity);
    }

    @Override
    public void inject(ManoloSettingsFragment manoloSettingsFragment) {
      injectManoloSettingsFragment(manoloSettingsFragment);
    }

    @Override
    public void inject(AerobaseSettingsFragment aerobaseSettingsFragment) {
      injectAerobaseSettingsFragment(aerobaseSettingsFragment);
    }

    @Override
    public void inject(EqualizerActivity equalizerActivity) {
      injectEqualizerActivity(equalizerActivity);
    }

  }

}
