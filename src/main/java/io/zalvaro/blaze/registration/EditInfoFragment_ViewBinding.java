/*
 * Binds the edit-info form of an EditInfoFragment: first and last name inputs with their layouts,
 * the email text, a progress bar, and next and back buttons. Next calls onClickNext and back calls
 * onClickBack. Both listeners are tracked here so unbind can detach them after clearing the
 * fragment's fields. The back button has no fragment field, so backButtonView is its only
 * reference.
 */
package io.zalvaro.blaze.registration;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import io.zalvaro.blaze.R;

public final class EditInfoFragment_ViewBinding implements Unbinder {
  private EditInfoFragment target;

  private View nextButtonView;

  private View backButtonView;

  public EditInfoFragment_ViewBinding(final EditInfoFragment target, View source) {
    this.target = target;

    View view;
    // The input layout and the edit text inside it are bound separately, each under its own id.
    target.firstNameLayout = Utils.findRequiredViewAsType(source, R.id.info_field_first_name_layout, "field 'firstNameLayout'", TextInputLayout.class);
    target.firstNameView = Utils.findRequiredViewAsType(source, R.id.info_field_first_name, "field 'firstNameView'", TextInputEditText.class);
    target.lastNameLayout = Utils.findRequiredViewAsType(source, R.id.info_field_last_name_layout, "field 'lastNameLayout'", TextInputLayout.class);
    target.lastNameView = Utils.findRequiredViewAsType(source, R.id.info_field_last_name, "field 'lastNameView'", TextInputEditText.class);
    target.emailView = Utils.findRequiredViewAsType(source, R.id.info_field_email, "field 'emailView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.action_next, "field 'actionNextView' and method 'onClickNext'");
    // castView checks that the view already found is an ImageButton, while nextButtonView keeps
    // the uncast view for unbind.
    target.actionNextView = Utils.castView(view, R.id.action_next, "field 'actionNextView'", ImageButton.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext();
      }
    });
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressView'", CircularProgressBar.class);
    // Only the method is named because the fragment has no field for the back button.
    view = Utils.findRequiredView(source, R.id.action_back, "method 'onClickBack'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    EditInfoFragment target = this.target;
    // Throws if the bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstNameLayout = null;
    target.firstNameView = null;
    target.lastNameLayout = null;
    target.lastNameView = null;
    target.emailView = null;
    target.actionNextView = null;
    target.progressView = null;

    // Detaching the listeners stops the debounced callbacks, which hold the fragment, from calling
    // into it.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
