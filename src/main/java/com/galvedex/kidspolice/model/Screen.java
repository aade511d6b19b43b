/*
 * Names the app's screens; CallerActivity passes CALLER when asking AdManager for an interstitial.
 */
package com.galvedex.kidspolice.model;

public enum Screen {
    COMPLAIN, COUNTER, CALLING, CALLER
}
