/*
 * Hosts one joke-viewing screen. onCreate reads the sound preference, loads sounds and lets the
 * overridable OtworzEkran build the screen object, which owns the layout and Back handling. The
 * lifecycle hooks pause and resume auto-refresh of the banner, so the screen's layout must contain
 * that view. Back is swallowed on key down and handed to the screen on key up. An activity result
 * either carries a share request, which is posted to the user's Facebook wall with a toast
 * reporting the outcome, or is forwarded to FacebookManager for authorization.
 */
package gray2rgb.dirtyjokes.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.smaato.SOMA.SOMABanner;

import gray2rgb.dirtyjokes.Dzwieki.ZarzadcaDzwiekow;
import gray2rgb.dirtyjokes.Ekrany.EkranWyswietlanegoZartu;
import gray2rgb.dirtyjokes.R;
import gray2rgb.dirtyjokes.ZarzadcaKomunikatow;
import gray2rgb.dirtyjokes.Zarzadca_xml;
import gray2rgb.dirtyjokes.facebook.FacebookAppInfo;
import gray2rgb.dirtyjokes.facebook.FacebookManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("deprecation")
public class WyswietlanyZartActivity extends Activity{

	private EkranWyswietlanegoZartu ekran;
	
    @Override 
    public void onCreate(Bundle savedInstanceState) { 

    	super.onCreate(savedInstanceState);    	
    	// Registered first, so that Zarzadca_xml has this activity when OdczytajPreferencje runs
    	// below.
    	Zarzadca_xml.setActivity(this);        
        // Window features must be requested before any content view is set, so this step comes
        // before OtworzEkran, whose screen calls setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        // Index 0 holds the sound on/off preference.
        boolean[] preferencje = Zarzadca_xml.OdczytajPreferencje();
        ZarzadcaDzwiekow.setCzyDzwiekWlaczony(preferencje[0]);
        // For this class and its subclasses, only the main-menu key sound gets loaded.
        ZarzadcaDzwiekow.LadujDzwieki(this);
        // Subclasses such as UlubioneActivity override this to build a different screen.
        OtworzEkran();
        Log.w("alarmy", "OnCreate - zaladowano dzwieki");
    }
    
    @Override
    protected void onPause(){
    	super.onPause();
    	// Stops banner refresh while the activity is not in the foreground; findViewById needs
    	// R.id.bannerView in the current layout.
    	SOMABanner bannerView = (SOMABanner)findViewById(R.id.bannerView);
    	bannerView.setAutoRefresh(false);
    }
    
    @Override
    protected void onResume(){
    	super.onResume();
    	SOMABanner bannerView = (SOMABanner)findViewById(R.id.bannerView);
    	bannerView.setAutoRefresh(true);
    }
    
    @Override
    protected void onDestroy(){
    	super.onDestroy();
    	Log.w("alarmy","OnDestroy");
    }
    
    public void OtworzEkran(){
		ekran = new EkranWyswietlanegoZartu(this);
	}
    
    public int getScreenHeight(){
    	// Raw height of the default display in pixels; EkranUlubionych picks the WVGA layout when
    	// this is above 480.
    	Display display = ((WindowManager)getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    	@SuppressWarnings("deprecation")
		int height = display.getHeight();
    	return height;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
    	boolean zwrocWartosc = true;
    	// A Back release goes to the screen and is reported as handled, so the default finish does
    	// not run.
    	if (keyCode==KeyEvent.KEYCODE_BACK){
	    		ekran.ReakcjaNaPrzyciskBack();
	    	}
    	else{
    		zwrocWartosc = super.onKeyUp(keyCode, event);
    	}
    	return zwrocWartosc;
    }
    
    @Override    
    public boolean onKeyDown(int keyCode, KeyEvent msg){
    	// Consuming the Back press keeps the default behaviour off; any other key returns false
    	// without reaching super.
    	if (keyCode==KeyEvent.KEYCODE_BACK){
    		return true;
    	}
		return false;
    }
	
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
			Window window = getWindow();
			window.setFormat(PixelFormat.RGBA_8888);
	}
	   
	 @Override
	    public void onActivityResult(int requestCode, int resultCode, Intent data){
	    	super.onActivityResult(requestCode, resultCode, data);
	    	// 99 marks a result that carries a share request in the extras wyslanoZartNaFB and
	    	// tekstZartu; every other code goes to the authorization handling.
	    	if (resultCode==99){
	    		Bundle extras = data.getExtras();
	    		Boolean czyWyslanoZartNaFB = extras.getBoolean("wyslanoZartNaFB");
	    		if (czyWyslanoZartNaFB != null){
	    			if (czyWyslanoZartNaFB){
	    				String message = extras.getString("tekstZartu");
	    				FacebookAppInfo appInfo = new FacebookAppInfo("Smile upper sexy",
	    				"Best dirty jokes on google play!",
	    				"https://play.google.com/store/apps/details?id=gray2rgb.dirtyjokes",
	    				"http://app-assets.example/abb/icon.png");
	    				// The action's arguments are positional: the joke text first, then the app
	    				// description as JSON.
	    				JSONArray args = new JSONArray();
	    				args.put(message);
	    				args.put(appInfo.ToJSONObject());
	    				// The Handler is created on the thread running onActivityResult, the main
	    				// thread, so handleMessage can show toasts.
	    				FacebookManager.getUniqueInstance(this).ExecuteAction(this,"ActionPostOnWall", args, new Handler() {
	    				  @Override
	    				  public void handleMessage(Message msg) {
	    				   String response = (String) msg.obj;
	    				   JSONObject resp;
	    				   boolean hasError=false;
	    				   try {
	    				    resp = new JSONObject(response);
	    				    // A reply with an error key counts as failure; any other valid JSON
	    				    // counts as success.
	    				    hasError = resp.has("error");
	    				    if (hasError){
	    				    	ZarzadcaKomunikatow.getInstancja().WyswietlToast(WyswietlanyZartActivity.this, "There was a problem connecting to facebook. Try again later.", Toast.LENGTH_LONG);
	    				    }
	    				    else{
	    				    	ZarzadcaKomunikatow.getInstancja().WyswietlToast(WyswietlanyZartActivity.this, "Joke was successfully posted on your facebook wall!", Toast.LENGTH_LONG);
	    				    }
	    				   } catch (JSONException e) {
	    				    // A reply that is not JSON shows no toast at all.
	    				    e.printStackTrace();
	    				   }
	    				  }

	    				 });
	    			}
	    		}
	    	}
	    	else {
	    	FacebookManager.getUniqueInstance(this).AfterAuthorizationCallback(requestCode, resultCode, data);
	    	}
	    }
}
