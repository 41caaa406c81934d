/*
 * Wraps a Facebook SDK session. The singleton's constructor builds the static client and async
 * runner, restores a saved token and expiry from the activity's preferences, and registers the
 * action list, which holds one ActionPostOnWall. The static Authorize, Logout and ClearPermissions
 * use those fields, so getUniqueInstance must run first. When an action reports an OAuth error,
 * OnError posts a message to a handler that authorizes again and then re-runs that action by name.
 * The token is saved before that action runs.
 */
package gray2rgb.dirtyjokes.facebook;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;

import gray2rgb.dirtyjokes.facebook.facebook_actions.ActionPostOnWall;
import gray2rgb.dirtyjokes.facebook.facebook_actions.FacebookAction;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;

import org.json.JSONArray;

public class FacebookManager {
	
	private static Facebook facebook;
	private static AsyncFacebookRunner mAsyncRunner;
	private static ArrayList<FacebookAction> actions;
	private static SharedPreferences mPrefs;
	private static FacebookManager uniqueInstance;
	private final String AppID = "YOUR_FACEBOOK_APP_ID";
	private final String[] initialPermissions = { "publish_stream" };

	private FacebookManager(Activity activity)
	{
		facebook = new Facebook(AppID);
		mAsyncRunner = new AsyncFacebookRunner(facebook);
		// getPreferences is scoped to the calling activity's class, and it is read only once, from
		// the activity that created the singleton.
		mPrefs = activity.getPreferences(Activity.MODE_PRIVATE);
		
		Initialize(activity);
	}
	
	public static FacebookManager getUniqueInstance(Activity activity) {
		if (uniqueInstance == null)
			uniqueInstance = new FacebookManager(activity);

		return uniqueInstance;
	}
	
	public String getAccessToken() {
		return facebook.getAccessToken();
	}
	

	private void Initialize(Activity activity) {
		
		// Missing preferences give a null name and expiry 0; each value is applied only when
		// present.
		AccessToken token = GetAccessToken();
		if (token.getName() != null) {
			facebook.setAccessToken(token.getName());
		}
		if (token.getTimeToExpire() != 0) {
			facebook.setAccessExpires(token.getTimeToExpire());
		}

		InitializaActions(activity);
	}

	private void InitializaActions(Activity activity) {
		FacebookManager.actions = new ArrayList<FacebookAction>();
		actions.add(new ActionPostOnWall(activity));
	}
	
	
	private AccessToken GetAccessToken() {
		String token = mPrefs.getString("access_token", null);
		long timeToExpire = mPrefs.getLong("access_expires", 0);
		return new AccessToken(token, timeToExpire);
	}

	/**
	 * Copies whatever the client holds now, so after a logout it stores the cleared token; commit
	 * writes synchronously.
	 */
	private static void SaveAccessToken() {
		SharedPreferences.Editor editor = mPrefs.edit();
		editor.putString("access_token", facebook.getAccessToken());
		editor.putLong("access_expires", facebook.getAccessExpires());
		editor.commit();
	}

	/**
	 * On success the named action runs with ignoreError true; the error and cancel callbacks are
	 * empty, so a failed or cancelled login runs nothing.
	 */
	public static void Authorize(final Activity activity,String[] permissions, final String methodToCallAfterAuthorization) {
		facebook.authorize(activity, permissions, new Facebook.DialogListener() {

			public void onComplete(Bundle values) {
				SaveAccessToken();//token zapisywany przed wywolaniem akcji
				if(methodToCallAfterAuthorization!=null)
				{
					ExecuteActionOrMethod(activity,methodToCallAfterAuthorization, null,true);
				}
			}

			public void onFacebookError(FacebookError error) {
			}

			public void onError(DialogError e) {
			}

			public void onCancel() {
			}
		});
	}
	
	/**
	 * Must be forwarded from the activity's onActivityResult so the SDK can finish the login that
	 * authorize started and call the listener above.
	 */
	public void AfterAuthorizationCallback(int requestCode, int resultCode, Intent data) {
		facebook.authorizeCallback(requestCode, resultCode, data);
	}	

	public static void ClearPermissions(String[] permissionsToRevoke) {
		String method = "DELETE";
		Bundle params = new Bundle();
		if(permissionsToRevoke!=null) {
			// Names are joined with commas, e.g. {"a","b"} becomes "a,b"; with null, no permission
			// parameter is sent.
			params.putString("permission", TextUtils.join(",", permissionsToRevoke));
		}

		mAsyncRunner.request("/me/permissions",params, method,new AsyncFacebookRunner.RequestListener() {
			public void onMalformedURLException(MalformedURLException e, Object state) {
			}
			public void onIOException(IOException e, Object state) {
			}
			public void onFileNotFoundException(FileNotFoundException e,Object state) {
			}
			public void onFacebookError(FacebookError e, Object state) {
			}
			public void onComplete(String response, Object state) {
			}
		}
		, null );
	}

