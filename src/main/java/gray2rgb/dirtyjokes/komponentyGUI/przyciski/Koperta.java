/*
 * Envelope button with normal, pressed and inactive images. Because it has an inactive image, it
 * stays visible while inactive.
 */
package gray2rgb.dirtyjokes.komponentyGUI.przyciski;

import android.content.Context;
import android.util.AttributeSet;

import gray2rgb.dirtyjokes.R;

public class Koperta extends Przycisk
{
	public Koperta(Context context, AttributeSet attrs)
	{
		super(context, attrs, R.drawable.koperta, R.drawable.koperta_wcisnieta, R.drawable.koperta_nieaktywny);
	}
}
