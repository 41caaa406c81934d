/*
 * Right arrow with normal and pressed images. It has no inactive image, so it is hidden while
 * inactive.
 */
package gray2rgb.dirtyjokes.komponentyGUI.przyciski;

import android.content.Context;
import android.util.AttributeSet;

import gray2rgb.dirtyjokes.R;

public class StrzalkaPrawo extends Przycisk
{
	public StrzalkaPrawo(Context context, AttributeSet attrs)
	{
		super(context, attrs, R.drawable.strzalka_prawo, R.drawable.strzalka_prawo_wcisnieta, 0);
	}
}
