package reward

import ads.load.MediationAd

/** A network reward video ad. */
class RewardAd : MediationAd()
