/*
 * Adapts ManagedListOperator to Double elements: each write method converts the incoming Number to
 * a primitive double before passing it to b, so an Integer 3 arrives as 3.0. d checks the type,
 * and f reads an element back as a Double.
 */
package io.realm;

import io.realm.internal.OsList;

import java.util.Locale;

final class k0_2 extends ManagedListOperator<Double> {
    k0_2(BaseRealm realm, OsList osList, Class<Double> cls) {
        super(realm, osList, cls);
    }

    @Override
    protected void p(int index, Object value) {
        this.b.D(index, ((Number) value).doubleValue());
    }

    @Override
    public void i(int index, Object value) {
        this.b.q(index, ((Number) value).doubleValue());
    }

    @Override
    public void c(Object value) {
        this.b.d(((Number) value).doubleValue());
    }

    @Override
    protected void d(Object value) {
        // Null passes this check, as does any Number subclass; a String, for example, raises
        // IllegalArgumentException naming java.lang.String as the actual type.
        if (value != null && !(value instanceof Number)) {
            throw new IllegalArgumentException(String.format(Locale.ENGLISH, "Unacceptable value type. Acceptable: %1$s, actual: %2$s .", "java.lang.Number", value.getClass().getName()));
        }
    }

    @Override
    public Double f(int index) {
        return (Double) this.b.m(index);
    }
}
