/*
 * Read-side interface for the version message and its builder; it declares nothing beyond
 * MessageLiteOrBuilder.
 */
package com.google.android.icing.proto;

public interface IcingSearchEngineVersionProtoOrBuilder extends com.google.android.icing.protobuf.MessageLiteOrBuilder {
}
