// Stand-in for the Smaato SDK's error codes.
package com.smaato.SOMA;

public enum ErrorCode
{
	NO_AD_AVAILABLE
}
