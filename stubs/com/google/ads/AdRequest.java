// Stand-in for the Google AdMob SDK's ad request and its error codes.
package com.google.ads;

public class AdRequest
{
	public enum ErrorCode
	{
		NO_FILL
	}
}
