package com.google.android.icing.proto;

import com.google.android.icing.protobuf.Internal;

class InitializeStatsProto$DocumentStoreDataStatus$1 implements Internal.EnumLiteMap<InitializeStatsProto.DocumentStoreDataStatus> {
    InitializeStatsProto$DocumentStoreDataStatus$1() {
    }
}
