/*
 * Error for a product registered by another customer; a message, when given, goes to the base
 * exception.
 */
package io.zalvaro.blaze.user;

public class RegisteredByOtherCustomerException extends io.zalvaro.anewerror.Exception
{
    @SuppressWarnings("unused")
    protected RegisteredByOtherCustomerException() {}
    protected RegisteredByOtherCustomerException(String what)
    {
        super(what);
    }
}
