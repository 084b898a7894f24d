/*
 * Hook through which a component fills a RegistrationActivity's injected members.
 */
package io.zalvaro.blaze.registration;

public interface RegistrationActivity_GeneratedInjector {
  void injectRegistrationActivity(RegistrationActivity registrationActivity);
}
