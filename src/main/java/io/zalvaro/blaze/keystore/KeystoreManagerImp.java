/*
 * Implements KeystoreManager on two private SharedPreferences files: SEARCH_REQUESTS maps each
 * user to a JSON array string of recent searches, and USER_PREFERENCES holds the typed key/value
 * pairs. Writes go through apply(), so the in-memory value changes at once and the disk write
 * happens in the background. The search and long methods are synchronized on this instance, so
 * saveLastSearchRequest can read and rewrite the list without another of them interleaving.
 */
package io.zalvaro.blaze.keystore;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class KeystoreManagerImp implements KeystoreManager {

  private final Context mContext;

  private static final String SEARCH_REQUESTS = "SEARCH_REQUESTS";

  private static final String USER_PREFERENCES = "USER_PREFERENCES";

  /**
   * Per-user cap; each save adds one entry and drops at most one, so a list built only by
   * saveLastSearchRequest stays at 20 or fewer.
   */
  private static final int LIMIT_SEARCH = 20;

  public KeystoreManagerImp(Context context) {
    mContext = context;
  }

  @Override
  public synchronized List<String> getLastSearchRequests(String user) {
    SharedPreferences preferences = mContext.getSharedPreferences(SEARCH_REQUESTS, Context.MODE_PRIVATE);
    // A user with nothing stored yields null here and so an empty list below.
    String json = preferences.getString(user, null);
    List<String> requests = new ArrayList<>();
    if (json != null) {
      try {
        JSONArray array = new JSONArray(json);
        for (int i = 0; i < array.length(); i++) {
          requests.add(array.optString(i));
        }
      } catch (JSONException e) {
        e.printStackTrace();
        // Unparseable stored JSON returns null, unlike the empty list returned when there is no
        // history.
        return null;
      }
    }
    return requests;
  }

  @Override
  public synchronized void saveLastSearchRequest(String user, String request) {
    // Most-recent-first order: with [a, b, c] stored, saving b removes it and reinserts it at
    // index 0, giving [b, a, c]; with 20 stored and a new d, the list reaches 21 and its last,
    // oldest entry is dropped.
    List<String> searchRequests = getLastSearchRequests(user);
    // Remove request if already in the list
    searchRequests.remove(request);
    // Add request on top of others
    searchRequests.add(0, request);
    // Keep only last requests
    if (searchRequests.size() > LIMIT_SEARCH) {
      searchRequests.remove(searchRequests.size() - 1);
    }
    SharedPreferences preferences = mContext.getSharedPreferences(SEARCH_REQUESTS, Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = preferences.edit();
    JSONArray arr = new JSONArray();
    for (int i = 0; i < searchRequests.size(); i++) {
      arr.put(searchRequests.get(i));
    }
    editor.putString(user, arr.toString());
    editor.apply();
  }

  @Override
  public synchronized void saveLong(String key, long value) {
    SharedPreferences sharedPref = mContext.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = sharedPref.edit();
    editor.putLong(key, value);
    editor.apply();
  }

  @Override
  public synchronized long getLong(String key, long defaultValue) {
    return mContext.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE).getLong(key, defaultValue);
  }

  @Override
  public void saveBoolean(String key, boolean value) {
    SharedPreferences sharedPref = mContext.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = sharedPref.edit();
    editor.putBoolean(key, value);
    editor.apply();
  }

  @Override
  public boolean getBoolean(String key, boolean defaultValue) {
    return mContext.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
  }

  @Override
  public void saveString(String key, String value) {
    SharedPreferences sharedPref = mContext.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = sharedPref.edit();
    editor.putString(key, value);
    editor.apply();
  }

  @Override
  public String getString(String key, String defaultValue) {
    return mContext.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE).getString(key, defaultValue);
  }
}
