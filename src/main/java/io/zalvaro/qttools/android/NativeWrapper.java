/*
 * Holds the address of a native object as a long. release() frees it once and then zeroes the
 * field, so a repeat call, or finalization, does nothing more. Equality needs the same exact class
 * and the same address.
 */
package io.zalvaro.qttools.android;

import java.lang.ref.WeakReference;

public class NativeWrapper {
    private long _cppThiz = 0;

    protected NativeWrapper() {

    }

    protected NativeWrapper(long cpp) {
        _cppThiz = cpp;
    }

    public void release() {
        if (_cppThiz != 0) {
            releaseNative(_cppThiz);
            _cppThiz = 0;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NativeWrapper that = (NativeWrapper) o;
        return _cppThiz == that._cppThiz;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit address into an int the same way Long.hashCode does.
        return (int) (_cppThiz ^ (_cppThiz >>> 32));
    }

    @Override
    protected void finalize() throws Throwable {
        release();
        super.finalize();
    }

    protected void setCppPointer(long cpp) {
        // Frees any object already held before it adopts the new address.
        release();
        _cppThiz = cpp;
    }

    private native void releaseNative(long cpp);

    private class Weak extends WeakReference<NativeWrapper> {
        private Weak() {
            super(NativeWrapper.this);
        }

        private boolean isValid() {
            return get() != null;
        }

        @Override
        public NativeWrapper get() {
            return super.get();
        }
    }
}
