/*
 * Fragment that only inflates the update-in-progress card; it has no bindings, no injection and no
 * click handling.
 */
package io.zalvaro.blaze.update.old;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import io.zalvaro.blaze.R;

public class UpdateInProgressFragment extends Fragment {

  public static UpdateInProgressFragment newInstance() {
    return new UpdateInProgressFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    return inflater.inflate(R.layout.update_in_progress_card, container, false);
  }

}
