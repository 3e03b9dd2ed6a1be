/*
 * Marker interface that adds nothing to MessageLiteOrBuilder; both the message and its Builder
 * implement it.
 */
package com.google.android.appsearch.proto;

import com.google.android.icing.protobuf.MessageLiteOrBuilder;

public interface AndroidVOverlayProtoOrBuilder extends
    MessageLiteOrBuilder {
}
