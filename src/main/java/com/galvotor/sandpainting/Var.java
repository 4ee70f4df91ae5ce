/*
 * Holds static configuration constants: a public key string, an analytics key, one banner setting,
 * and ordered lists of interstitial and rewarded video entries. The interstitial entries alternate
 * Facebook and AdMob, and the video list covers Facebook, AdMob and Unity Ads. Nothing here
 * changes at runtime except base64EncodedPublicKey, which is not final.
 */
package com.galvotor.sandpainting;

import com.doodlemobile.helper.AdsType;
import com.doodlemobile.helper.BannerConfig;
import com.doodlemobile.helper.BannerSize;
import com.doodlemobile.helper.DAdsConfig;

public class Var {

	public static String base64EncodedPublicKey=
			"XXXXXXXXXXXXXX";
	public static final String FLURRY_ID = "YOUR_FLURRY_API_KEY";
	public static final BannerConfig[] bannerConfigs = {
		new BannerConfig(AdsType.Admob, "YOUR_ADMOB_BANNER_UNIT_ID", true, BannerSize.BANNER)
	};
	/**
	 * Entries are listed in a fixed order, so the position of each network in these arrays is part
	 * of the configuration.
	 */
	public static final DAdsConfig[] interstitialConfigs = {
		new DAdsConfig(AdsType.Facebook,"YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID_1"),
		new DAdsConfig(AdsType.Admob, "YOUR_ADMOB_INTERSTITIAL_UNIT_ID_1"),
		new DAdsConfig(AdsType.Facebook, "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID_2"),
		new DAdsConfig(AdsType.Admob, "YOUR_ADMOB_INTERSTITIAL_UNIT_ID_2"),
		new DAdsConfig(AdsType.Facebook, "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID_3"),
		new DAdsConfig(AdsType.Admob, "YOUR_ADMOB_INTERSTITIAL_UNIT_ID_3")
	};
	public static final DAdsConfig[] videoConfigs = {
		new DAdsConfig(AdsType.Facebook, "YOUR_FACEBOOK_VIDEO_PLACEMENT_ID"),
		new DAdsConfig(AdsType.Admob, "YOUR_ADMOB_VIDEO_UNIT_ID"),
		new DAdsConfig(AdsType.UnityAds, "YOUR_UNITY_GAME_ID", "rewardedVideo")
	};
	

}
