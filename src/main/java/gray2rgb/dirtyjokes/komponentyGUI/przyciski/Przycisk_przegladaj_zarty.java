/*
 * Browse button with released and pressed images. It has no inactive image (0), so it is invisible
 * while inactive.
 */
package gray2rgb.dirtyjokes.komponentyGUI.przyciski;

import android.content.Context;
import android.util.AttributeSet;

import gray2rgb.dirtyjokes.R;

public class Przycisk_przegladaj_zarty extends Przycisk
{
	public Przycisk_przegladaj_zarty(Context context, AttributeSet attrs)
	{
		super(context, attrs, R.drawable.przegladaj_zarty_puszczony, R.drawable.przegladaj_zarty_wcisniety, 0);
	}
}
