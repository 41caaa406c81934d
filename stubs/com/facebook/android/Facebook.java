// Stand-in for the Facebook Android SDK's session: there is no Facebook sign-in here, so authorize
// grants a token made on this device, valid for an hour, and reports it at once.
package com.facebook.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.UUID;

public class Facebook
{
	private static final long TOKEN_LIFETIME_MS = 60L * 60 * 1000;

	private String accessToken;
	private long accessExpires;

	public interface DialogListener
	{
		void onComplete(Bundle values);

		void onFacebookError(FacebookError e);

		void onError(DialogError e);

		void onCancel();
	}

	public Facebook(String appId)
	{
	}

	public String getAccessToken()
	{
		return accessToken;
	}

	public void setAccessToken(String accessToken)
	{
		this.accessToken = accessToken;
	}

	public long getAccessExpires()
	{
		return accessExpires;
	}

	public void setAccessExpires(long accessExpires)
	{
		this.accessExpires = accessExpires;
	}

	public void authorize(Activity activity, String[] permissions, DialogListener listener)
	{
		accessToken = UUID.randomUUID().toString();
		accessExpires = System.currentTimeMillis() + TOKEN_LIFETIME_MS;
		Bundle values = new Bundle();
		values.putString("access_token", accessToken);
		values.putString("expires_in", String.valueOf(TOKEN_LIFETIME_MS / 1000));
		listener.onComplete(values);
	}

	/**
	 * Empty here. The SDK completes a single sign-on at this point, which this stub's authorize
	 * never starts.
	 */
	public void authorizeCallback(int requestCode, int resultCode, Intent data)
	{
	}
}
