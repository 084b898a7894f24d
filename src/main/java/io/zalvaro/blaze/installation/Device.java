/*
 * Java handle around a native device object; every accessor is native, returning client objects
 * from other packages and the list of Source objects the device hosts.
 */
package io.zalvaro.blaze.installation;

import io.zalvaro.blaze.source.Source;
import io.zalvaro.imaslave4u.Configuration;
import io.zalvaro.qttools.android.NativeWrapper;

import java.util.List;

public class Device extends NativeWrapper {

  protected Device() { }

  private Device(long ptr) {
    super(ptr);
  }

  public native io.zalvaro.getthepartystarted.Device installationClient();

  public native io.zalvaro.fresh.Device updateClient();

  public native Configuration configurationClient();

  public native List<Source> hostedSources();
}
