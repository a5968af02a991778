// Stand-in for Google Mobile Ads AdError: the error of an ad; nothing reads its details here.
package com.google.android.gms.ads;

public class AdError {
}
