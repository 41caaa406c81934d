/*
 * Checks the rate-the-app prompt that the menu starts on resume. Each pause/resume cycle counts as
 * one return, and the prompt first appears on the fourth resume, setup's own included. "Not now"
 * or back make it come again six returns later, and rating stops it for good. The count survives a
 * restart, and a helper reads the rated flag from Preferencje, whose names match regardless of
 * letter case.
 */
package gray2rgb.dirtyjokes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.KeyEvent;

import gray2rgb.dirtyjokes.Activity.DialogOcenApke;
import gray2rgb.dirtyjokes.Activity.SmileupperActivity;
import gray2rgb.dirtyjokes.Preferencje.Preferencja_BOOLEAN;
import gray2rgb.dirtyjokes.Preferencje.Preferencje;
import gray2rgb.dirtyjokes.Wydarzenia.ZarzadcaWydarzen;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class OcenApkeTest extends PodstawaTestow
{
	@Test
	public void prosbaOOceneCzwartymRazemAPoOcenieJuzNigdy()
	{
		SmileupperActivity m = otworzMenu();
		wroc(2);
		// Three resumes so far, setup's included, start nothing.
		assertNull(shadowOf(m).getNextStartedActivity());
		wroc(1);
		// The fourth resume starts the prompt, and otworz fails if another class was started.
		DialogOcenApke d = otworz(m, DialogOcenApke.class).get();
		d.findViewById(R.id.przycisk_ocen_apke).performClick();
		// Rating opens this app's store page and closes the dialog.
		assertEquals("market://details?id=gray2rgb.dirtyjokes", shadowOf(d).getNextStartedActivity().getDataString());
		assertTrue(d.isFinishing());
		assertTrue(oceniona());

		// Twelve more returns would cover two six-return periods, and none of them prompts once
		// the app is rated.
		wroc(12);
		assertNull(shadowOf(m).getNextStartedActivity());
	}

	@Test
	public void nieTerazIBackWracajaCoSzescPowrotow()
	{
		SmileupperActivity m = otworzMenu();
		wroc(3);
		DialogOcenApke d = otworz(m, DialogOcenApke.class).get();
		d.findViewById(R.id.przycisk_nie_oceniaj_apki).performClick();
		assertTrue(d.isFinishing());
		// "Not now" only closes the dialog and starts nothing.
		assertNull(shadowOf(d).getNextStartedActivity());
		// Two rounds show that the period repeats: five returns pass quietly and the sixth prompts
		// again, dismissed with back this time.
		for (int i = 0; i < 2; i++)
		{
			wroc(5);
			assertNull(shadowOf(m).getNextStartedActivity());
			wroc(1);
			d = otworz(m, DialogOcenApke.class).get();
			d.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			assertTrue(d.isFinishing());
		}
		// Neither kind of dismissal marks the app as rated.
		assertFalse(oceniona());
	}

	@Test
	public void licznikPrzetrwaRestart()
	{
		SmileupperActivity m = otworzMenu();
		wroc(2);
		menu.pause().stop().destroy();
		// Dropping the events singleton makes the new activity build a fresh one, so the count
		// must come from state outside that instance.
		ZarzadcaWydarzen.getInstancja(m).UsunInstancje();
		SmileupperActivity poRestarcie = Robolectric.setupActivity(SmileupperActivity.class);
		// The restarted menu's own resume is the fourth, and otworz asserts that the prompt was
		// started.
		otworz(poRestarcie, DialogOcenApke.class);
	}

	@Test
	public void preferencjaTejSamejNazwyBezWzgleduNaWielkoscLiterJestZastepowana()
	{
		Context c = RuntimeEnvironment.getApplication();
		Preferencje.getInstancja(c).ZapiszPreferencje(c, new Preferencja_BOOLEAN("AplikacjaOceniona", true));
		Preferencje.getInstancja(c).ZapiszPreferencje(c, new Preferencja_BOOLEAN("aplikacjaoceniona", false));
		// Dropping the singleton makes the next reads start from a new instance instead of the one
		// that just saved.
		Preferencje.getInstancja(c).UsunInstancje();
		// The later lowercase save replaced the first one, and an uppercase read finds it.
		assertFalse(Preferencje.getInstancja(c).OdczytajPreferencjeBOOLEAN(c, "APLIKACJAOCENIONA", true).getWartosc());
		assertTrue("a missing name gives the default", Preferencje.getInstancja(c).OdczytajPreferencjeBOOLEAN(c, "Brak", true).getWartosc());
	}

	/** Returns to the main menu n times. */
	private void wroc(int n)
	{
		for (int i = 0; i < n; i++)
			menu.pause().resume();
	}

	private boolean oceniona()
	{
		Context c = RuntimeEnvironment.getApplication();
		return Preferencje.getInstancja(c).OdczytajPreferencjeBOOLEAN(c, "AplikacjaOceniona", false).getWartosc();
	}
}
