/*
 * Error type for rejected credentials, which can carry a message that is passed on to the base
 * exception.
 */
package io.zalvaro.blaze.user;

public class InvalidCredentialsException extends io.zalvaro.anewerror.Exception
{
    @SuppressWarnings("unused")
    protected InvalidCredentialsException() {}

    protected InvalidCredentialsException(String what)
    {
        super(what);
    }
}
