package com.google.android.icing.proto;

import com.google.android.icing.protobuf.Internal;

class InitializeStatsProto$RecoveryCause$1 implements Internal.EnumLiteMap<InitializeStatsProto.RecoveryCause> {
    InitializeStatsProto$RecoveryCause$1() {
    }
}
