/*
 * Code-built link button with a text label. Its pressed image is its normal image, and it has no
 * inactive image.
 */
package gray2rgb.dirtyjokes.komponentyGUI.przyciski;

import android.content.Context;

import gray2rgb.dirtyjokes.R;

public class PrzyciskPrzejscieDoMarketu_SmileUpper extends Przycisk
{
	public PrzyciskPrzejscieDoMarketu_SmileUpper(Context context)
	{
		super(context, null, R.drawable.inne_apki_smileupper, R.drawable.inne_apki_smileupper, 0);
		setText("Smiles");
	}
}
