/*
 * Declares one method that fills the injected fields of a PermissionFragment.
 */
package io.zalvaro.blaze.setup.dos;

public interface PermissionFragment_GeneratedInjector
{
  void injectPermissionFragment(PermissionFragment permissionFragment);
}
