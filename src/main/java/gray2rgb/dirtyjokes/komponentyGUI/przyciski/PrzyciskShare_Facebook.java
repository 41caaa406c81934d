/*
 * Share button with released and pressed images and no inactive image, so setCzyAktywny(false)
 * hides it.
 */
package gray2rgb.dirtyjokes.komponentyGUI.przyciski;

import android.content.Context;
import android.util.AttributeSet;

import gray2rgb.dirtyjokes.R;

public class PrzyciskShare_Facebook extends Przycisk
{
	public PrzyciskShare_Facebook(Context context, AttributeSet attrs)
	{
		super(context, attrs, R.drawable.przycisk_share_facebook, R.drawable.przycisk_share_facebook_wcisniety, 0);
	}
}