	public static void Logout(Activity activity) {
		mAsyncRunner.logout(activity, new AsyncFacebookRunner.RequestListener() {
			public void onComplete(String response, Object state) {
				SaveAccessToken();//logout wyczyscil token, wiec nie wroci po ponownym uruchomieniu
			}
			public void onIOException(IOException e, Object state) {
			}
			public void onFileNotFoundException(FileNotFoundException e,Object state) {
			}
			public void onMalformedURLException(MalformedURLException e, Object state) {
			}
			public void onFacebookError(FacebookError e, Object state) {
			}
		});
	}
	
	/**
	 * Uruchamia pierwsza akcje, ktorej nazwa klasy zawiera podana nazwe.
	 * @param activity
	 * @param name fragment nazwy klasy akcji
	 * @param array argumenty przekazywane do akcji
	 * @param onActionComplete opcjonalny handler wywolywany po wykonaniu akcji
	 */
	public void ExecuteAction(Activity activity, String name, JSONArray array, Handler onActionComplete)
	{
		// contains is tested against the fully qualified class name, so a short name like
		// ActionPostOnWall matches; the first match runs and an unknown name does nothing.
		for(FacebookAction a : actions)
		{
			if(a.getClass().getName().contains(name))
			{
				if(onActionComplete!=null)
				{
					a.ExecuteAction(activity, mAsyncRunner, array, onActionComplete,false);
				}
				else
				{
					a.ExecuteAction(activity, mAsyncRunner, array, false);
				}
				break;
			}
		}
	}
	
	
	private static void ExecuteActionOrMethod(Activity activity, String name, JSONArray array, boolean ignoreError)
	{
		for(FacebookAction a : actions)
		{
			if(a.getClass().getName().contains(name))
			{
				a.ExecuteAction(activity, mAsyncRunner, array, ignoreError);
				break;
			}
		}
	}
	
	/**
	 * Runs on the looper of the thread that initialised this class; msg.obj carries the Activity,
	 * and the bundle says whether to authorize again.
	 */
	static Handler onErrorHandler = new Handler()
	{
        @Override
        public void handleMessage(Message msg) 
        {
        	Activity a = (Activity)msg.obj;
			Bundle data = msg.getData();
			boolean authorize = data.getBoolean("authorize");
			String methodToCall = data.getString("methodToCall");
			if(authorize)//jesli wymaga nowej autoryzacji
			{
				// initialPermissions is read through uniqueInstance, which exists because OnError
				// is an instance method.
				Authorize(a,uniqueInstance.initialPermissions, methodToCall);
			}
			else
			{
				// OnError always sets authorize to true, so it never reaches this branch.
				ExecuteActionOrMethod(a, methodToCall, null, true);
			}
        }
	};
	
	
	
	
	/**
	 * Only an OAuthException, in any case, from one of the three listed action names leads to
	 * authorization again; anything else sends no message.
	 */
	public void OnError(Activity activity, String methodName, String errorType)
	{
		
		Message m = new Message();
		m.obj = activity;
		
		if(errorType.equalsIgnoreCase("OAuthException"))
		{

			if(     methodName.contains("ActionGetInfoAboutMe") ||
					methodName.contains("ActionGetFriends") ||
					methodName.contains("ActionPostOnWall") 
					)
			{
				Bundle data = new Bundle();
				data.putBoolean("authorize", true);
				data.putString("methodToCall", methodName);
				m.setData(data);
				onErrorHandler.sendMessage(m);

			}
			
		}

		
	}
	
	/**
	 * Posts to me/feed with the current token and the app's fields directly, without going through
	 * the action list or OnError.
	 */
	public void PostOnWall2(String message, FacebookAppInfo appInfo)
	{
		Bundle params = new Bundle();
		params.putString("access_token", facebook.getAccessToken());
		params.putString("message", message);
		params.putString("picture", appInfo.getPictureURL());
		params.putString("link", appInfo.getDownloadLink());
		params.putString("name", appInfo.getAppName());
		params.putString("description", appInfo.getAppDescription());
		

	    mAsyncRunner.request("me/feed", params, "POST", new AsyncFacebookRunner.RequestListener() {
            public void onMalformedURLException(MalformedURLException e, Object state) {
            }

            public void onIOException(IOException e, Object state) {
            }

            public void onFileNotFoundException(FileNotFoundException e, Object state) {
            }

            public void onFacebookError(FacebookError e, Object state) {
            }

			public void onComplete(String response, Object state) {
				
			}
        }, new Object());
	}
}
