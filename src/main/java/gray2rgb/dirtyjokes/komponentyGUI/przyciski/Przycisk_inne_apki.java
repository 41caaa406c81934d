/*
 * Image button with released and pressed images. With no inactive image, it is hidden when made
 * inactive.
 */
package gray2rgb.dirtyjokes.komponentyGUI.przyciski;

import android.content.Context;
import android.util.AttributeSet;

import gray2rgb.dirtyjokes.R;

public class Przycisk_inne_apki extends Przycisk
{
	public Przycisk_inne_apki(Context context, AttributeSet attrs)
	{
		super(context, attrs, R.drawable.inne_puszczony, R.drawable.inne_wcisniety, 0);
	}
}
