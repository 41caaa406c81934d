/*
 * Add-to-favourites button with normal, pressed and inactive images. When inactive it stays on
 * screen with its inactive image instead of hiding.
 */
package gray2rgb.dirtyjokes.komponentyGUI.przyciski;

import android.content.Context;
import android.util.AttributeSet;

import gray2rgb.dirtyjokes.R;

public class Przycisk_dodaj_do_ulubionych extends Przycisk
{
	public Przycisk_dodaj_do_ulubionych(Context context, AttributeSet attrs)
	{
		super(context, attrs, R.drawable.dodaj_do_ulubionych, R.drawable.dodaj_do_ulubionych_wcisniety, R.drawable.dodaj_do_ulubionych_nieaktywny);
	}
}
