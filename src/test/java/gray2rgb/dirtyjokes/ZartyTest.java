/*
 * Drives the joke screen opened by otworzZarty through clicks, drags, key events and lifecycle
 * steps, and checks the "n/6" counter and which views are shown or enabled after each step. There
 * are six entries, and the sixth is an end page with app ads instead of joke text. Drags go
 * straight to the touch listener the screen set on a view. Private state, such as the sound pool,
 * the banner's refresh flag and the screen's ekran object, is reached through Robolectric's
 * reflection helpers, and the ad checks rely on the ad-network stubs, which never deliver an ad.
 */
package gray2rgb.dirtyjokes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.SoundPool;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.mobclix.android.sdk.MobclixMMABannerXLAdView;

import gray2rgb.dirtyjokes.Activity.WyswietlanyZartActivity;
import gray2rgb.dirtyjokes.Dzwieki.ZarzadcaDzwiekow;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

public class ZartyTest extends PodstawaTestow
{
	@Test
	public void przegladanieZartowZMenu()
	{
		WyswietlanyZartActivity z = otworzZarty();
		assertEquals(PIERWSZY, tekst(z, R.id.motivation_centered_text));
		assertTrue(z.findViewById(R.id.motivation_centered_text).isShown());
		assertEquals("1/6", tekst(z, R.id.licznik_zartow));
		assertFalse(aktywny(z, R.id.strzalka_lewo));
		assertEquals(View.INVISIBLE, z.findViewById(R.id.strzalka_lewo).getVisibility());
		assertTrue(aktywny(z, R.id.strzalka_prawo));
		// The left arrow is disabled and invisible on the first entry, so a click on it must not
		// move the counter below 1/6.
		z.findViewById(R.id.strzalka_lewo).performClick();
		assertEquals("1/6", tekst(z, R.id.licznik_zartow));

		z.findViewById(R.id.strzalka_prawo).performClick();
		assertEquals("2/6", tekst(z, R.id.licznik_zartow));
		assertEquals(View.VISIBLE, z.findViewById(R.id.strzalka_lewo).getVisibility());
		assertTrue(tekst(z, R.id.motivation_centered_text).startsWith("I told my computer"));
		// A 200 px drag to the left on the layout (x 300 to 100) goes forward to 3/6, and the
		// opposite drag on the scroll view goes back, so both views carry a swipe listener.
		przesun(z, R.id.motivation_relative_layout, 300, 100);
		assertEquals("3/6", tekst(z, R.id.licznik_zartow));
		przesun(z, R.id.Motivation_text_centered_scrollView, 100, 300);
		assertEquals("2/6", tekst(z, R.id.licznik_zartow));
		z.findViewById(R.id.strzalka_lewo).performClick();
		assertEquals(PIERWSZY, tekst(z, R.id.motivation_centered_text));

		// Back finishes the screen. The menu's przegladaj button stays disabled until the menu
		// goes through pause and resume.
		z.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(z.isFinishing());
		assertFalse(aktywny(menu.get(), R.id.przegladaj));
		menu.pause().resume();
		assertTrue(aktywny(menu.get(), R.id.przegladaj));
	}

	@Test
	public void ostatniZnacznikPokazujeReklamyAplikacji()
	{
		WyswietlanyZartActivity z = otworzZarty();
		// Five clicks from 1/6 reach the end page at 6/6, where the right arrow, envelope and
		// favourite buttons are disabled and the text is empty.
		for (int i = 0; i < 5; i++)
			z.findViewById(R.id.strzalka_prawo).performClick();
		assertEquals("6/6", tekst(z, R.id.licznik_zartow));
		assertFalse(aktywny(z, R.id.strzalka_prawo));
		assertEquals("", tekst(z, R.id.motivation_centered_text));
		assertFalse(aktywny(z, R.id.koperta));
		assertFalse(aktywny(z, R.id.dodaj_do_ulubionych));
		View reklamy = z.findViewById(R.id.reklama_na_koniec_zartow);
		assertEquals(View.VISIBLE, reklamy.getVisibility());
		z.findViewById(R.id.reklama_po_skonczonych_zartach_smile_upper).performClick();
		// getNextStartedActivity takes the intent off Robolectric's queue, so each check sees only
		// what the click just before it started.
		assertEquals("market://details?id=gray2rgb.smile_upper", shadowOf(z).getNextStartedActivity().getDataString());
		z.findViewById(R.id.reklama_po_skonczonych_zartach_dirty).performClick();
		assertEquals("market://details?id=gray2rgb.dirtyjokes", shadowOf(z).getNextStartedActivity().getDataString());

		z.findViewById(R.id.strzalka_lewo).performClick();
		assertEquals("5/6", tekst(z, R.id.licznik_zartow));
		assertEquals(View.INVISIBLE, reklamy.getVisibility());
		assertTrue(aktywny(z, R.id.koperta));
		// On 5/6 the ad panel is hidden, and the same click starts nothing, so the ad links act
		// only while the panel shows.
		z.findViewById(R.id.reklama_po_skonczonych_zartach_smile_upper).performClick();
		assertNull(shadowOf(z).getNextStartedActivity());
	}

