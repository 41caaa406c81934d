/*
 * Shows a title-less dialog that asks the user to rate the app. The rate button saves the boolean
 * preference AplikacjaOceniona as true, opens the app's market page and closes the dialog. The
 * other button and Back close it without saving, so the rating prompt can come back later.
 */
package gray2rgb.dirtyjokes.Activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import gray2rgb.dirtyjokes.Preferencje.Preferencja_BOOLEAN;
import gray2rgb.dirtyjokes.Preferencje.Preferencje;
import gray2rgb.dirtyjokes.R;
import gray2rgb.dirtyjokes.komponentyGUI.przyciski.PrzyciskNieOceniajApki;
import gray2rgb.dirtyjokes.komponentyGUI.przyciski.PrzyciskOcenApke;

public class DialogOcenApke extends Activity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.dialog_ocen_apke);

        UtworzPrzyciski();
    }

    private void UtworzPrzyciski()
    {
        PrzyciskOcenApke przOcenApke=(PrzyciskOcenApke) this.findViewById(R.id.przycisk_ocen_apke);
        przOcenApke.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The preference is written before the market page opens, so the flag is kept even
                // if the user leaves the store without rating. SmileupperActivity reads this same
                // key in onResume to decide whether to request the rating event again.
                Preferencja_BOOLEAN aplikacjaOceniona=new Preferencja_BOOLEAN("AplikacjaOceniona",true);    //jesli uzytkownik kliknal "ocen apke", to zeby wiecej nie pokazywal
                Preferencje.getInstancja(DialogOcenApke.this).ZapiszPreferencje(DialogOcenApke.this,aplikacjaOceniona);
                PrzejdzDoMarketu("market://details?id=gray2rgb.dirtyjokes");
                DialogOcenApke.this.finish();
            }
        });

        PrzyciskNieOceniajApki przNieOceniajApki=(PrzyciskNieOceniajApki) this.findViewById(R.id.przycisk_nie_oceniaj_apki);
        przNieOceniajApki.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                DialogOcenApke.this.finish();
            }
        });
    }

    /**
     * Back finishes the dialog and reports the key as not handled; every other key goes to the
     * default handling.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        boolean res=false;
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            finish();
        }
        else
            res=super.onKeyUp(keyCode, event);
        return  res;

    }
    /**
     * Opens the given market URI with ACTION_VIEW. Request code 0 is passed to
     * startActivityForResult, but this class does not override onActivityResult, and the dialog
     * finishes right after the call.
     */
    private void PrzejdzDoMarketu(String adres)
    {
        Intent marketIntent=new Intent(Intent.ACTION_VIEW);
        marketIntent.setData(Uri.parse(adres));
        startActivityForResult(marketIntent,0);
    }
}
