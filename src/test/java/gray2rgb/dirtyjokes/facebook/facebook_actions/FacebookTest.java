/*
 * Tests the Facebook helpers against the SDK stubs: how ActionPostOnWall reads an error type from
 * a Graph answer, which errors FacebookManager acts on, whether logout survives a new manager, how
 * permissions are revoked, and how FacebookAppInfo passes through JSON. FacebookManager keeps its
 * instance and runner in static fields, so the tests reset uniqueInstance or swap mAsyncRunner
 * through reflection.
 */
package gray2rgb.dirtyjokes.facebook.facebook_actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.Facebook;

import gray2rgb.dirtyjokes.PodstawaTestow;
import gray2rgb.dirtyjokes.facebook.FacebookAppInfo;
import gray2rgb.dirtyjokes.facebook.FacebookManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

public class FacebookTest extends PodstawaTestow
{
	@Test
	public void rodzajBleduZOdpowiedzi()
	{
		// getErrorType returns error.type from the answer. It returns null when there is no error
		// object, when the error has no type, and when the answer is not a JSON object at all,
		// such as the "true" the stub's logout sends.
		ActionPostOnWall akcja = new ActionPostOnWall(null);
		assertEquals("OAuthException", akcja.getErrorType("{\"error\":{\"type\":\"OAuthException\",\"message\":\"m\"}}"));
		assertNull(akcja.getErrorType("{\"id\":\"1\"}"));
		assertNull(akcja.getErrorType("{\"error\":{\"message\":\"m\"}}"));
		assertNull(akcja.getErrorType("true"));
	}

	@Test
	public void tylkoBladOAuthAkcjiZListyWymagaLogowania()
	{
		Activity a = Robolectric.setupActivity(Activity.class);
		FacebookManager manager = FacebookManager.getUniqueInstance(a);
		// One error is not an OAuthException, and the other is an OAuthException from the action
		// name ActionSomethingElse. The check is that no access_token is stored in the activity's
		// private preferences afterwards.
		manager.OnError(a, ActionPostOnWall.class.getName(), "GraphMethodException");
		manager.OnError(a, "ActionSomethingElse", "OAuthException");
		czekaj(100);
		assertNull(a.getPreferences(Context.MODE_PRIVATE).getString("access_token", null));
	}

	@Test
	public void wylogowanieTrwaPoPonownymUruchomieniu()
	{
		Activity a = Robolectric.setupActivity(Activity.class);
		FacebookManager.getUniqueInstance(a);
		FacebookManager.Authorize(a, new String[] {"publish_stream"}, null);
		FacebookManager.Logout(a);
		czekaj(100);
		// Clearing the singleton makes getUniqueInstance build a new manager from the activity, so
		// a null token shows the logout was stored, not only cleared in memory.
		ReflectionHelpers.setStaticField(FacebookManager.class, "uniqueInstance", null);
		assertNull(FacebookManager.getUniqueInstance(a).getAccessToken());
	}

	@Test
	public void odebranieUprawnienObejmujeKazde()
	{
		FacebookManager.getUniqueInstance(Robolectric.setupActivity(Activity.class));
		final List<Bundle> zadania = new ArrayList<Bundle>();
		// The replacement runner records each request's parameters and never answers, so the test
		// can inspect what ClearPermissions sends.
		ReflectionHelpers.setStaticField(FacebookManager.class, "mAsyncRunner", new AsyncFacebookRunner(new Facebook("id"))
		{
			@Override
			public void request(String sciezka, Bundle parametry, String metoda, RequestListener l, Object stan)
			{
				zadania.add(parametry);
			}
		});
		FacebookManager.ClearPermissions(new String[] {"publish_stream", "read_stream"});
		String uprawnienia = zadania.get(0).getString("permission");
		// The first request alone must name both permissions, so revoking several is sent as a
		// single request.
		assertTrue(uprawnienia, uprawnienia.contains("publish_stream") && uprawnienia.contains("read_stream"));
	}

	@Test
	public void informacjeOAplikacjiPrzechodzaPrzezJSON() throws JSONException
	{
		// A full FacebookAppInfo must come back through ToJSONObject and the JSON constructor with
		// all four fields unchanged.
		FacebookAppInfo kopia = new FacebookAppInfo(new FacebookAppInfo("n", "d", "l", "p").ToJSONObject());
		assertEquals("n", kopia.getAppName());
		assertEquals("d", kopia.getAppDescription());
		assertEquals("l", kopia.getDownloadLink());
		assertEquals("p", kopia.getPictureURL());

		// With appDescription missing, reading stops there: downloadLink is present but still
		// comes back null.
		FacebookAppInfo niepelna = new FacebookAppInfo(new JSONObject().put("appName", "n").put("downloadLink", "l"));
		assertEquals("n", niepelna.getAppName());
		assertNull(niepelna.getAppDescription());
		assertNull("fields after a missing one stay unread", niepelna.getDownloadLink());
	}
}
