/*
 * Prints a text outline of the main menu after start-up. It walks the view tree depth-first from
 * the window's decor view and lists the visible views that have ids from this app's package.
 */
package gray2rgb.dirtyjokes;

import android.view.View;
import android.view.ViewGroup;

import gray2rgb.dirtyjokes.Activity.SmileupperActivity;

import org.junit.Test;

/**
 * The host's part, run by the README's start command: starts the launcher activity, lets the
 * 500 ms start-up overlay pass and prints the main menu's visible views.
 */
public class Start extends PodstawaTestow
{
	@Test
	public void start()
	{
		SmileupperActivity activity = otworzMenu();
		System.out.println("Main menu of " + activity.getString(R.string.app_name) + ":");
		print(activity.getWindow().getDecorView());
	}

	private static void print(View view)
	{
		// An invisible or gone view is skipped together with all of its children.
		if (view.getVisibility() != View.VISIBLE)
			return;
		// Views without an id or with framework ids are not printed, but their children are still
		// walked.
		if (view.getId() != View.NO_ID && view.getResources().getResourcePackageName(view.getId()).equals("gray2rgb.dirtyjokes"))
			System.out.println("  " + view.getResources().getResourceEntryName(view.getId()) + " (" + view.getClass().getSimpleName() + ")");
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}
}
