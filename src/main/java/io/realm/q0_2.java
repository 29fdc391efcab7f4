/*
 * Adapts a managed list to Float elements. d accepts null or any Number and throws
 * IllegalArgumentException otherwise. c, i and p narrow the value with floatValue() before passing
 * it to b, so an Integer 3 is stored as 3.0f and a Double 0.1 becomes the nearest float. f casts
 * b.m's result to Float.
 */
package io.realm;

import io.realm.internal.OsList;

import java.util.Locale;

final class q0_2 extends ManagedListOperator<Float> {
    q0_2(BaseRealm realm, OsList osList, Class<Float> clazz) {
        super(realm, osList, clazz);
    }

    @Override
    public void c(Object object) {
        b.e(((Number) object).floatValue());
    }

    @Override
    protected void d(Object object) {
        if (object == null) {
            return;
        }
        if (!(object instanceof Number)) {
            throw new IllegalArgumentException(String.format(Locale.ENGLISH,
                    "Unacceptable value type. Acceptable: %1$s, actual: %2$s .", "java.lang.Number", object.getClass().getName()));
        }
    }

    @Override
    public void i(int location, Object collection) {
        b.r(location, ((Number) collection).floatValue());
    }

    @Override
    protected void p(int location, Object object) {
        b.E(location, ((Number) object).floatValue());
    }

    @Override
    public Float f(int location) {
        return (Float) b.m(location);
    }
}
