/* Stand-in for the Google Mobile Ads SDK (AdMob, not served): only the members this app calls; loads report "no fill". */
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
