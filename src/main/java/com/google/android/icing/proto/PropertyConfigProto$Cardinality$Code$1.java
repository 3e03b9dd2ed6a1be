/*
 * Adapts Cardinality.Code to protobuf's EnumLiteMap by passing lookups to Code.forNumber, so 0 to
 * 3 resolve and any other number gives null.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.Internal;

class PropertyConfigProto$Cardinality$Code$1 implements Internal.EnumLiteMap<PropertyConfigProto.Cardinality.Code> {
    PropertyConfigProto$Cardinality$Code$1() {
    }

    @Override // com.google.android.icing.protobuf.Internal.EnumLiteMap
    public final PropertyConfigProto.Cardinality.Code findValueByNumber(int i) {
        return PropertyConfigProto.Cardinality.Code.forNumber(i);
    }
}
