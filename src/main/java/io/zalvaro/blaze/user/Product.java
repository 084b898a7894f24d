/*
 * A read-only view of a product whose getters all read native data; both constructors are private,
 * so other Java classes cannot create one.
 */
package io.zalvaro.blaze.user;

import io.zalvaro.qttools.android.NativeWrapper;

public class Product extends NativeWrapper
{
    private Product() {}
    private Product(long pointer) { super(pointer); }

    public native String dateOfPurchase();
    public native int id();
    public native String serialNumber();
    public native String store();
}
