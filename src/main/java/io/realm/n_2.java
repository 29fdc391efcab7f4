/*
 * Specializes the base list type for byte[] elements, passing each value straight to the OsList b.
 */
package io.realm;

import io.realm.internal.OsList;

import java.util.Locale;

final class n_2 extends a1_2<byte[]> {
    n_2(BaseRealm realm, OsList osList, Class<byte[]> valueClass) {
        super(realm, osList, valueClass);
    }

    @Override
    protected void d(Object value) {
        if (value == null) {
            return;
        }
        if (!(value instanceof byte[])) {
            throw new IllegalArgumentException(String.format(Locale.ENGLISH,
                    "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                    "byte[]", value.getClass().getName()));
        }
    }

    @Override
    public void i(int location, Object value) {
        // The cast throws ClassCastException for non-byte[] values.
        b.n(location, (byte[]) value);
    }

    @Override
    protected void p(int location, Object value) {
        b.A(location, (byte[]) value);
    }

    @Override
    public byte[] f(int location) {
        return (byte[]) b.m(location);
    }

    @Override
    public void c(Object object) {
        b.a((byte[]) object);
    }
}
