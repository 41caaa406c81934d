/*
 * Share button with its own normal and pressed images. Having no inactive image, it goes invisible
 * while inactive.
 */
package gray2rgb.dirtyjokes.komponentyGUI.przyciski;

import android.content.Context;
import android.util.AttributeSet;

import gray2rgb.dirtyjokes.R;

public class PrzyciskShare_SMS extends Przycisk
{
	public PrzyciskShare_SMS(Context context, AttributeSet attrs)
	{
		super(context, attrs, R.drawable.przycisk_share_sms, R.drawable.przycisk_share_sms_wcisniety, 0);
	}
}
