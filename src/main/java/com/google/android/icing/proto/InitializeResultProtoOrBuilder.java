/*
 * Read-side interface for the result message and its builder; it declares nothing beyond
 * MessageLiteOrBuilder.
 */
package com.google.android.icing.proto;

public interface InitializeResultProtoOrBuilder extends com.google.android.icing.protobuf.MessageLiteOrBuilder {
}
