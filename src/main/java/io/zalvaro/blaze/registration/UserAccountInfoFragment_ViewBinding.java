/*
 * Binds the account screen of a UserAccountInfoFragment: a scroll view, name and email texts, a
 * newsletter switch, two product containers, and back and logout buttons. Both name fields call
 * onClickEditAccountInfo and pass along the clicked view. The switch reports through
 * onToggleNewsletter. Five views get listeners, and each is kept in a field here so unbind can
 * remove it after nulling the fragment's fields.
 */
package io.zalvaro.blaze.registration;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class UserAccountInfoFragment_ViewBinding implements Unbinder {
  private UserAccountInfoFragment target;

  /**
   * Held as a plain View because unbind only needs to reset the listener.
   */
  private View firstNameFieldView;

  private View lastNameFieldView;

  private View newsletterToggleView;

  private View backView;

  private View logoutView;

  public UserAccountInfoFragment_ViewBinding(final UserAccountInfoFragment target, View source) {
    this.target = target;

    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    // The description lists both the field and the method, so an error for a missing id names
    // both.
    view = Utils.findRequiredView(source, R.id.info_field_first_name, "field 'firstNameView' and method 'onClickEditAccountInfo'");
    target.firstNameView = Utils.castView(view, R.id.info_field_first_name, "field 'firstNameView'", TextView.class);
    firstNameFieldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, here the first-name text, and is forwarded unchanged.
        target.onClickEditAccountInfo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_field_last_name, "field 'lastNameView' and method 'onClickEditAccountInfo'");
    target.lastNameView = Utils.castView(view, R.id.info_field_last_name, "field 'lastNameView'", TextView.class);
    lastNameFieldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Same handler as the first name; only the view passed as p0 differs.
        target.onClickEditAccountInfo(p0);
      }
    });
    target.emailView = Utils.findRequiredViewAsType(source, R.id.info_field_email, "field 'emailView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.action_toggle_newsletter, "field 'actionNewsletterView' and method 'onToggleNewsletter'");
    target.actionNewsletterView = Utils.castView(view, R.id.action_toggle_newsletter, "field 'actionNewsletterView'", Switch.class);
    newsletterToggleView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // castParam casts the first callback argument to Switch. The boolean state p1 is not
        // passed on, so the handler gets only the switch.
        target.onToggleNewsletter(Utils.castParam(p0, "onCheckedChanged", 0, "onToggleNewsletter", 0, Switch.class));
      }
    });
    target.registeredProductsView = Utils.findRequiredViewAsType(source, R.id.registered_products, "field 'registeredProductsView'", ViewGroup.class);
    target.otherProductsView = Utils.findRequiredViewAsType(source, R.id.other_products, "field 'otherProductsView'", ViewGroup.class);
    // The back and logout views have no fragment fields, so backView and logoutView are their only
    // references.
    view = Utils.findRequiredView(source, R.id.action_back, "method 'onClickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_logout, "method 'onClickLogout'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogout();
      }
    });
  }

  @Override
  public void unbind() {
    UserAccountInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw at the check above.
    this.target = null;

    target.scrollView = null;
    target.firstNameView = null;
    target.lastNameView = null;
    target.emailView = null;
    target.actionNewsletterView = null;
    target.registeredProductsView = null;
    target.otherProductsView = null;

    firstNameFieldView.setOnClickListener(null);
    firstNameFieldView = null;
    lastNameFieldView.setOnClickListener(null);
    lastNameFieldView = null;
    ((CompoundButton) newsletterToggleView).setOnCheckedChangeListener(null);
    newsletterToggleView = null;
    backView.setOnClickListener(null);
    backView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
