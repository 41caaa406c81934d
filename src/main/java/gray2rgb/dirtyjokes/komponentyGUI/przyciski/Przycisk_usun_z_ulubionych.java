/*
 * Remove-from-favourites button with normal and pressed images. It has no inactive image, so
 * setCzyAktywny(false) makes it invisible.
 */
package gray2rgb.dirtyjokes.komponentyGUI.przyciski;

import android.content.Context;
import android.util.AttributeSet;

import gray2rgb.dirtyjokes.R;

public class Przycisk_usun_z_ulubionych extends Przycisk
{
	public Przycisk_usun_z_ulubionych(Context context, AttributeSet attrs)
	{
		super(context, attrs, R.drawable.usun_z_ulubionych, R.drawable.usun_z_ulubionych_wcisniety, 0);
	}
}
