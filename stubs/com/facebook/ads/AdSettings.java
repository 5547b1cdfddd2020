// Stand-in for the Audience Network ad settings (an ad service that can't be had here): test devices are ignored.
package com.facebook.ads;

public final class AdSettings {

    public static void addTestDevice(String deviceHash) {
    }
}
