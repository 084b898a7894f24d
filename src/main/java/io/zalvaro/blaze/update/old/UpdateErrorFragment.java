/*
 * Fragment that shows the update error card. Its one OK button resets the update manager's status
 * and tells the parent fragment to animate the popup away.
 */
package io.zalvaro.blaze.update.old;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import io.zalvaro.blaze.R;
import io.zalvaro.blaze.dagger.DaggerHolder;
import io.zalvaro.tellmemore.LogTag;

import javax.inject.Inject;

public class UpdateErrorFragment extends Fragment {

  private static final LogTag TAG = LogTag.newTag("Io.Dvlt.Blaze.Update.UpdateErrorFragment");

  public static UpdateErrorFragment newInstance() {
    return new UpdateErrorFragment();
  }

  private Unbinder mUnbinder;

  @BindView(R.id.subtitle) TextView mSubtitle;

  @Inject UpdateManager mUpdateManager;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection happens in onCreate, before any view exists, so mUpdateManager is ready by the
    // time the OK click handler can first fire.
    DaggerHolder.getUpdateComponent().inject(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.update_dialog_error_card, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mUnbinder = ButterKnife.bind(this, view);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clears the bound views and the click listener while the fragment itself may live on.
    mUnbinder.unbind();
  }

  @OnClick(R.id.ok)
  public void onOkClicked() {
    // The parent fragment must implement UpdateViewManager, otherwise the cast throws
    // ClassCastException; the status is reset before the popup exit starts.
    mUpdateManager.resetStatus();
    ((UpdateViewManager) getParentFragment()).animExitPopup(true);
  }
}
