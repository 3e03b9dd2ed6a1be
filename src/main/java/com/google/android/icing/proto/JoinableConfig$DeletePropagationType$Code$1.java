package com.google.android.icing.proto;

import com.google.android.icing.protobuf.Internal;

class JoinableConfig$DeletePropagationType$Code$1 implements Internal.EnumLiteMap<JoinableConfig.DeletePropagationType.Code> {
    JoinableConfig$DeletePropagationType$Code$1() {
    }
}
