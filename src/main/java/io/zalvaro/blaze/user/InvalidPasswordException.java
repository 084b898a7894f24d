/*
 * Error for an invalid password, created with or without a message by this package or by
 * subclasses.
 */
package io.zalvaro.blaze.user;

public class InvalidPasswordException extends io.zalvaro.anewerror.Exception
{
    @SuppressWarnings("unused")
    protected InvalidPasswordException() {}

    protected InvalidPasswordException(String what)
    {
        super(what);
    }
}
