/*
 * Vibrates through the system vibrator service unless the static switch is off or the activity's
 * test configuration flag is set. The switch applies app-wide until it is toggled again.
 */
package gray2rgb.dirtyjokes;

import android.content.Context;
import android.os.Vibrator;

import gray2rgb.dirtyjokes.Activity.SmileupperActivity;

public class ZarzadcaWibracji
{
	private static boolean _wibracjeWlaczone=true;
	public static void WlaczWibracje(){ _wibracjeWlaczone=true; }
	public static void WylaczWibracje(){ _wibracjeWlaczone=false; }
	
	public static void Wibruj(Context context, int czasWibracji)
	{
		if(_wibracjeWlaczone && !SmileupperActivity.KONFIGURACJA_TESTOWA)
		{
			Vibrator vib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
			vib.vibrate(czasWibracji);
		}
	}
	
	public static void Wibruj(Context context,int czasPrzerwy, int czasWibracji, boolean czyPowtarzac)
	{
		if(_wibracjeWlaczone && !SmileupperActivity.KONFIGURACJA_TESTOWA)
		{
			Vibrator vib = (Vibrator) context
			.getSystemService(Context.VIBRATOR_SERVICE);
	
			// Each pair is a pause and then a vibration, in ms. With repetition the pair is
			// written twice, so 500 and 200 give 500,200,500,200, which plays once because the
			// repeat index is -1.
			long[] cykl = new long[2]; cykl[0]=czasPrzerwy; cykl[1]=czasWibracji;
			if(czyPowtarzac)
			{
				cykl = new long[4];
				cykl[0]=czasPrzerwy;
				cykl[1]=czasWibracji;
				cykl[2]=czasPrzerwy;
				cykl[3]=czasWibracji;
			}
			vib.vibrate(cykl,-1);
		}
	}
}
