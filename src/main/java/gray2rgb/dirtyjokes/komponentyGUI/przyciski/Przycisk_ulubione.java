/*
 * Favourites button with released, pressed and inactive images. Being inactive swaps its image
 * rather than hiding it.
 */
package gray2rgb.dirtyjokes.komponentyGUI.przyciski;

import android.content.Context;
import android.util.AttributeSet;

import gray2rgb.dirtyjokes.R;

public class Przycisk_ulubione extends Przycisk
{
	public Przycisk_ulubione(Context context, AttributeSet attrs)
	{
		super(context, attrs, R.drawable.ulubione_puszczony, R.drawable.ulubione_wcisniety, R.drawable.ulubione_nieaktywny);
	}
}
