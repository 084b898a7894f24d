/*
 * Declares one method that fills an OnboardingActivity's injected dependencies.
 */
package io.zalvaro.blaze.bootstrap;

public interface OnboardingActivity_GeneratedInjector {
  void injectOnboardingActivity(OnboardingActivity onboardingActivity);
}
