/*
 * A Dagger members injector for GroupingDialogImp that holds a provider of
 * GroupingDialogPresenter. On each injectMembers call it asks the provider for a presenter and
 * writes it into the instance's presenter field.
 */
package io.zalvaro.blaze.grouping;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupingDialogImp_MembersInjector
    implements MembersInjector<GroupingDialogImp> {
  private final Provider<GroupingDialogPresenter> presenterProvider;

  public GroupingDialogImp_MembersInjector(Provider<GroupingDialogPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GroupingDialogImp> create(
      Provider<GroupingDialogPresenter> presenterProvider) {
    return new GroupingDialogImp_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GroupingDialogImp instance) {
    // get() is called on every injection, so whether instances share one presenter depends on what
    // the provider returns.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so code that already holds a presenter can set the field without a provider.
   */
  public static void injectPresenter(
      GroupingDialogImp instance, GroupingDialogPresenter presenter) {
    instance.presenter = presenter;
  }
}
