/*
 * A TextView that shows an hour and minute pair in a comic.ttf font loaded from assets, either as
 * 24-hour text or with AM/PM. The format flag is static, so every instance shares it, but
 * setFormatCzasu redraws only the instance it is called on.
 */
package gray2rgb.dirtyjokes.komponentyGUI;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class Zegar extends TextView
{
	public Zegar(Context context) 
	{
		super(context);
		Typeface czcionka = Typeface.createFromAsset(context.getAssets(), "fonts/comic.ttf");
		this.setTypeface(czcionka);
	}
	
	public Zegar(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
		Typeface czcionka = Typeface.createFromAsset(context.getAssets(), "fonts/comic.ttf");
		this.setTypeface(czcionka);
	}
	
	private static boolean czasWFormacie24h = true;
	
	private int godziny = 0;
	private int minuty = 0;
	
	public void setCzas(int godziny, int minuty)
	{
		this.godziny = godziny;
		this.minuty = minuty;
			
		if (Zegar.czasWFormacie24h == true) 
		{
			this.setText(ZamienCzasNaStringa(godziny, minuty));
		} 
		else 
		{
			this.setText(ZwrocCzasWFormacie12h(godziny, minuty));
		}
	}
	
	public int[] getCzas()
	{
		// Returns a new array on each call, with hours at index 0 and minutes at index 1.
		int[] czasWZegarze = new int[2];
		czasWZegarze[0] = this.godziny;
		czasWZegarze[1] = this.minuty;
		return czasWZegarze;
	}
	
	public void setFormatCzasu(boolean czasWFormacie24h)
	{
		Zegar.czasWFormacie24h = czasWFormacie24h;
		this.OdswiezGodzine();
	}
	
	private String ZamienCzasNaStringa(int godziny, int minuty) 
	{
		String minutyString = String.valueOf(minuty);
		// Only minutes are zero-padded, so 9 and 5 give "9:05".
		if (minuty < 10) 
		{
			minutyString = "0" + minutyString;
		}

		return (String.valueOf(godziny) + ":" + minutyString);
	}
	
	private String ZwrocCzasWFormacie12h(int godziny, int minuty) 
	{
		boolean czyPoPoludniu = false;
		// Examples: 13 becomes 1 PM, 12 stays 12 PM, 0 becomes 12 AM and 11 stays 11 AM.
		if (godziny > 12) 
		{
			godziny -= 12;
			czyPoPoludniu = true;
		} 
		else if (godziny == 12) 
		{
			czyPoPoludniu = true;
		} 
		else if (godziny == 0) 
		{
			godziny = 12;
		}

		String ret = ZamienCzasNaStringa(godziny, minuty);

		if (czyPoPoludniu) 
		{
			ret += " PM";
		} 
		else 
		{
			ret += " AM";
		}

		return ret;
	}

	private void OdswiezGodzine()
	{
		this.setCzas(this.godziny, this.minuty);
	}
}
