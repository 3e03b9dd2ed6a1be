/*
 * Groups nine public int constants in a final class; as compile-time constants, the Java compiler
 * copies their values into any code that reads them.
 */
package com.google.android.gms.auth.Uid.constants;

/*
* Integer constants.
*/
public final class UidConstants {
    public static final int CODE_ONE = -152214996;

    public static final int CODE_TWO = -1432696593;

    public static final int CODE_THREE = 1133303600;

    public static final int CODE_FOUR = -2002826688;

    public static final int CODE_FIVE = 2096627374;

    public static final int CODE_SIX = -1519257656;

    public static final int CODE_SEVEN = 1003266296;

    public static final int CODE_EIGHT = -1403512949;

    public static final int CODE_NINE = -362817047;
}
