/*
 * One static instance carries one AdLogger.
 */
package adsinternal;

import adslog.AdLogger;

// Stands in for Mobile Ads' internal services singleton: errorTracker logs what it is given.
public final class AdsServices {
    public static final AdsServices instance = new AdsServices();

    public final AdLogger errorTracker = new AdLogger();
}
