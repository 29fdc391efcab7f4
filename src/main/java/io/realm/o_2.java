/*
 * Adapts a managed list to Boolean elements. d is the type check: it lets null through and throws
 * IllegalArgumentException, naming the actual class, for anything that is not a Boolean. c, i and
 * p cast the value to Boolean and pass it, with any location unchanged, to b. f casts what b.m
 * returns.
 */
package io.realm;

import io.realm.internal.OsList;

import java.util.Locale;

final class o_2 extends ManagedListOperator<Boolean> {
    o_2(BaseRealm realm, OsList osList, Class<Boolean> clazz) {
        super(realm, osList, clazz);
    }

    @Override
    public void c(Object object) {
        b.b((Boolean) object);
    }

    @Override
    protected void d(Object object) {
        if (object == null) {
            return;
        }
        if (!(object instanceof Boolean)) {
            throw new IllegalArgumentException(String.format(Locale.ENGLISH,
                    "Unacceptable value type. Acceptable: %1$s, actual: %2$s .", "java.lang.Boolean", object.getClass().getName()));
        }
    }

    @Override
    public void i(int location, Object collection) {
        b.o(location, (Boolean) collection);
    }

    @Override
    protected void p(int location, Object object) {
        b.B(location, (Boolean) object);
    }

    @Override
    public Boolean f(int location) {
        return (Boolean) b.m(location);
    }
}
