/*
 * Declares an empty final class with no fields or methods.
 */
package com.google.android.icing.internal.proto;

public final class Optimize {
}
