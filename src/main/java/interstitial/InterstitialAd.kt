package interstitial

import ads.load.MediationAd

/** A network interstitial (full-screen) ad. */
class InterstitialAd : MediationAd()
