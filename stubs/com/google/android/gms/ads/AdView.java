/*
 * Stand-in for the ad service's banner view. ChestsInfo only declares one and never shows it.
 */
package com.google.android.gms.ads;

public class AdView {
}
