/*
 * Declares one method that receives a VolumeActivity to have its fields injected.
 */
package io.zalvaro.blaze.base;

public interface VolumeActivity_GeneratedInjector {
  void injectVolumeActivity(VolumeActivity volumeActivity);
}
