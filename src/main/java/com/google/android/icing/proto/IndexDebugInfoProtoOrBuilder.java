/*
 * Read-side interface for the debug message and its builder; it declares nothing beyond
 * MessageLiteOrBuilder.
 */
package com.google.android.icing.proto;

public interface IndexDebugInfoProtoOrBuilder extends com.google.android.icing.protobuf.MessageLiteOrBuilder {
}
