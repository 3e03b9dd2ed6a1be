package com.google.android.icing.proto;

import com.google.android.icing.protobuf.Internal;

class JoinableConfig$ValueType$Code$1 implements Internal.EnumLiteMap<JoinableConfig.ValueType.Code> {
    JoinableConfig$ValueType$Code$1() {
    }
}
