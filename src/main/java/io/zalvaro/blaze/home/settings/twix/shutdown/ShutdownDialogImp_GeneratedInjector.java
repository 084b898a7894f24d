/*
 * Declares the single method that fills a ShutdownDialogImp's injected dependencies.
 */
package io.zalvaro.blaze.home.settings.twix.shutdown;

public interface ShutdownDialogImp_GeneratedInjector {
  void injectShutdownDialogImp(ShutdownDialogImp shutdownDialogImp);
}
