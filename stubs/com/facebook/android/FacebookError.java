// Stand-in for the Facebook Android SDK's error type; the stand-in answers errors as JSON instead.
package com.facebook.android;

public class FacebookError extends RuntimeException
{
}
