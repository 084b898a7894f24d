/*
 * Shows the About settings screen. Three list rows built in code open web pages in a browser, and
 * three social buttons open deep links. The app version is read from the package manager, and
 * repeated taps on the header open a developer menu. Row taps reach the shared onClick through
 * their view ids, while each header tap feeds both a counter and an Rx subject. Between onStart
 * and onStop a debounced subscription resets the counter after one second without taps, so the
 * menu opens only after ten taps, each less than a second after the one before.
 */
package io.zalvaro.blaze.settings;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import io.zalvaro.blaze.DeveloperMenuActivity;
import io.zalvaro.blaze.R;
import io.zalvaro.blaze.base.VolumeActivity;
import io.zalvaro.blaze.common.externalapps.ExternalApps;
import io.zalvaro.blaze.common.externalapps.ExternalAppsKt;
import io.zalvaro.blaze.databinding.ActivitySettingsAboutBinding;
import io.zalvaro.blaze.settings.view.SettingsItemView;
import io.zalvaro.blaze.utils.transition.ActivityTransitionHelperKt;
import io.zalvaro.tellmemore.DvltLog;
import io.zalvaro.tellmemore.LogTag;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class AboutActivity extends VolumeActivity implements View.OnClickListener {
  private static final LogTag TAG = LogTag.newTag("Io.Dvlt.Blaze.Settings.AboutActivity");
  /**
   * View ids given to the rows built in code so that onClick can tell them apart; they must stay
   * distinct from each other, since onClick switches on them.
   */
  private static final int PRIVACY_ID = 1;
  private static final int TERMS_ID = 2;
  private static final int RELEASE_NOTES_ID = 3;

  /**
   * Quiet time in milliseconds after the last header tap before the count resets; the threshold is
   * how many taps, each inside that window of the previous one, open the developer menu.
   */
  private static final int HIDDEN_MENU_CLICK_DEBOUNCE = 1000;
  private static final int HIDDEN_MENU_CLICK_THRESHOLD = 10;

  private static final String PRIVACY_URL = "https://www.vendor.example/privacy-policy/";

  private static final String TERMS_URL = "https://www.vendor.example/user-terms-and-conditions/";

  private static final String RELEASE_NOTES_URL =
      "https://help.vendor.example/hc/sections/201129261-Release-Note";

  /**
   * Created in onStart and disposed in onStop; each start replaces it with a fresh subscription.
   */
  private Disposable hiddenMenuClickWatcher;

  public static Intent intentFor(Context context) {
    return new Intent(context, AboutActivity.class);
  }

  /**
   * Header taps since the last reset; both the click handler and the debounced reset run on the
   * main thread, so they never race on it.
   */
  private int mHiddenMenuClickCount = 0;

  /**
   * Carries one event per header tap to the debounced reset set up in onStart; events sent while
   * nothing is subscribed are dropped, because a PublishSubject does not replay them.
   */
  private final Subject<Unit> hiddenMenuClickSubject = PublishSubject.create();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    ActivitySettingsAboutBinding binding =
        ActivitySettingsAboutBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    // The rows are built here rather than in the layout, so each one gets one of the fixed ids
    // above before this activity becomes its click listener.
    SettingsItemView privacy = new SettingsItemView(this);
    privacy.setText(R.string.generalSettings_about_privacyPolicyItem);
    privacy.setId(PRIVACY_ID);
    privacy.setOnClickListener(this);

    SettingsItemView terms = new SettingsItemView(this);
    terms.setText(R.string.generalSettings_about_termsOfUseItem);
    terms.setId(TERMS_ID);
    terms.setOnClickListener(this);

    SettingsItemView releaseNote = new SettingsItemView(this);
    releaseNote.setText(R.string.generalSettings_about_whatsNewItem);
    releaseNote.setId(RELEASE_NOTES_ID);
    releaseNote.setOnClickListener(this);

    binding.container.addView(privacy);
    binding.container.addView(terms);
    binding.container.addView(releaseNote);

    binding.back.setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
    binding.facebook.setOnClickListener(v -> onFacebookClicked());
    binding.instagram.setOnClickListener(v -> onInstagramClicked());
    binding.twitter.setOnClickListener(v -> onTwitterClicked());

    binding.header.setOnClickListener(v -> onHiddenActionClicked());

    // The label reads like "v1.2.3 (45)" from versionName and the integer versionCode; if the
    // lookup fails, the label keeps its layout text and the error is only logged.
    try {
      PackageInfo pckInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
      String version = String.format("v%s (%d)", pckInfo.versionName, pckInfo.versionCode);
      binding.version.setText(version);
    } catch (PackageManager.NameNotFoundException e) {
      DvltLog.e(TAG, "Unable to get version info", e);
    }
  }

  @Override
  protected void onStart() {
    super.onStart();

    // Reset the hidden menu click count once the header stops being tapped
    hiddenMenuClickWatcher =
        hiddenMenuClickSubject
            .debounce(HIDDEN_MENU_CLICK_DEBOUNCE, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe(next -> mHiddenMenuClickCount = 0);
  }

  @Override
  protected void onStop() {
    super.onStop();

    // The null check covers the case where onStart never assigned the watcher; disposing stops a
    // pending reset from firing after the screen is hidden.
    if (hiddenMenuClickWatcher != null) {
      hiddenMenuClickWatcher.dispose();
    }
  }

  @Override
  public void finish() {
    super.finish();
    // The exit animation is applied right after finishing, so the screen slides out sideways
    // instead of using the default transition.
    ActivityTransitionHelperKt.slideXOutTransition(this);
  }

  private void onFacebookClicked() {
    ExternalAppsKt.openDeepLink(AboutActivity.this, ExternalApps.INSTANCE.getDevialetFacebook());
  }

  private void onInstagramClicked() {
    ExternalAppsKt.openDeepLink(AboutActivity.this, ExternalApps.INSTANCE.getDevialetInstagram());
  }

  private void onTwitterClicked() {
    ExternalAppsKt.openDeepLink(AboutActivity.this, ExternalApps.INSTANCE.getDevialetTwitter());
  }

  // Opens the developer menu after enough rapid taps on the header
  private void onHiddenActionClicked() {
    // The count goes up before the event is emitted, so the debounce window restarts from this
    // tap; on the tenth tap the count reaches 10, is cleared at once and the menu opens, so the
    // next tap starts again from 1.
    mHiddenMenuClickCount++;
    hiddenMenuClickSubject.onNext(Unit.INSTANCE);
    if (mHiddenMenuClickCount >= HIDDEN_MENU_CLICK_THRESHOLD) {
      mHiddenMenuClickCount = 0;
      startActivity(DeveloperMenuActivity.intentFor(this));
      ActivityTransitionHelperKt.slideYInTransition(this);
      DvltLog.i(TAG, "Developer menu triggered");
    }
  }

  @Override
  public void onClick(View v) {
    // Only the three row ids are handled; a click from any other view that uses this listener does
    // nothing.
    switch (v.getId()) {
      case PRIVACY_ID:
        privacyClicked();
        break;

      case TERMS_ID:
        termsClicked();
        break;

      case RELEASE_NOTES_ID:
        releaseNotesClicked();
        break;
    }
  }

  private void privacyClicked() {
    ExternalAppsKt.openBrowser(this, PRIVACY_URL);
  }

  private void termsClicked() {
    ExternalAppsKt.openBrowser(this, TERMS_URL);
  }

  private void releaseNotesClicked() {
    ExternalAppsKt.openBrowser(this, RELEASE_NOTES_URL);
  }
}
