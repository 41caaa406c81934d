/*
 * Shared Robolectric base for the app tests. Before each test it resets shared state. Its helpers
 * advance the main looper's clock, open the menu, build the activity another one started, and read
 * labels and button states. The menu and joke-screen controllers are kept in menu and zarty so
 * that tests can pause and resume them later.
 */
package gray2rgb.dirtyjokes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.facebook.android.AsyncFacebookRunner;

import gray2rgb.dirtyjokes.Activity.SmileupperActivity;
import gray2rgb.dirtyjokes.Activity.WyswietlanyZartActivity;
import gray2rgb.dirtyjokes.Dzwieki.ZarzadcaDzwiekow;
import gray2rgb.dirtyjokes.Preferencje.Preferencje;
import gray2rgb.dirtyjokes.Wydarzenia.ZarzadcaWydarzen;
import gray2rgb.dirtyjokes.facebook.FacebookManager;
import gray2rgb.dirtyjokes.komponentyGUI.przyciski.Przycisk;

import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts each test as a fresh app: the singletons that outlive a test in this JVM are dropped, and
 * frames only run as the clock moves on, so the main menu's endless hint animation can't keep the
 * looper busy for ever. View animations are the framework's own, whose listeners a device calls.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PodstawaTestow
{
	/**
	 * Expected text of the joke the joke screen opens on, compared exactly by the sharing tests.
	 */
	protected static final String PIERWSZY = "Why did the scarecrow win an award?\nBecause he was outstanding in his field.";

	/**
	 * Set by otworzMenu and otworzZarty, and null until one of them runs in the current test.
	 */
	protected ActivityController<SmileupperActivity> menu;
	protected ActivityController<WyswietlanyZartActivity> zarty;

	@Before
	public void przygotuj()
	{
		// With frames paused, frame work waits for czekaj instead of running as soon as it is
		// posted.
		ShadowChoreographer.setPaused(true);
		ShadowView.setUseRealViewAnimations(true);
		Preferencje.getInstancja(RuntimeEnvironment.getApplication()).UsunInstancje();
		// Private static singletons are cleared by field name through reflection, so renaming
		// those fields breaks this setup at run time, not at compile time.
		ReflectionHelpers.setStaticField(ZarzadcaWydarzen.class, "unikalnaInstancja", null);
		ReflectionHelpers.setStaticField(ZarzadcaKomunikatow.class, "unikalnaInstancja", null);
		ReflectionHelpers.setStaticField(FacebookManager.class, "uniqueInstance", null);
		// The sound setting is static, so it is switched on again in case an earlier test turned
		// it off.
		ZarzadcaDzwiekow.setCzyDzwiekWlaczony(true);
		// FEED keeps posted entries between tests in the same JVM, and clearing it lets each test
		// count posts from zero.
		AsyncFacebookRunner.FEED.clear();
	}

	/** Lets ms pass in steps shorter than a frame, so that each frame gets drawn. */
	protected void czekaj(long ms)
	{
		// For example, ms = 25 runs steps of 10, 10 and 5 ms, so the total is exact and no step is
		// longer than 10 ms.
		for (long minelo = 0; minelo < ms; minelo += 10)
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(10, ms - minelo)));
	}

	protected SmileupperActivity otworzMenu()
	{
		menu = Robolectric.buildActivity(SmileupperActivity.class).setup();
		// 500 ms covers the start-up overlay, so the menu is ready for clicks when it is returned.
		czekaj(500);
		return menu.get();
	}

	/** The activity that z started last, built from its intent. */
	protected <T extends Activity> ActivityController<T> otworz(Activity z, Class<T> klasa)
	{
		// The intent is taken off the queue here, so a second call without a new start gets null
		// and fails.
		Intent intent = shadowOf(z).getNextStartedActivity();
		assertEquals(klasa.getName(), intent.getComponent().getClassName());
		// The new controller runs the full create, start and resume setup with the original
		// intent, so the started activity sees its extras.
		return Robolectric.buildActivity(klasa, intent).setup();
	}

	protected WyswietlanyZartActivity otworzZarty()
	{
		SmileupperActivity m = otworzMenu();
		// The joke screen is reached through the menu's browse button, so menu is set as well.
		m.findViewById(R.id.przegladaj).performClick();
		zarty = otworz(m, WyswietlanyZartActivity.class);
		return zarty.get();
	}

	protected static String tekst(Activity a, int id)
	{
		// Casts without a check, so the id must name a TextView.
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	protected static boolean aktywny(Activity a, int id)
	{
		// Reads the button's own active flag, not its visibility.
		return ((Przycisk) a.findViewById(id)).isAktywny();
	}
}
