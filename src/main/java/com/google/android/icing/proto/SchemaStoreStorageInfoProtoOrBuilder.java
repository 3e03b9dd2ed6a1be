/*
 * Marker interface for SchemaStoreStorageInfoProto and its Builder, adding nothing.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.MessageLiteOrBuilder;

public interface SchemaStoreStorageInfoProtoOrBuilder extends MessageLiteOrBuilder {
}
