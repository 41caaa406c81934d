/*
 * Base for graph API requests made through AsyncFacebookRunner. A subclass sets requestName and
 * dataToGet in Initialize, which the constructor calls, and handles each failure kind and the
 * successful reply through the abstract callbacks. The public final ExecuteAction stores the
 * caller's completion Handler and args, then runs the overridable four-argument ExecuteAction.
 * That method's listener forwards each runner callback to these methods with the calling Activity.
 * Replies carrying an error type go to FacebookManager.OnError instead of onComplete unless
 * ignoreError is true. Error text reaches the user as a toast posted through one static Handler
 * shared by all actions.
 */
package gray2rgb.dirtyjokes.facebook.facebook_actions;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.FacebookError;

import gray2rgb.dirtyjokes.ZarzadcaKomunikatow;
import gray2rgb.dirtyjokes.facebook.FacebookManager;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class FacebookAction 
{
	/**
	 * The no-argument Handler binds to the Looper of the thread that loads this class; each
	 * message carries the Activity in obj and the text under "errorMessage".
	 */
	static Handler onErrorMessageHandler = new Handler()
	{
		public void handleMessage(Message msg)
		{
			Activity activity = (Activity) msg.obj;
			Bundle b = msg.getData();
			String errorMessage = b.getString("errorMessage");
			ZarzadcaKomunikatow.getInstancja().WyswietlToast(activity, errorMessage, Toast.LENGTH_LONG);
		}
	};

	protected String requestName;
	protected String dataToGet;
	protected Handler onActionComplete;
	protected JSONArray args;

	public FacebookAction(Activity activity) 
	{
		// This runs before subclass field initializers, so anything it assigns to subclass fields
		// would be overwritten afterwards; missing values are only logged, not thrown.
		this.Initialize();

		if (requestName == null || dataToGet == null) 
		{
			String actionName = String.valueOf(this.getClass());
			Log.e("facebook", "Nie zainicjowano pol 'requestName' oraz 'dataToGet' " + "(akcja: " + actionName + " )");
		}
	}

	public abstract void Initialize();

	public void ExecuteAction(final Activity activity, final AsyncFacebookRunner mAsyncRunner, JSONArray args, final boolean ignoreError) 
	{
		Bundle params = new Bundle();
		// The base request asks requestName for the fields in dataToGet and ignores the args
		// parameter.
		params.putString("fields", dataToGet);

		mAsyncRunner.request(requestName, params, new AsyncFacebookRunner.RequestListener() 
		{
			@Override
			public void onMalformedURLException(MalformedURLException e, Object state) 
			{
				FacebookAction.this.onMalformedURLException(activity, e, state);
			}

			@Override
			public void onIOException(IOException e, Object state) 
			{
				FacebookAction.this.onIOException(activity, e, state);  
			}

			@Override
			public void onFileNotFoundException(FileNotFoundException e,Object state) 
			{
				FacebookAction.this.onFileNotFoundException(activity, e, state);
			}

			@Override
			public void onFacebookError(FacebookError e, Object state) 
			{  
				FacebookAction.this.onFacebookError(activity, e, state);
			}

			@Override
			public void onComplete(String response, Object state) 
			{
				String errorType = FacebookAction.this.getErrorType(response);
				if (errorType == null || ignoreError) 
				{
					FacebookAction.this.onComplete(activity, response, state);
					// The completion handler is used once; clearing it drops the reference until
					// the public ExecuteAction sets a new one.
					FacebookAction.this.onActionComplete = null;
				}
				else
				{
					String actionName = FacebookAction.this.getClass().getName();
					FacebookManager.getUniqueInstance(activity).OnError(activity, actionName, errorType);
				}
			}
		});
	}

	/*
	 * Metoda publiczna wykorzystywana gdy akcja ma zostac wykonana z zewnatrz.
	 */
	public final void ExecuteAction(final Activity activity, final AsyncFacebookRunner mAsyncRunner, final JSONArray args, final Handler onActionComplete, final boolean ignoreError) 
	{
		this.onActionComplete = onActionComplete;
		this.args = args;

		// This dispatches to a subclass override, such as the feed POST, which can read the args
		// field stored just above.
		this.ExecuteAction(activity, mAsyncRunner, args, ignoreError);
	}

	public abstract void onComplete(final Activity activity, final String response, final Object state);

	public abstract void onMalformedURLException(Activity activity, MalformedURLException e, Object state);

	public abstract void onIOException(Activity activity, IOException e, Object state);

	public abstract void onFileNotFoundException(Activity activity, FileNotFoundException e, Object state);

	public abstract void onFacebookError(Activity activity, FacebookError e, Object state);

	protected String getErrorType(String response) 
	{
		String errorType = null;
		try 
		{
			// Example: {"error":{"type":"T"}} gives "T". A reply without "error" or without "type"
			// gives null, and so does text that is not a JSON object, after its stack trace is
			// printed.
			JSONObject jsonObject = new JSONObject(response);
			if (jsonObject.has("error")) 
			{
				JSONObject errorObject = jsonObject.getJSONObject("error");
				if (errorObject.has("type")) 
				{
					errorType = errorObject.getString("type");
				}
			}
		} 
		catch (JSONException e) 
		{ e.printStackTrace(); }

		return errorType;
	}

	protected void ShowErrorMessage(Activity activity, String errorMessage)
	{
		Message m = new Message();
		m.obj = activity;
		Bundle b = new Bundle();
		b.putString("errorMessage", errorMessage);
		m.setData(b);

		// Posting instead of calling Toast directly hands the toast to the handler's thread,
		// whichever thread the listener callback runs on.
		onErrorMessageHandler.sendMessage(m);
	}
}
