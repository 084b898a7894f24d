/*
 * Supplies a placeholder row holder whose view is a bare Space, created only through the static
 * inflate factory.
 */
package io.zalvaro.blaze.utils.recycler

import android.view.View
import android.view.ViewGroup
import android.widget.Space

class EmptyHolder private constructor(itemView: View) : GenericHolder(itemView) {

    companion object {

        @JvmStatic
        fun inflate(parent: ViewGroup): EmptyHolder {
            // The parent supplies only the context; the Space is never attached to it here.
            return EmptyHolder(Space(parent.context))
        }
    }
}
