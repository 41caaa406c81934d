/*
 * Shows toasts through one lazily created shared instance and throttles them, so a new toast
 * appears only after the previous one's display time has passed. The text overload and the
 * resource ID overload share the last-shown timestamp, so each throttles the other.
 */
package gray2rgb.dirtyjokes;

import android.app.Activity;
import android.widget.Toast;

public class ZarzadcaKomunikatow
{
	private static ZarzadcaKomunikatow unikalnaInstancja;
	private long ostatniCzasWyswietleniaKomunikatu;	
	
	public static ZarzadcaKomunikatow getInstancja()
	{
		if (unikalnaInstancja == null) {
			unikalnaInstancja = new ZarzadcaKomunikatow();
		}
		return unikalnaInstancja;
	}
	
	private ZarzadcaKomunikatow()
	{
		ostatniCzasWyswietleniaKomunikatu=0;
	}
	
	public void WyswietlToast(Activity activity, String tekst, int flagaDlugosciWyswietlania)
	{
		long obecnyCzas = System.currentTimeMillis();
		int czasWyswietlania = this.ZwrocCzasWyswietlania(flagaDlugosciWyswietlania);
		
		// For example, if the last toast was at 10000 ms with LENGTH_SHORT (2000), a call at 11500
		// is dropped and a call at 12001 is shown. The timestamp moves only when a toast is shown.
		if (obecnyCzas - this.ostatniCzasWyswietleniaKomunikatu > czasWyswietlania) 
		{
			this.ostatniCzasWyswietleniaKomunikatu = obecnyCzas;
			Toast.makeText(activity.getApplicationContext(), tekst, flagaDlugosciWyswietlania).show();
		}
	
	}
	
	public void WyswietlToast(Activity activity, int idTekstu, int flagaDlugosciWyswietlania)
	{
		long obecnyCzas = System.currentTimeMillis();
		int czasWyswietlania = this.ZwrocCzasWyswietlania(flagaDlugosciWyswietlania);
		
		if (obecnyCzas - this.ostatniCzasWyswietleniaKomunikatu > czasWyswietlania) 
		{
			this.ostatniCzasWyswietleniaKomunikatu = obecnyCzas;
			Toast.makeText(activity.getApplicationContext(), idTekstu, flagaDlugosciWyswietlania).show();
		}
	
	}
	
	/**
	 * Any flag other than the two constants gives 0, so such a toast is blocked only by a call in
	 * the same millisecond.
	 */
	private int ZwrocCzasWyswietlania(int flagaDlugosciWyswietlania)
	{
		int ret = 0;
		if(flagaDlugosciWyswietlania == Toast.LENGTH_SHORT) ret = 2000;
		else if(flagaDlugosciWyswietlania == Toast.LENGTH_LONG) ret = 4000;
		return ret;
	}
	
}
