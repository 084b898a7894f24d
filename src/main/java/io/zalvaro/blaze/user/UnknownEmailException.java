/*
 * Error for an unknown email; its protected constructors limit creation to this package and
 * subclasses.
 */
package io.zalvaro.blaze.user;

public class UnknownEmailException extends io.zalvaro.anewerror.Exception
{
    @SuppressWarnings("unused")
    protected UnknownEmailException() {}

    protected UnknownEmailException(String what)
    {
        super(what);
    }
}
