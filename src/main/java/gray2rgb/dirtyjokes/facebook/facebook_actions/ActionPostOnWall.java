/*
 * Posts a message to the signed-in user's feed as a POST to the graph path "me/feed", attaching a
 * picture, link, name and description taken from a FacebookAppInfo. Callers go through the
 * inherited five-argument ExecuteAction, which stores the completion handler and args before this
 * override runs. A successful reply is handed to that handler as the obj of a Message. An error
 * type in the reply goes to FacebookManager.OnError unless ignoreError is set. An IOException
 * shows a toast, while malformed URL, missing file and Facebook errors are dropped.
 */
package gray2rgb.dirtyjokes.facebook.facebook_actions;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;

import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.FacebookError;

import gray2rgb.dirtyjokes.facebook.FacebookAppInfo;
import gray2rgb.dirtyjokes.facebook.FacebookManager;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;

import org.json.JSONArray;
import org.json.JSONException;

public class ActionPostOnWall extends FacebookAction
{

	public ActionPostOnWall(Activity activity) 
	{
		super(activity);
	}

	/*
	 * (non-Javadoc)
	 * @see gray2rgb.dirtyjokes.facebook.facebook_actions.FacebookAction#Initialize()
	 * Inicjalizacja nazwy zadania oraz zadanych atrybutow
	 */
	@Override
	public void Initialize() 
	{
		// Initialize runs inside the base constructor, so it sets only base-class fields;
		// dataToGet is not used by this POST but must be non-null or the base constructor logs an
		// error.
		requestName = "me/feed";
		dataToGet = "no data";
	}

	@Override
	public void ExecuteAction(final Activity activity, final AsyncFacebookRunner mAsyncRunner, JSONArray args, final boolean ignoreError) 
	{
		if (args == null) 
		{
			// A null args falls back to the array stored by the public five-argument
			// ExecuteAction.
			args = this.args;
		}
		String messageToUserWall = null;
		FacebookAppInfo facebookAppInfo = null;
		try 
		{
			// Expected layout: index 0 is the message text, and index 1 is a JSON object from
			// which FacebookAppInfo reads the attachment fields.
			messageToUserWall = args.getString(0);
			facebookAppInfo = new FacebookAppInfo(args.getJSONObject(1));
		} 
		catch (JSONException e) 
		{
			e.printStackTrace();
		}  

		Bundle params = new Bundle();
		params.putString("message", messageToUserWall);
		params.putString("picture", facebookAppInfo.getPictureURL());
		params.putString("link", facebookAppInfo.getDownloadLink());
		params.putString("name", facebookAppInfo.getAppName());
		params.putString("description", facebookAppInfo.getAppDescription());

		// The fresh Object is passed back as the state argument of every listener callback;
		// nothing here reads it.
		mAsyncRunner.request(this.requestName, params, "POST", new AsyncFacebookRunner.RequestListener() 
		{
			@Override
			public void onMalformedURLException(MalformedURLException e, Object state) 
			{
				ActionPostOnWall.this.onMalformedURLException(activity, e, state);
			}

			@Override
			public void onIOException(IOException e, Object state) 
			{
				ActionPostOnWall.this.onIOException(activity, e, state);  
			}

			@Override
			public void onFileNotFoundException(FileNotFoundException e,Object state) 
			{
				ActionPostOnWall.this.onFileNotFoundException(activity, e, state);
			}

			@Override
			public void onFacebookError(FacebookError e, Object state) 
			{  
				ActionPostOnWall.this.onFacebookError(activity, e, state);
			}

			@Override
			public void onComplete(String response, Object state) 
			{
				String errorType = ActionPostOnWall.this.getErrorType(response);
				if (errorType == null || ignoreError) 
				{
					ActionPostOnWall.this.onComplete(activity, response, state);
					// The handler is cleared after one delivery, so a later call needs a new
					// handler through the public ExecuteAction.
					ActionPostOnWall.this.onActionComplete = null;
				}
				else
				{
					String actionName = ActionPostOnWall.this.getClass().getName();
					FacebookManager.getUniqueInstance(activity).OnError(activity, actionName, errorType);
				}
			}
		}, new Object());
	}

	@Override
	public void onComplete(final Activity activity, final String response, final Object state) 
	{
		Message m = new Message();
		m.obj = response;
		// onActionComplete must already be set, as the five-argument ExecuteAction does, because
		// it is used here without a check.
		onActionComplete.sendMessage(m);
	}

	@Override
	public void onMalformedURLException(Activity activity, MalformedURLException e, Object state) 
	{  }

	@Override
	public void onIOException(Activity activity, IOException e, Object state) 
	{
		ShowErrorMessage(activity, "There was a problem connecting to facebook. Check your internet connection and try again.");
	}

	@Override
	public void onFileNotFoundException(Activity activity, FileNotFoundException e, Object state) 
	{  }

	@Override
	public void onFacebookError(Activity activity, FacebookError e, Object state) 
	{  }

}
