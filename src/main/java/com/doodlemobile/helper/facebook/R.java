package com.doodlemobile.helper.facebook;

public final class R {
	private R(){}
	public static final class attr {
	    public static final int adSize = 0x7f010000;
	    public static final int adSizes = 0x7f010001;
	    public static final int adUnitId = 0x7f010002;
	    private attr(){}
	}
	public static final class id {
		public static final int none = 0x7f060042;
	    public static final int normal = 0x7f060043;
	    public static final int center = 0x7f06002c;
	    public static final int text = 0x7f060058;
	    public static final int text2 = 0x7f060059;
	    private id(){}
	}
	public static final class integer {
	    public static final int google_play_services_version=0x7f070000;
	    private integer(){}
	}

	public static final class string {
	    public static final  int app_name=0x7f0a0002;
	    public static final  int common_google_play_services_unknown_issue = 0x7f0a0003;

	    private string(){}
	}
	public static final class style{
		public static final int Theme_IAPTheme = 0x7f0b0005;
	 private style(){}
	}
	public static final class styleable
	{
	    /** Attributes that can be used with a AdsAttrs.
	     @see #AdsAttrs_adSize
	     @see #AdsAttrs_adSizes
	     @see #AdsAttrs_adUnitId
	     */
	    public static final int[] AdsAttrs = {
	            0x7f010000, 0x7f010001, 0x7f010002
	    };
	    /**
	      <p>This symbol is the offset where the {@link attr#adSize}
	      attribute's value can be found in the {@link #AdsAttrs} array.
	*/
	    public static final int AdsAttrs_adSize = 0;
	    /**
	      <p>This symbol is the offset where the {@link attr#adSizes}
	      attribute's value can be found in the {@link #AdsAttrs} array.
	*/
	    public static final int AdsAttrs_adSizes = 1;

	    /**
	      <p>This symbol is the offset where the {@link attr#adUnitId}
	      attribute's value can be found in the {@link #AdsAttrs} array.
	*/
	    public static final int AdsAttrs_adUnitId = 2;

	    private styleable(){}
	}
	public static final class xml{
		public static final int network_security_config = 0x7f0d0000;
		private xml(){}
	}
}
