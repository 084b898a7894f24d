/*
 * Hook through which a component fills a MediaNotificationServiceImp's injected members.
 */
package io.zalvaro.blaze.notification;

public interface MediaNotificationServiceImp_GeneratedInjector {
  void injectMediaNotificationServiceImp(MediaNotificationServiceImp mediaNotificationServiceImp);
}
