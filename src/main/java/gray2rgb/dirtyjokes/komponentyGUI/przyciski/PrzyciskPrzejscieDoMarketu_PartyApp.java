/*
 * Link button created in code without attributes. The same image serves as pressed, so a press
 * shows no change, and it has a label.
 */
package gray2rgb.dirtyjokes.komponentyGUI.przyciski;

import android.content.Context;

import gray2rgb.dirtyjokes.R;

public class PrzyciskPrzejscieDoMarketu_PartyApp extends Przycisk
{
	public PrzyciskPrzejscieDoMarketu_PartyApp(Context context)
	{
		super(context, null, R.drawable.inne_apki_party_app, R.drawable.inne_apki_party_app, 0);
		setText("Party");
	}
}
