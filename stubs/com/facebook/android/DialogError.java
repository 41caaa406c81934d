// Stand-in for the Facebook Android SDK's sign-in dialog error; the stand-in sign-in never fails.
package com.facebook.android;

public class DialogError extends Throwable
{
}
