/*
 * Binds ResetPasswordFragment's subtitle TextView and its next button, on top of the bindings the
 * EnterPasswordFragment binding sets up through super. The constructor wires its views after the
 * parent has bound its own. unbind releases this layer's references first and then hands off to
 * the parent's unbind.
 */
package io.zalvaro.blaze.registration;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.zalvaro.blaze.R;

public final class ResetPasswordFragment_ViewBinding extends EnterPasswordFragment_ViewBinding {
    private ResetPasswordFragment target;
    private View actionNextView;

    public ResetPasswordFragment_ViewBinding(ResetPasswordFragment target, View source) {
        // The parent constructor runs first, so the inherited fields are bound before this class
        // adds the subtitle and the next-button click.
        super(target, source);
        this.target = target;
        target.subtitleView = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitleView'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.action_next, "method 'onClickNext'");
        this.actionNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClickNext();
            }
        });
    }

    public void unbind() {
        ResetPasswordFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.subtitleView = null;
            this.actionNextView.setOnClickListener(null);
            this.actionNextView = null;
            // The parent unbind runs last, after this layer's reference and listener are cleared;
            // a second unbind throws at the null check above before it gets here.
            super.unbind();
        }
    }
}
