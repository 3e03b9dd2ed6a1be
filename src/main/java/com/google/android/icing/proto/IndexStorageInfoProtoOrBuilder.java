/*
 * Read-side interface for the storage message and its builder; it declares nothing beyond
 * MessageLiteOrBuilder.
 */
package com.google.android.icing.proto;

public interface IndexStorageInfoProtoOrBuilder extends com.google.android.icing.protobuf.MessageLiteOrBuilder {
}
