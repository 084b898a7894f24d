/*
 * Base class for registration fragments, with default loading, error and completion hooks that do
 * nothing special.
 */
package io.zalvaro.blaze.registration

import androidx.fragment.app.Fragment

abstract class RegistrationFragment : Fragment() {
    protected val registrationActivity: RegistrationActivity? get() = activity as RegistrationActivity?

    open var isLoading: Boolean = false
        set(value) {
            field = value
        }

    open fun setError(error: String) {
    }

    /**
     * Runs block immediately; subclasses can override this to defer it.
     */
    open fun completeThenExecute(block: () -> Unit) {
        block()
    }
}
