/*
 * Declares an empty final class with no members.
 */
package com.google.android.appsearch.proto;

public final class Visibility {
}
