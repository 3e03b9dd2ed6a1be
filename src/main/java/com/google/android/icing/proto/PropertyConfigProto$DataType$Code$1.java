/*
 * Lets protobuf code turn a raw DataType number into its Code constant through EnumLiteMap by
 * delegating to forNumber, which yields null outside 0 to 8.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.Internal;

class PropertyConfigProto$DataType$Code$1 implements Internal.EnumLiteMap<PropertyConfigProto.DataType.Code> {
    PropertyConfigProto$DataType$Code$1() {
    }

    @Override // com.google.android.icing.protobuf.Internal.EnumLiteMap
    public final PropertyConfigProto.DataType.Code findValueByNumber(int i) {
        return PropertyConfigProto.DataType.Code.forNumber(i);
    }
}
