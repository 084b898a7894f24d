/*
 * Declares the single method that injects the members of a VolumeDialogImp.
 */
package io.zalvaro.blaze.volume;

public interface VolumeDialogImp_GeneratedInjector {
  void injectVolumeDialogImp(VolumeDialogImp volumeDialogImp);
}
