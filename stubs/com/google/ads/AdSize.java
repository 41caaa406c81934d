// Stand-in for the Google AdMob SDK's ad sizes; only the 320x50 banner is used.
package com.google.ads;

public class AdSize
{
	public static final AdSize BANNER = new AdSize();

	private AdSize()
	{
	}
}
