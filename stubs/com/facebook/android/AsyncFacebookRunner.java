// Stand-in for the Facebook Android SDK's asynchronous Graph API runner. There is no Graph API
// here: a small in-memory server answers each request on the main thread. Without a valid token it
// answers an OAuthException, as the real server does; with one, a POST to me/feed is kept in FEED
// and answered with the post's id, and any other request is answered as unsupported.
package com.facebook.android;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AsyncFacebookRunner
{
	public static final List<Bundle> FEED = new ArrayList<Bundle>();

	private final Facebook facebook;

	public interface RequestListener
	{
		void onComplete(String response, Object state);

		void onIOException(IOException e, Object state);

		void onFileNotFoundException(FileNotFoundException e, Object state);

		void onMalformedURLException(MalformedURLException e, Object state);

		void onFacebookError(FacebookError e, Object state);
	}

	public AsyncFacebookRunner(Facebook facebook)
	{
		this.facebook = facebook;
	}

	public void request(String graphPath, Bundle parameters, RequestListener listener)
	{
		request(graphPath, parameters, "GET", listener, null);
	}

	public void request(final String graphPath, final Bundle parameters, final String httpMethod,
			final RequestListener listener, final Object state)
	{
		// Unlike the SDK, which runs the request on a worker thread and calls the listener there,
		// this posts to the main looper, so onComplete waits for that looper and no other callback
		// is ever made.
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			public void run()
			{
				listener.onComplete(answer(graphPath, parameters, httpMethod), state);
			}
		});
	}

	public void logout(Context context, final RequestListener listener)
	{
		facebook.setAccessToken(null);
		facebook.setAccessExpires(0);
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			public void run()
			{
				listener.onComplete("true", null);
			}
		});
	}

	private String answer(String graphPath, Bundle parameters, String httpMethod)
	{
		boolean validToken = facebook.getAccessToken() != null
				&& (facebook.getAccessExpires() == 0 || System.currentTimeMillis() < facebook.getAccessExpires());
		if (!validToken)
			return error("OAuthException", "An active access token must be used for this request.");
		if (!"POST".equals(httpMethod) || !"me/feed".equals(graphPath))
			return error("GraphMethodException", "Unsupported " + httpMethod + " request to " + graphPath + ".");
		FEED.add(new Bundle(parameters));
		return "{\"id\":\"" + FEED.size() + "\"}";
	}

	private static String error(String type, String message)
	{
		try
		{
			JSONObject error = new JSONObject().put("type", type).put("message", message);
			return new JSONObject().put("error", error).toString();
		}
		catch (JSONException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
