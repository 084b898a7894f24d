/*
 * This card is shown when no device is found. It inflates its layout into itself and binds a
 * troubleshoot click that opens the troubleshooting screen with a horizontal slide-in transition.
 */
package io.zalvaro.blaze.setup

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import butterknife.ButterKnife
import butterknife.OnClick
import io.zalvaro.blaze.R
import io.zalvaro.blaze.setup.troubleshoot.TroubleshootingActivity
import io.zalvaro.blaze.utils.transition.slideXInTransition

class DeviceNotFoundCardView(context: Context) : FrameLayout(context) {

    var adapterPosition = -2

    init {
        LayoutInflater.from(context).inflate(R.layout.fragment_setup_device_not_found_card, this, true)
        ButterKnife.bind(this)
    }

    /**
     * The view's context is cast to Activity, so if the card was built with any other context, the
     * click does nothing.
     */
    @OnClick(R.id.troubleshoot)
    fun onClickTroubleshoot() {
        (context as? Activity)?.let { activity ->
            activity.startActivity(TroubleshootingActivity.intentFor(activity, false))
            activity.slideXInTransition()
        }
    }
}
