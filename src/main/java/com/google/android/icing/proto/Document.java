/*
 * Declares an empty final class with no fields or methods.
 */
package com.google.android.icing.proto;

public final class Document {
}
