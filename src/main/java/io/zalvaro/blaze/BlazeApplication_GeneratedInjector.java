/*
 * Declares one method that receives a BlazeApplication to have its fields injected.
 */
package io.zalvaro.blaze;

public interface BlazeApplication_GeneratedInjector {
  void injectBlazeApplication(BlazeApplication blazeApplication);
}
