package com.google.android.icing.proto;

import com.google.android.icing.protobuf.Internal;

class OptimizeStatsProto$IndexRestorationMode$1 implements Internal.EnumLiteMap<OptimizeStatsProto.IndexRestorationMode> {
}
