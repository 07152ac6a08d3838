/*
 * Declares an empty public class with no fields or methods.
 */
package com.ralrovel.learncprogrammingpro;

public class DataBindingInfo {
}
