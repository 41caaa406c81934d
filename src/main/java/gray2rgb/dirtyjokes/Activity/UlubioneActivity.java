/*
 * Shows saved favourite jokes by reusing the joke-viewing activity. The inherited onCreate calls
 * the overridden OtworzEkran, which keeps an EkranUlubionych in this class's own ekran field. The
 * parent's private ekran stays unset, so onKeyUp is overridden to send Back here.
 */
package gray2rgb.dirtyjokes.Activity;

import android.graphics.PixelFormat;
import android.view.KeyEvent;
import android.view.Window;

import gray2rgb.dirtyjokes.Ekrany.EkranUlubionych;

public class UlubioneActivity extends WyswietlanyZartActivity{

	private EkranUlubionych ekran;
	
	public void OtworzEkran(){
		ekran = new EkranUlubionych(this);
	}
	
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
    	boolean zwrocWartosc = true;
    	if (keyCode==KeyEvent.KEYCODE_BACK){
	    		ekran.ReakcjaNaPrzyciskBack();
	    	}
    	else{
    		zwrocWartosc = super.onKeyUp(keyCode, event);
    	}
    	return zwrocWartosc;
    }
	
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
			Window window = getWindow();
			window.setFormat(PixelFormat.RGBA_8888);
	}
}
