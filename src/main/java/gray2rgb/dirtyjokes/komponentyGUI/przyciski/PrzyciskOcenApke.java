/*
 * Image button with released and pressed images and no inactive image, which makes it invisible
 * while inactive.
 */
package gray2rgb.dirtyjokes.komponentyGUI.przyciski;

import android.content.Context;
import android.util.AttributeSet;

import gray2rgb.dirtyjokes.R;

public class PrzyciskOcenApke extends Przycisk
{
	public PrzyciskOcenApke(Context context, AttributeSet attrs)
	{
		super(context, attrs, R.drawable.przycisk_ocen_apke_puszczony, R.drawable.przycisk_ocen_apke_wcisniety, 0);
	}
}
