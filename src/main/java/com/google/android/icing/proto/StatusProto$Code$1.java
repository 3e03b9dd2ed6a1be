package com.google.android.icing.proto;

import com.google.android.icing.protobuf.Internal;

class StatusProto$Code$1 implements Internal.EnumLiteMap<StatusProto.Code> {
}
