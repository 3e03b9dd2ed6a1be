package com.google.android.icing.proto;

import com.google.android.icing.protobuf.Internal;

class PersistType$Code$1 implements Internal.EnumLiteMap<PersistType.Code> {
}
