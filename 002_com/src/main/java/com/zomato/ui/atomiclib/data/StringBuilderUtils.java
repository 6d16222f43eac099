/*
 * Appends str and c to the caller's builder and returns its full contents.
 */
package com.zomato.ui.atomiclib.data;

public final class StringBuilderUtils {
  public static String appendToString(StringBuilder sb, String str, char c) {
    sb.append(str);
    sb.append(c);
    return sb.toString();
  }
}
