/*
 * Image button with released and pressed images but no inactive image, so making it inactive hides
 * it.
 */
package gray2rgb.dirtyjokes.komponentyGUI.przyciski;

import android.content.Context;
import android.util.AttributeSet;

import gray2rgb.dirtyjokes.R;

public class PrzyciskF extends Przycisk
{
	public PrzyciskF(Context context, AttributeSet attrs)
	{
		super(context, attrs, R.drawable.przycisk_f_puszczony, R.drawable.przycisk_f_wcisniety, 0);
	}
}
