/*
 * Holds shared font-size numbers and the string "fonts" as public static fields that any code can
 * reassign.
 */
package com.lorvonor.spiritual_projection.utils;

public class Util {
    public static int LARGE_FONT = 22;
    public static int MED_FONT = 20;
    public static int SMALL = 16;
    public static int X_SMALL = 14;
    public static int X_LARGE = 26;
    public static int XX_LARGE = 28;
    public static String FONT = "fonts";
}
