/*
 * Share button with normal and pressed images. With no inactive image it is hidden while inactive.
 */
package gray2rgb.dirtyjokes.komponentyGUI.przyciski;

import android.content.Context;
import android.util.AttributeSet;

import gray2rgb.dirtyjokes.R;

public class PrzyciskShare_Mail extends Przycisk
{
	public PrzyciskShare_Mail(Context context, AttributeSet attrs)
	{
		super(context, attrs, R.drawable.przycisk_share_email, R.drawable.przycisk_share_email_wcisniety, 0);
	}
}
