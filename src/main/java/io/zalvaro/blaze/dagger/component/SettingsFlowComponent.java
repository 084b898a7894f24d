/*
 * Declares the settings-flow subcomponent, scoped with SettingsScope and built from
 * SettingsModule. It exposes BugReportManager through a provision method and injects the
 * account-info fragment, settings activities and the preferred-location view model.
 */
package io.zalvaro.blaze.dagger.component;

import dagger.Subcomponent;

import io.zalvaro.blaze.bugreport.BugReportManager;
import io.zalvaro.blaze.dagger.module.SettingsModule;
import io.zalvaro.blaze.dagger.scope.SettingsScope;
import io.zalvaro.blaze.registration.UserAccountInfoFragment;
import io.zalvaro.blaze.settings.HelpActivity;
import io.zalvaro.blaze.settings.MyProductsActivity;
import io.zalvaro.blaze.settings.PreferredLocationActivity;
import io.zalvaro.blaze.settings.PreferredLocationViewModel;
import io.zalvaro.blaze.settings.SettingsActivity;
import io.zalvaro.blaze.settings.SettingsUpdateActivity;
import io.zalvaro.blaze.settings.bugReport.BugReportActivity;

/**
 * SettingsScope marks the bindings held by this component: a binding tagged with that scope gives
 * one instance per SettingsFlowComponent instance.
 */
@Subcomponent(modules = SettingsModule.class)
@SettingsScope
public interface SettingsFlowComponent {

  //
  // Managers
  //

  BugReportManager getBugReportManager();

  //
  // Onboarding
  //

  void inject(UserAccountInfoFragment userAccountInfoFragment);


  //
  // Settings
  //
  void inject(HelpActivity helpActivity);

  void inject(MyProductsActivity myProductsActivity);

  void inject(PreferredLocationActivity preferredLocationActivity);

  /**
   * A view model is injected here as well as activities, so it must be handed to this method
   * before its members are read.
   */
  void inject(PreferredLocationViewModel preferredLocationViewModel);

  void inject(SettingsActivity settingsActivity);

  void inject(SettingsUpdateActivity settingsUpdateActivity);

  void inject(BugReportActivity bugReportActivity);
}
