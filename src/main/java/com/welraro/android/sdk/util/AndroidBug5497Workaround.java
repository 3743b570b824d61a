/*
 * Declares an empty class with no fields or methods.
 */
package com.welraro.android.sdk.util;

public class AndroidBug5497Workaround {
}
