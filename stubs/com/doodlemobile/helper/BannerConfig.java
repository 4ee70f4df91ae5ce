// Stand-in for the ad helper's BannerConfig: the ad service is not rebuilt here; it keeps what it is given.
package com.doodlemobile.helper;

public class BannerConfig {
	public final AdsType type;
	public final String id;
	public final boolean flag;
	public final BannerSize size;

	public BannerConfig(AdsType type, String id, boolean flag, BannerSize size) {
		this.type = type;
		this.id = id;
		this.flag = flag;
		this.size = size;
	}
}
