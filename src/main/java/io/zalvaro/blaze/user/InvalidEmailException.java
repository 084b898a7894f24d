/*
 * Error for an invalid email; the String constructor forwards its message to
 * io.zalvaro.anewerror.Exception.
 */
package io.zalvaro.blaze.user;

public class InvalidEmailException extends io.zalvaro.anewerror.Exception
{
    @SuppressWarnings("unused")
    protected InvalidEmailException() {}

    protected InvalidEmailException(String what)
    {
        super(what);
    }
}
