// Stand-in for the Crashlytics kit (no crash server here).
package com.crashlytics.android;

/**
 * Empty, so none of the kit's static methods, such as logException, exist here.
 */
public class Crashlytics {
}
