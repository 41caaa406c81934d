/*
 * Favourites tests driven through the joke screen. The add button is inactive for a joke that is
 * already a favourite, and the menu's favourites button is active only while favourites exist. The
 * favourites screen lists them in the order they were added, with an n/total counter. Removing one
 * shows the next, or the new last when the removed one was last, and the screen closes when none
 * remain.
 */
package gray2rgb.dirtyjokes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;

import gray2rgb.dirtyjokes.Activity.SmileupperActivity;
import gray2rgb.dirtyjokes.Activity.UlubioneActivity;
import gray2rgb.dirtyjokes.Activity.WyswietlanyZartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class UlubioneTest extends PodstawaTestow
{
	@Test
	public void dodanieOtwarcieIUsuniecieUlubionych() throws InterruptedException
	{
		WyswietlanyZartActivity z = otworzZarty();
		SmileupperActivity m = menu.get();
		// No favourites yet, so the menu's favourites button starts inactive.
		assertFalse(aktywny(m, R.id.ulubione));
		z.findViewById(R.id.dodaj_do_ulubionych).performClick();
		assertEquals("Joke added to favourites!", ShadowToast.getTextOfLatestToast());
		assertFalse(aktywny(z, R.id.dodaj_do_ulubionych));
		z.findViewById(R.id.strzalka_prawo).performClick();
		// The next joke is not a favourite, so the add button is active again.
		assertTrue(aktywny(z, R.id.dodaj_do_ulubionych));
		z.findViewById(R.id.dodaj_do_ulubionych).performClick();
		// The second joke is added, then the screen goes back to the first, which is still marked.
		z.findViewById(R.id.strzalka_lewo).performClick();
		assertFalse("already a favourite", aktywny(z, R.id.dodaj_do_ulubionych));

		// The menu picks up the change only when it resumes.
		menu.pause().resume();
		assertTrue(aktywny(m, R.id.ulubione));
		m.findViewById(R.id.ulubione).performClick();
		UlubioneActivity u = otworz(m, UlubioneActivity.class).get();
		// Two favourites, with the first one shown.
		assertEquals("1/2", tekst(u, R.id.licznik_zartow));
		assertTrue(tekst(u, R.id.motivation_centered_text).startsWith("Why did the scarecrow"));
		assertEquals(View.INVISIBLE, u.findViewById(R.id.dodaj_do_ulubionych).getVisibility());
		assertEquals(View.VISIBLE, u.findViewById(R.id.usun_z_ulubionych).getVisibility());

		Thread.sleep(2010); // a toast within 2 s of the last one, on the wall clock, is dropped
		u.findViewById(R.id.usun_z_ulubionych).performClick();
		// Removing the first shows the next one, now 1 of 1.
		assertEquals("1/1", tekst(u, R.id.licznik_zartow));
		assertTrue(tekst(u, R.id.motivation_centered_text).startsWith("I told my computer"));
		assertEquals("Joke removed from favourites", ShadowToast.getTextOfLatestToast());
		u.findViewById(R.id.usun_z_ulubionych).performClick();
		// Removing the last favourite closes the screen.
		assertTrue(u.isFinishing());
		menu.pause().resume();
		assertFalse(aktywny(m, R.id.ulubione));
	}

	@Test
	public void poUsunieciuPokazujeNastepnyAZOstatniegoNowyOstatni()
	{
		WyswietlanyZartActivity z = otworzZarty();
		// Adds jokes 1, 2 and 3, one step apart.
		dodaj(z, 0);
		dodaj(z, 1);
		dodaj(z, 1);
		UlubioneActivity u = Robolectric.setupActivity(UlubioneActivity.class);
		// Moves to the second of three favourites and removes it. The third takes its place and is
		// shown as 2 of 2.
		u.findViewById(R.id.strzalka_prawo).performClick();
		u.findViewById(R.id.usun_z_ulubionych).performClick();
		assertEquals("2/2", tekst(u, R.id.licznik_zartow));
		assertTrue(tekst(u, R.id.motivation_centered_text).startsWith("Why don't skeletons"));
		// On the last favourite the right arrow is inactive.
		assertFalse(aktywny(u, R.id.strzalka_prawo));
		// Removing the last one shows the new last, 1 of 1.
		u.findViewById(R.id.usun_z_ulubionych).performClick();
		assertEquals("1/1", tekst(u, R.id.licznik_zartow));
		assertTrue(tekst(u, R.id.motivation_centered_text).startsWith("Why did the scarecrow"));

		u.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(u.isFinishing());
	}

	@Test
	public void ulubioneSaWKolejnosciDodania()
	{
		WyswietlanyZartActivity z = otworzZarty();
		// Adds joke 3 first, then goes back to joke 1 and adds it, so the adding order differs
		// from the joke order.
		dodaj(z, 2);
		dodaj(z, -2);
		UlubioneActivity u = Robolectric.setupActivity(UlubioneActivity.class);
		// The first favourite shown is joke 3, the one added first.
		assertTrue(tekst(u, R.id.motivation_centered_text).startsWith("Why don't skeletons"));
		u.findViewById(R.id.strzalka_prawo).performClick();
		assertEquals("2/2", tekst(u, R.id.licznik_zartow));
		assertTrue(tekst(u, R.id.motivation_centered_text).startsWith("Why did the scarecrow"));
	}

	/** Moves o jokes on (back when o is negative), then adds the joke shown to the favourites. */
	private static void dodaj(WyswietlanyZartActivity z, int o)
	{
		// With o = 0 no arrow is pressed, and the joke already shown is added.
		for (int i = 0; i < Math.abs(o); i++)
			z.findViewById(o > 0 ? R.id.strzalka_prawo : R.id.strzalka_lewo).performClick();
		z.findViewById(R.id.dodaj_do_ulubionych).performClick();
	}
}
