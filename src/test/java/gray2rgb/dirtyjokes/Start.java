package gray2rgb.dirtyjokes;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import gray2rgb.dirtyjokes.Activity.SmileupperActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The host's part, run by the README's start command: starts the launcher activity, lets the
 * 500 ms start-up overlay pass and prints the main menu's visible views.
 */
@RunWith(RobolectricTestRunner.class)
public class Start
{
	@Test
	public void start()
	{
		// Frames run as the clock is moved on, so the main menu's endless hint animation can't
		// keep the looper busy for ever.
		ShadowChoreographer.setPaused(true);
		SmileupperActivity activity = Robolectric.setupActivity(SmileupperActivity.class);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		System.out.println("Main menu of " + activity.getString(R.string.app_name) + ":");
		print(activity.getWindow().getDecorView());
	}

	private static void print(View view)
	{
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view.getId() != View.NO_ID && view.getResources().getResourcePackageName(view.getId()).equals("gray2rgb.dirtyjokes"))
			System.out.println("  " + view.getResources().getResourceEntryName(view.getId()) + " (" + view.getClass().getSimpleName() + ")");
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}
}
