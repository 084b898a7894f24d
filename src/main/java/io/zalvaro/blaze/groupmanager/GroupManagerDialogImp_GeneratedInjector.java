/*
 * Declares one method that injects dependencies into a GroupManagerDialogImp instance.
 */
package io.zalvaro.blaze.groupmanager;

public interface GroupManagerDialogImp_GeneratedInjector {
  void injectGroupManagerDialogImp(GroupManagerDialogImp groupManagerDialogImp);
}
