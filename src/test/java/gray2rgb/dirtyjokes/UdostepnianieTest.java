/*
 * Checks the share dialog opened by the envelope button. SMS and email hand the joke text to other
 * apps. Facebook posts it to the feed after a sign-in that stores a token, and later shares reuse
 * that token. Back closes the dialog with no result. zadanie keeps the intent that opened the last
 * dialog, so the dialog's result can be handed back to the screen.
 */
package gray2rgb.dirtyjokes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.facebook.android.AsyncFacebookRunner;

import gray2rgb.dirtyjokes.Activity.DialogShare;
import gray2rgb.dirtyjokes.Activity.UlubioneActivity;
import gray2rgb.dirtyjokes.Activity.WyswietlanyZartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class UdostepnianieTest extends PodstawaTestow
{
	/**
	 * The intent that started the last dialog, used to route its result back in wyslijNaFacebooka.
	 */
	private Intent zadanie;

	@Test
	public void smsZEkranuZartow()
	{
		WyswietlanyZartActivity z = otworzZarty();
		DialogShare d = otworzUdostepnianie(z);
		d.findViewById(R.id.przycisk_share_sms).performClick();
		Intent sms = shadowOf(d).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, sms.getAction());
		assertEquals("vnd.android-dir/mms-sms", sms.getType());
		// The body is exactly the text of the joke shown.
		assertEquals(PIERWSZY, sms.getStringExtra("sms_body"));
		assertTrue(d.isFinishing());

		// From here on, a start must resolve to an installed activity, and none handles the SMS
		// intent in this environment.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		// A second dialog from the same screen, so the earlier one does not matter here.
		DialogShare bezAplikacjiSms = otworzUdostepnianie(z);
		bezAplikacjiSms.findViewById(R.id.przycisk_share_sms).performClick();
		assertFalse("no app takes it: the dialog stays for another way", bezAplikacjiSms.isFinishing());
	}

	@Test
	public void emailZUlubionych()
	{
		// Adds the first joke to the favourites, so the favourites screen has one to share.
		otworzZarty().findViewById(R.id.dodaj_do_ulubionych).performClick();
		// The favourites screen is built directly, not reached through the menu.
		DialogShare d = otworzUdostepnianie(Robolectric.setupActivity(UlubioneActivity.class));
		d.findViewById(R.id.przycisk_share_mail).performClick();
		Intent email = shadowOf(d).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, email.getAction());
		assertEquals("text/html", email.getType());
		assertEquals(PIERWSZY, email.getStringExtra(Intent.EXTRA_TEXT));
		assertTrue(d.isFinishing());
	}

	@Test
	public void wpisNaFacebookuPoZalogowaniu()
	{
		WyswietlanyZartActivity z = otworzZarty();
		wyslijNaFacebooka(z);
		// FEED records one bundle per posted share.
		assertEquals(1, AsyncFacebookRunner.FEED.size());
		Bundle wpis = AsyncFacebookRunner.FEED.get(0);
		assertEquals(PIERWSZY, wpis.getString("message"));
		assertEquals("Smile upper sexy", wpis.getString("name"));
		assertEquals("https://play.google.com/store/apps/details?id=gray2rgb.dirtyjokes", wpis.getString("link"));
		assertEquals("http://app-assets.example/abb/icon.png", wpis.getString("picture"));
		assertEquals("Joke was successfully posted on your facebook wall!", ShadowToast.getTextOfLatestToast());
		// The token is read from the joke screen's own preferences, where the sign-in left it.
		String token = z.getPreferences(Context.MODE_PRIVATE).getString("access_token", null);
		assertNotNull("signing in stored the token", token);

		// A second share adds a second entry and leaves the stored token unchanged.
		wyslijNaFacebooka(z);
		assertEquals(2, AsyncFacebookRunner.FEED.size());
		assertEquals("no new sign-in", token, z.getPreferences(Context.MODE_PRIVATE).getString("access_token", null));
	}

	@Test
	public void backZamykaOknoBezUdostepniania()
	{
		WyswietlanyZartActivity z = otworzZarty();
		DialogShare d = otworzUdostepnianie(z);
		d.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(d.isFinishing());
		assertNull(shadowOf(d).getNextStartedActivity());
		// Back gives RESULT_CANCELED, and the joke screen still shows its first joke, 1 of 6.
		assertEquals(Activity.RESULT_CANCELED, shadowOf(d).getResultCode());
		assertEquals("1/6", tekst(z, R.id.licznik_zartow));
	}

	private DialogShare otworzUdostepnianie(Activity ekran)
	{
		// Both screens open the dialog from a button with id koperta, so this helper works for
		// either one.
		ekran.findViewById(R.id.koperta).performClick();
		zadanie = shadowOf(ekran).getNextStartedActivity();
		// The dialog is built from the exact intent, so it gets the same extras the screen sent.
		return Robolectric.buildActivity(DialogShare.class, zadanie).setup().get();
	}

	/** Shares the joke on Facebook and hands the dialog's result back to the screen. */
	private void wyslijNaFacebooka(WyswietlanyZartActivity z)
	{
		DialogShare d = otworzUdostepnianie(z);
		d.findViewById(R.id.przycisk_share_facebook).performClick();
		// The dialog has already finished here. The post is counted only after its result reaches
		// the screen.
		assertTrue(d.isFinishing());
		// Robolectric does not deliver results between activities built separately, so the result
		// is handed over by hand.
		shadowOf(z).receiveResult(zadanie, shadowOf(d).getResultCode(), shadowOf(d).getResultIntent());
		// The wait lets the posted work and the confirmation toast run.
		czekaj(100);
	}
}
