/*
 * Holds the single data binding id constant, _all, set to 0.
 */
package com.ralrovel.learncprogrammingpro;

public class BR {
  public static final int _all = 0;
}
