/*
 * Main activity: it registers itself with Zarzadca_xml, opens the main menu screen, starts Airpush
 * notifications and shows a progress layout that is hidden after 500 ms. On each resume it reloads
 * sounds and passes the resume on to the current screen. While the AplikacjaOceniona preference is
 * still false, it also registers and requests the rating event. Back is blocked on key down.
 */
package gray2rgb.dirtyjokes.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.jCNsZqQoNA.SwvAzPLWJu114572.Airpush;

import gray2rgb.dirtyjokes.Dzwieki.ZarzadcaDzwiekow;
import gray2rgb.dirtyjokes.Ekrany.Ekran;
import gray2rgb.dirtyjokes.Ekrany.MenuGlowne;
import gray2rgb.dirtyjokes.Preferencje.Preferencje;
import gray2rgb.dirtyjokes.R;
import gray2rgb.dirtyjokes.Wydarzenia.Wydarzenie_OcenApke;
import gray2rgb.dirtyjokes.Wydarzenia.ZarzadcaWydarzen;
import gray2rgb.dirtyjokes.Zarzadca_xml;

public class SmileupperActivity extends Activity
{
    public static boolean KONFIGURACJA_TESTOWA=false;

    Airpush airpush;
    private final boolean backZablokowany=true;
    private Ekran aktualnieWyswietlanyEkran;
    private RelativeLayout progressBarLayout;
    private boolean czyKlawiaturaProgramowaWidoczna=false;
    /**
     * Set only in onResume from the event manager's answer; UtworzPierdolonyAirPush reads it.
     */
    private boolean czyWyswietlonoDialogZOcenaApki=false;
    /**
     * Counts onResume calls. The first comes right after onCreate, so a value of 2 means the
     * activity has come back from a pause once.
     */
    private int licznikOnResume=0;
    /**
     * Set by the first onPause and never reset; once set, it stops the delayed task from hiding
     * the progress layout.
     */
    private boolean onPauseWykonano=false;

    public boolean getCzyKlawiaturaProgramowaWidoczna()
    {
        return czyKlawiaturaProgramowaWidoczna;
    }
    public void setCzyKlawiaturaProgramowaWidoczna(boolean widocznosc)
    {
        this.czyKlawiaturaProgramowaWidoczna=widocznosc;
    }
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Must run before any Zarzadca_xml call, since every method there other than setActivity
        // reads resources or files through the stored activity.
        Zarzadca_xml.setActivity(this);
        OtworzEkran("MenuGlowne");
        UtworzPierdolonyAirPush();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        onPauseWykonano=true;
    }
    @Override
    protected void onResume()
    {
        super.onResume();
        ZarzadcaDzwiekow.LadujDzwieki(this);
        // Relies on OtworzEkran having set a screen in onCreate.
        aktualnieWyswietlanyEkran.OnResume();
        licznikOnResume++;
        if(licznikOnResume==2)  //czyli dopiero przy drugim wywolaniu onResume ukrywam progress bar layout
            progressBarLayout.setVisibility(View.INVISIBLE);
        // Defaults to false when the preference was never saved; DialogOcenApke saves true when
        // the user taps the rate button.
        boolean czyOcenionoAplikacje=Preferencje.getInstancja(this).OdczytajPreferencjeBOOLEAN(this,"AplikacjaOceniona",false).getWartosc();
        if(!czyOcenionoAplikacje)
        {
            ZarzadcaWydarzen.getInstancja(this).RejestrujWydarzenie(this,new Wydarzenie_OcenApke());
            czyWyswietlonoDialogZOcenaApki=ZarzadcaWydarzen.getInstancja(this).RequestWydarzenia(this,"Wydarzenie_OcenApke");
        }
    }

    private void UtworzPierdolonyAirPush()
    {
        // This runs from onCreate, before any onResume, so the flag still holds its initial false
        // here.
        if(!czyWyswietlonoDialogZOcenaApki)
        {
            airpush=new Airpush(getApplicationContext());
            airpush.startPushNotification(false);
        }

        progressBarLayout=((RelativeLayout)this.findViewById(R.id.progressBarLayout));
        progressBarLayout.setVisibility(View.VISIBLE);

        Runnable r=new Runnable()
        {
            @Override
            public void run()
            {
                if(!onPauseWykonano)  //po 500 ms ukryj progress bar, o ile aktywnosc nie zostala wstrzymana
                    progressBarLayout.setVisibility(View.INVISIBLE);
            }
        };
        Handler taskHandler=new Handler();
        // postAtTime with uptimeMillis()+500 runs the task 500 ms later on the main thread's
        // looper, where this Handler was created.
        taskHandler.postAtTime(r, SystemClock.uptimeMillis()+500);
    }

    public void OtworzEkran(String nazwa)
    {
        Ekran tworzonyEkran=null;
        // Only MenuGlowne is recognised; any other name sets the current screen to null.
        if(nazwa.equals("MenuGlowne"))
            tworzonyEkran=new MenuGlowne(this);
        aktualnieWyswietlanyEkran=tworzonyEkran;
    }

    public int getScreenHeight()
    {
        Display display=((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
        // Height of the default display in pixels.
        int heightScreen=display.getHeight();
        return heightScreen;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        return super.onKeyUp(keyCode, event);
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent msg)
    {
        boolean res=false;
        if (keyCode == KeyEvent.KEYCODE_BACK)   //gdy aplikacja ma zablokowany przycisk back, to trzeba w ondown zwrocic true
        {
            // backZablokowany is a final true, so Back key down always returns true; other keys
            // return false without reaching super.
            if(backZablokowany)
            {
                res=true;
            }
        }
        return res;
    }
    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        Window window=getWindow();
        window.setFormat(PixelFormat.RGBA_8888);    //zeby bylo gladziej
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
