/*
 * Marker interface that adds nothing to MessageLiteOrBuilder; the message and its Builder
 * implement it.
 */
package com.google.android.appsearch.proto;

import com.google.android.icing.protobuf.MessageLiteOrBuilder;

public interface PackageIdentifierProtoOrBuilder extends
    MessageLiteOrBuilder {
}
