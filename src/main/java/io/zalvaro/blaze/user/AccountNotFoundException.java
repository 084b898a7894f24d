/*
 * Signals a missing account; both constructors are protected, so only subclasses or this package
 * can create it.
 */
package io.zalvaro.blaze.user;

public class AccountNotFoundException extends io.zalvaro.anewerror.Exception
{
    @SuppressWarnings("unused")
    protected AccountNotFoundException() {}

    protected AccountNotFoundException(String what)
    {
        super(what);
    }
}
