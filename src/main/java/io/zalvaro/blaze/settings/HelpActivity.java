/*
 * Shows the Help settings screen with a back button, a help center link opened through whichever
 * app handles web links, and a contact button that opens Zendesk in-app messaging. Its fields are
 * injected through its Hilt base class.
 */
package io.zalvaro.blaze.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import io.zalvaro.blaze.databinding.ActivitySettingsHelpBinding;
import io.zalvaro.blaze.utils.transition.ActivityTransitionHelperKt;
import io.zalvaro.tellmemore.DvltLog;

import zendesk.android.Zendesk;

public class HelpActivity extends Hilt_HelpActivity {

  private static final String helpCenterUrl = "https://help.vendor.example/";

  public static Intent intentFor(Context context) {
    return new Intent(context, HelpActivity.class);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    ActivitySettingsHelpBinding binding =
        ActivitySettingsHelpBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    binding.callSupport.setOnClickListener(v -> onContactUsClicked());

    binding.back.setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
    binding.helpCenter.setOnClickListener(v -> onClickHelpCenter());
  }

  private void onContactUsClicked() {
    try {
      // Any exception from the messaging call is caught and logged, so a failure to open messaging
      // leaves the user on this screen.
      Zendesk.getInstance().getMessaging().showMessaging(this);
    } catch (Exception e) {
      DvltLog.e("Could not launch zendesk due to exception: " + e);
    }
  }

  @Override
  public void finish() {
    super.finish();
    // Same horizontal slide-out as the other settings screens, applied right after finishing.
    ActivityTransitionHelperKt.slideXOutTransition(this);
  }

  private void onClickHelpCenter() {
    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(helpCenterUrl)));
  }
}
