/*
 * Maps a graphic name, ignoring case, to its drawable resource ID; any other name gives 0.
 */
package gray2rgb.dirtyjokes;

public class ZarzadcaGrafik
{
	public static int ZwrocIDGrafiki(String nazwaGrafiki)
	{
		int ret=0;
		if(nazwaGrafiki.equalsIgnoreCase("koniec_zartow"))
		{
			ret=R.drawable.koniec_zartow;
		}
		return ret;
	}
}
