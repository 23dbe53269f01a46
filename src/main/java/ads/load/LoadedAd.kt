package ads.load

/** An ad that has loaded and can be shown: a network ad of the mediation SDK or an in-house one. */
interface LoadedAd
