// Stand-in for the Airpush push-ad SDK: there is no push-ad server here, so it shows nothing.
package com.jCNsZqQoNA.SwvAzPLWJu114572;

import android.content.Context;

public class Airpush
{
	public Airpush(Context context)
	{
	}

	public void startPushNotification(boolean testMode)
	{
	}
}
