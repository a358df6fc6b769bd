package com.google.firebase.sessions

/**
 * The app's case of a class the shrinker merged into this package; the number picks the case.
 * 2: holds the application context (a) for the objects built from it (CampaignTracker, the rate
 * popup's DorraRixManager).
 */
class p_2(@JvmField val a: Any?, @JvmField val case: Int)
