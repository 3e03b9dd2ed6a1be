package com.google.android.icing.proto;

import com.google.android.icing.protobuf.Internal;

class ResultSpecProto$ResultGroupingType$1 implements Internal.EnumLiteMap<ResultSpecProto.ResultGroupingType> {
    ResultSpecProto$ResultGroupingType$1() {
    }
}
