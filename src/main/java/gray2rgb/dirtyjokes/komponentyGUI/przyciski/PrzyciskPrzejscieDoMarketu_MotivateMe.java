/*
 * Link button built in code with no attributes. It uses one image for both states, so a press
 * looks the same, and it carries a text label.
 */
package gray2rgb.dirtyjokes.komponentyGUI.przyciski;

import android.content.Context;

import gray2rgb.dirtyjokes.R;

public class PrzyciskPrzejscieDoMarketu_MotivateMe extends Przycisk
{
	public PrzyciskPrzejscieDoMarketu_MotivateMe(Context context)
	{
		super(context, null, R.drawable.inne_apki_motivate_me, R.drawable.inne_apki_motivate_me, 0);
		setText("Motivation");
	}
}
