/*
 * Contract for a per-user list of recent search requests plus named long, boolean and string
 * values, where each getter takes a fallback value.
 */
package io.zalvaro.blaze.keystore;

import java.util.List;

public interface KeystoreManager {

  List<String> getLastSearchRequests(String user);

  void saveLastSearchRequest(String user, String request);

  void saveLong(String key, long value);

  long getLong(String key, long defaultValue);

  void saveBoolean(String key, boolean value);

  boolean getBoolean(String key, boolean defaultValue);

  void saveString(String key, String value);

  String getString(String key, String defaultValue);
}
