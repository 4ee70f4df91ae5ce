// Stand-in for the ad helper's AdsType: the ad service is not rebuilt here, only what Var uses.
package com.doodlemobile.helper;

public enum AdsType {
	Admob, Facebook, UnityAds
}
