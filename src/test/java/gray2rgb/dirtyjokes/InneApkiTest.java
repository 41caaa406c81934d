/*
 * Robolectric checks for the store-link grid and the Facebook page button. The first test opens
 * the grid from the main menu, clicks each cell in turn and checks the view intent it starts, then
 * closes the grid with back. It also checks that the menu's button becomes active again only when
 * the menu resumes.
 */
package gray2rgb.dirtyjokes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.GridView;

import gray2rgb.dirtyjokes.Activity.InneApkiActivity;
import gray2rgb.dirtyjokes.Activity.SmileupperActivity;

import org.junit.Test;

public class InneApkiTest extends PodstawaTestow
{
	@Test
	public void linkiDoInnychAplikacjiOtwierajaSklep()
	{
		SmileupperActivity m = otworzMenu();
		m.findViewById(R.id.inne_apki).performClick();
		InneApkiActivity a = otworz(m, InneApkiActivity.class).get();
		// Lets pending main-looper work run, so the grid has created its cells before they are
		// counted.
		czekaj(100);
		GridView siatka = a.findViewById(R.id.gvInneApki);
		String[] adresy = {"market://details?id=gray2rgb.smile_upper", "market://details?id=gray2rgb.party_app",
				"market://details?id=MotivateMe.MotivateMe"};
		// Exactly three cells in the order of adresy; an extra or missing link fails here before
		// any click.
		assertEquals(adresy.length, siatka.getChildCount());
		for (int i = 0; i < adresy.length; i++)
		{
			siatka.getChildAt(i).performClick();
			// getNextStartedActivity takes the intent off the queue, so each click's intent is
			// read before the next click.
			Intent sklep = shadowOf(a).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, sklep.getAction());
			assertEquals(adresy[i], sklep.getDataString());
		}

		a.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(a.isFinishing());
		// Back alone leaves the menu's button inactive; only the menu's own resume below turns it
		// on again.
		assertFalse(aktywny(m, R.id.inne_apki));
		menu.pause().resume();
		assertTrue(aktywny(m, R.id.inne_apki));
	}

	@Test
	public void przyciskFOtwieraStroneNaFacebooku()
	{
		SmileupperActivity m = otworzMenu();
		m.findViewById(R.id.przycisk_f).performClick();
		Intent strona = shadowOf(m).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, strona.getAction());
		assertEquals("http://www.facebook.com/pages/example-studio/100000000000000?v=wall", strona.getDataString());
	}
}
