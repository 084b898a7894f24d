/*
 * Stand-in for the Zendesk SDK's messaging screen (zendesk.messaging.android, not served by any
 * registry): a plain screen saying the support chat is not available, as there is no service.
 */
package zendesk.messaging.android

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView

class MessagingActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            gravity = Gravity.CENTER
            text = "The support chat is not available in this build."
        })
    }
}
