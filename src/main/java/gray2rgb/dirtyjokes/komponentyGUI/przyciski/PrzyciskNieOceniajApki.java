/*
 * Button with released and pressed images and no inactive image (0), so it disappears while
 * inactive.
 */
package gray2rgb.dirtyjokes.komponentyGUI.przyciski;

import android.content.Context;
import android.util.AttributeSet;

import gray2rgb.dirtyjokes.R;

public class PrzyciskNieOceniajApki extends Przycisk
{
	public PrzyciskNieOceniajApki(Context context, AttributeSet attrs)
	{
		super(context, attrs, R.drawable.przycisk_nie_oceniaj_apki_puszczony, R.drawable.przycisk_nie_oceniaj_apki_wcisniety, 0);
	}
}
