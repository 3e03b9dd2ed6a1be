package com.google.android.icing.proto;

import com.google.android.icing.protobuf.Internal;

class DeleteStatsProto$DeleteType$Code$1 implements Internal.EnumLiteMap<DeleteStatsProto.DeleteType.Code> {
    DeleteStatsProto$DeleteType$Code$1() {
    }
}
