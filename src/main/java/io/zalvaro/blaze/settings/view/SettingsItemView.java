/*
 * A clickable, focusable row view that inflates the item_setting layout into itself and shows a
 * title taken from a string resource.
 */
package io.zalvaro.blaze.settings.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import io.zalvaro.blaze.R;
import io.zalvaro.blaze.databinding.ItemSettingBinding;

public class SettingsItemView extends LinearLayout {
    private ItemSettingBinding binding;

    public SettingsItemView(Context context) {
        super(context);
        init();
    }

    public SettingsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SettingsItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Every constructor ends here, so the binding exists before setText can be called.
     */
    private void init() {
        View root = inflate(getContext(), R.layout.item_setting, this);
        binding = ItemSettingBinding.bind(root);

        setClickable(true);
        setFocusable(true);
    }

    public void setText(int textId) {
        binding.title.setText(getResources().getString(textId));
        // Setting the text by resource id also hides the icon, and nothing in this class makes it
        // visible again.
        binding.icon.setVisibility(GONE);
    }
}
