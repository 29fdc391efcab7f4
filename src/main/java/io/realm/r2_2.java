/*
 * Adapts a RealmSchema to the in.c_2.a_2 interface by passing every call on to it: the flag from
 * l(), a table's native pointer and a type's column info.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

class r2_2 implements in.c_2.a_2 {

    private final RealmSchema schema;

    public r2_2(RealmSchema schema) {
        this.schema = schema;
    }


    @Override
    public boolean b() {
        return schema.l();
    }

    @Override
    public long c(String typeName) {
        return schema.k(typeName).getNativePtr();
    }

    @Override
    public ColumnInfo a(String typeName) {
        return schema.g(typeName);
    }


}
