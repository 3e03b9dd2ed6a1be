package com.google.android.icing.proto;

import com.google.android.icing.protobuf.Internal;

class IntegerIndexingConfig$NumericMatchType$Code$1 implements Internal.EnumLiteMap<IntegerIndexingConfig.NumericMatchType.Code> {
    IntegerIndexingConfig$NumericMatchType$Code$1() {
    }
}
