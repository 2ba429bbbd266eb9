// Stand-in for the ad service's request (no ad service here): carries nothing.
package com.google.ads;

/**
 * Empty, unlike the SDK's request, which holds targeting options.
 */
public class AdRequest {
}