	@Test
	public void zartZSamymObrazkiemChowaTekstPoprzedniego()
	{
		WyswietlanyZartActivity z = otworzZarty();
		// Calls UtworzObrazek_i_TekstZartu on the screen's private ekran object with
		// "koniec_zartow" and "brak". Afterwards the image must show and the previous text must be
		// hidden.
		ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(z, "ekran"), "UtworzObrazek_i_TekstZartu",
				ClassParameter.from(String.class, "koniec_zartow"), ClassParameter.from(String.class, "brak"));
		assertTrue(z.findViewById(R.id.motivation_image).isShown());
		View tekst = z.findViewById(R.id.motivation_centered_text);
		assertFalse(tekst.isShown());
		// Being hidden is not enough, so the test also requires that no animation is left on the
		// text view.
		assertNull("a kept fade-in would still draw it", tekst.getAnimation());
	}

	@Test
	public void ekranOtwieraSieNaOstatnioPokazanymZarcie()
	{
		WyswietlanyZartActivity z = otworzZarty();
		z.findViewById(R.id.strzalka_prawo).performClick();
		z.findViewById(R.id.strzalka_prawo).performClick();
		// A new instance opens at 3/6, where the first one stopped, so the position outlives the
		// activity that set it.
		WyswietlanyZartActivity ponownie = Robolectric.setupActivity(WyswietlanyZartActivity.class);
		assertEquals("3/6", tekst(ponownie, R.id.licznik_zartow));
		assertTrue(tekst(ponownie, R.id.motivation_centered_text).startsWith("Why don't skeletons"));

		for (int i = 0; i < 3; i++)
			ponownie.findViewById(R.id.strzalka_prawo).performClick();
		// The saved position also covers the end page: a fresh screen opened after reaching 6/6
		// shows it with the ad panel visible.
		WyswietlanyZartActivity naKoncu = Robolectric.setupActivity(WyswietlanyZartActivity.class);
		assertEquals("6/6", tekst(naKoncu, R.id.licznik_zartow));
		assertEquals(View.VISIBLE, naKoncu.findViewById(R.id.reklama_na_koniec_zartow).getVisibility());
	}

	@Test
	public void przesuniecieMusiPrzekroczycStoPikseli()
	{
		WyswietlanyZartActivity z = otworzZarty();
		// A drag to the right means going back, which has nowhere to go on the first entry.
		przesun(z, R.id.Motivation_text_centered_scrollView, 100, 300);
		assertEquals("no joke before the first", "1/6", tekst(z, R.id.licznik_zartow));
		// 200 to 100 is exactly 100 px, not more, so the counter stays at 1/6. The layout's
		// listener still returns true for ACTION_DOWN.
		assertTrue("the layout takes the touch", przesun(z, R.id.motivation_relative_layout, 200, 100));
		assertEquals("1/6", tekst(z, R.id.licznik_zartow));
		// 200 to 99 is 101 px, so the counter advances to 2/6. The scroll view's listener returns
		// false on ACTION_DOWN, which leaves the scroll view's own handling in place.
		assertFalse("the scroll view leaves it to scrolling", przesun(z, R.id.Motivation_text_centered_scrollView, 200, 99));
		assertEquals("2/6", tekst(z, R.id.licznik_zartow));
	}

	@Test
	public void reklamyPrzechodzaPrzezKolejneSieci()
	{
		WyswietlanyZartActivity z = otworzZarty();
		ViewGroup mobclix = z.findViewById(R.id.mobclix_layout);
		ViewGroup adMob = z.findViewById(R.id.ad_mob_layout);
		// The ads are placed between 2.9 s and 3.1 s after opening. Before that the Mobclix layout
		// is empty; after it, admodaad is invisible and Mobclix and AdMob banners have been added.
		czekaj(2900);
		assertEquals(0, mobclix.getChildCount());
		czekaj(200);
		assertEquals(View.INVISIBLE, z.findViewById(R.id.admodaad).getVisibility());
		assertTrue(mobclix.getChildAt(0) instanceof MobclixMMABannerXLAdView);
		assertTrue(adMob.getChildAt(0) instanceof com.google.ads.AdView);

		View baner = z.findViewById(R.id.bannerView);
		// Pausing the screen must turn the banner's auto refresh off, and resuming must turn it
		// back on. The flag is read from the banner's private autoRefresh field.
		zarty.pause();
		assertFalse(ReflectionHelpers.<Boolean>getField(baner, "autoRefresh"));
		zarty.resume();
		assertTrue(ReflectionHelpers.<Boolean>getField(baner, "autoRefresh"));
	}

	@Test
	public void przyciskGraDzwiekChybaZeDzwiekWylaczono()
	{
		WyswietlanyZartActivity z = otworzZarty();
		z.findViewById(R.id.strzalka_prawo).performClick();
		assertTrue(shadowOf(soundPool()).wasResourcePlayed(R.raw.klawisz_menu));

		// Once the sound preference is saved as false, a newly created screen must not play the
		// sound for the same click.
		Zarzadca_xml.ZapiszPreferencje(false);
		WyswietlanyZartActivity bezDzwieku = Robolectric.setupActivity(WyswietlanyZartActivity.class);
		bezDzwieku.findViewById(R.id.strzalka_prawo).performClick();
		assertFalse(shadowOf(soundPool()).wasResourcePlayed(R.raw.klawisz_menu));
	}

	/**
	 * Reads the private static soundPool of ZarzadcaDzwiekow on every call, so each check sees the
	 * pool held at that moment, not one captured earlier.
	 */
	private static SoundPool soundPool()
	{
		return ReflectionHelpers.getStaticField(ZarzadcaDzwiekow.class, "soundPool");
	}

	/** A drag from odX to doX through the touch listener that the screen set on the view. */
	private static boolean przesun(Activity a, int id, float odX, float doX)
	{
		View v = a.findViewById(id);
		View.OnTouchListener l = shadowOf(v).getOnTouchListener();
		// Only ACTION_DOWN at odX and ACTION_UP at doX are sent, 50 ms apart at y 200, with no
		// MOVE between them. The listener must judge the drag from these two events, and the value
		// returned is its answer to DOWN.
		boolean przyjetoDotkniecie = l.onTouch(v, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, odX, 200, 0));
		l.onTouch(v, MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, doX, 200, 0));
		return przyjetoDotkniecie;
	}
}
