// Stand-in for Google Mobile Ads LoadAdError: the error of an ad load that failed.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
