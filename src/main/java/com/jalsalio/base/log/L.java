/*
 * Static logging helpers over android.util.Log that use a fixed tag unless one is passed. Only the
 * formatting d(format, args) checks sDebug, which starts false. v logs its first argument and the
 * argument count, so it needs at least one argument.
 */
package com.jalsalio.base.log;

import android.util.Log;

public class L {
  private static final String TAG = "bunny";
  private static boolean sDebug;

  public static void d(String format, Object... args) {
    if (!sDebug) return;
    Log.d(TAG, String.format(format, args));
  }

  public static void e(String msg) {
    Log.e(TAG, msg);
  }

  public static void v(String... args) {
    Log.d(TAG, "v: " + args[0] + "," + args.length);
  }

  public static void e(String tag, String msg) {
    Log.e(tag, msg);
  }

  public static void d(String msg) {
    Log.d(TAG, msg);
  }

  public static void d(String tag, String msg) {
    Log.d(tag, msg);
  }
}
