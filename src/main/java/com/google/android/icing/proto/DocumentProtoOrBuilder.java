/*
 * Declares the read accessors for document fields that DocumentProto and its Builder both
 * implement, so callers can read either one.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.MessageLiteOrBuilder;

public interface DocumentProtoOrBuilder extends MessageLiteOrBuilder {
    long getCreationTimestampMs();

    String getNamespace();

    PropertyProto getProperties(int i);

    int getPropertiesCount();

    int getScore();

    String getSchema();

    long getTtlMs();

    String getUri();
}
