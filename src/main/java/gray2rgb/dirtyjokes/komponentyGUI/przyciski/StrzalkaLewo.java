/*
 * Left arrow with normal and pressed images. With no inactive image it hides while inactive.
 */
package gray2rgb.dirtyjokes.komponentyGUI.przyciski;

import android.content.Context;
import android.util.AttributeSet;

import gray2rgb.dirtyjokes.R;

public class StrzalkaLewo extends Przycisk
{
	public StrzalkaLewo(Context context, AttributeSet attrs)
	{
		super(context, attrs, R.drawable.strzalka_lewo, R.drawable.strzalka_lewo_wcisnieta, 0);
	}
}
