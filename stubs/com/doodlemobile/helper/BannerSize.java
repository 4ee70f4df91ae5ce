// Stand-in for the ad helper's BannerSize: the ad service is not rebuilt here, only what Var uses.
package com.doodlemobile.helper;

public enum BannerSize {
	BANNER
}
