/*
 * The component implements this to fill a NetworkStatusMenuBottomSheet's dependencies.
 */
package io.zalvaro.blaze.home.settings.networkstatus.status;

public interface NetworkStatusMenuBottomSheet_GeneratedInjector {
  void injectNetworkStatusMenuBottomSheet(NetworkStatusMenuBottomSheet networkStatusMenuBottomSheet);
}
