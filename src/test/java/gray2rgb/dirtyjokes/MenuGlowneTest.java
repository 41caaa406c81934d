/*
 * Main menu behaviour under Robolectric. The start-up overlay hides after 500 ms and the four menu
 * buttons are Przycisk views. The hint over the other-apps button blinks until that button is
 * first tapped and stays off after a restart. Back does not finish the menu.
 */
package gray2rgb.dirtyjokes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.View;

import gray2rgb.dirtyjokes.Activity.InneApkiActivity;
import gray2rgb.dirtyjokes.Activity.SmileupperActivity;
import gray2rgb.dirtyjokes.komponentyGUI.przyciski.Przycisk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MenuGlowneTest extends PodstawaTestow
{
	@Test
	public void menuPokazujePrzyciskiAPodpowiedzMigaDoPierwszegoKlikniecia()
	{
		// Built directly instead of with otworzMenu, so the overlay can be checked before any time
		// passes.
		ActivityController<SmileupperActivity> start = Robolectric.buildActivity(SmileupperActivity.class).setup();
		SmileupperActivity a = start.get();
		View nakladka = a.findViewById(R.id.progressBarLayout);
		assertEquals(View.VISIBLE, nakladka.getVisibility());
		// The overlay hides only because the main looper's clock is moved on. Frames are paused,
		// so nothing runs without this wait.
		czekaj(500);
		assertEquals(View.INVISIBLE, nakladka.getVisibility());
		for (int id : new int[] {R.id.przegladaj, R.id.ulubione, R.id.inne_apki, R.id.przycisk_f})
			assertTrue(a.findViewById(id) instanceof Przycisk && a.findViewById(id).isShown());

		View podpowiedz = a.findViewById(R.id.podswietleniePrzyciskuInnychApek);
		assertEquals(View.VISIBLE, podpowiedz.getVisibility());
		assertNotNull(podpowiedz.getAnimation());
		// After 2.5 s with no tap, the animation is still attached, so the blink repeats instead
		// of ending by itself.
		czekaj(2500);
		assertNotNull("it keeps blinking", podpowiedz.getAnimation());

		// A drawn frame runs the fade, so the tap stops a running one, whose end is then posted.
		a.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));
		a.findViewById(R.id.inne_apki).performClick();
		// The short wait runs the posted animation end, which hides the hint and removes its
		// animation.
		czekaj(100);
		assertEquals(View.INVISIBLE, podpowiedz.getVisibility());
		assertNull(podpowiedz.getAnimation());

		start.pause().stop().destroy();
		// A fresh activity after a full destroy starts with the hint off. The first tap's effect
		// therefore outlives the activity instance that saw it.
		SmileupperActivity ponownie = Robolectric.buildActivity(SmileupperActivity.class).setup().get();
		View podpowiedzPoRestarcie = ponownie.findViewById(R.id.podswietleniePrzyciskuInnychApek);
		assertEquals(View.INVISIBLE, podpowiedzPoRestarcie.getVisibility());
		assertNull(podpowiedzPoRestarcie.getAnimation());
	}

	@Test
	public void nakladkaPoPrzerwieZnikaDopieroPoPowrocie()
	{
		// Pausing right after setup lets the overlay's delay pass while the activity is paused.
		ActivityController<SmileupperActivity> start = Robolectric.buildActivity(SmileupperActivity.class).setup().pause();
		View nakladka = start.get().findViewById(R.id.progressBarLayout);
		czekaj(500);
		// 500 ms while paused does not hide the overlay. The resume below hides it at once, with
		// no further wait.
		assertEquals(View.VISIBLE, nakladka.getVisibility());
		start.resume();
		assertEquals(View.INVISIBLE, nakladka.getVisibility());
	}

	@Test
	public void backNieZamykaMenu()
	{
		SmileupperActivity a = otworzMenu();
		// A true return shows that the menu consumed back instead of passing it on to finish the
		// activity.
		assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertFalse(a.isFinishing());
	}
}
