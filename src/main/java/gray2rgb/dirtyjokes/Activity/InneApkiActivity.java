/*
 * Shows a grid of buttons that link to the market pages of three other apps. onCreate first
 * enlarges the grid's wrapper on taller screens, then attaches an empty adapter, and finally hands
 * it the list of button-and-URI pairs. Back is swallowed on key down and closes the screen on key
 * up.
 */
package gray2rgb.dirtyjokes.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.GridView;
import android.widget.RelativeLayout;

import gray2rgb.dirtyjokes.OdnosnikDoMarketu;
import gray2rgb.dirtyjokes.R;
import gray2rgb.dirtyjokes.Vector2;
import gray2rgb.dirtyjokes.komponentyGUI.ListaOdnosnikowAdapter;
import gray2rgb.dirtyjokes.komponentyGUI.przyciski.PrzyciskPrzejscieDoMarketu_MotivateMe;
import gray2rgb.dirtyjokes.komponentyGUI.przyciski.PrzyciskPrzejscieDoMarketu_PartyApp;
import gray2rgb.dirtyjokes.komponentyGUI.przyciski.PrzyciskPrzejscieDoMarketu_SmileUpper;

import java.util.ArrayList;

public class InneApkiActivity extends Activity
{
    private GridView gvlistaGier;
    private ListaOdnosnikowAdapter listaOdnosnikowAdapter;
    private ArrayList<OdnosnikDoMarketu> listaOdnosnikow;
    /**
     * Height in dp for the grid wrapper on screens taller than 480 px; it is multiplied by the
     * display density before use.
     */
    private final int WYSOKOSC_GRID_VIEW_W_WYZSZYCH_ROZDZIELCZOSCIACH=320;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.inne_apki);

        Vector2 wymiaryEkranu=new Vector2(getWindowManager().getDefaultDisplay().getWidth(),
                getWindowManager().getDefaultDisplay().getHeight());
        if(wymiaryEkranu.y>480.0f)  //jesli wysokosc ekranu jest wieksza niz 480, to powieksz obszar listy
        {
            float density=getResources().getDisplayMetrics().density;
            RelativeLayout r=(RelativeLayout) findViewById(R.id.lista_apek_grid_view_wrapper);
            // Converts dp to pixels by hand: with density 1.5 the wrapper becomes 320 × 1.5 = 480
            // px tall, while its width wraps the content. On screens 480 px tall or less, the
            // layout keeps its own size.
            r.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, (int) (WYSOKOSC_GRID_VIEW_W_WYZSZYCH_ROZDZIELCZOSCIACH*density)));
        }
        gvlistaGier=(GridView) findViewById(R.id.gvInneApki);
        gvlistaGier.setVerticalScrollBarEnabled(false);
        // The adapter has to exist before the list is built, because the calls below go through
        // listaOdnosnikowAdapter.
        WyswietlWszystkieElementyListy();

        listaOdnosnikow=new ArrayList<OdnosnikDoMarketu>();
        listaOdnosnikow.add(new OdnosnikDoMarketu(new PrzyciskPrzejscieDoMarketu_SmileUpper(this),
                "market://details?id=gray2rgb.smile_upper"));
        listaOdnosnikow.add(new OdnosnikDoMarketu(new PrzyciskPrzejscieDoMarketu_PartyApp(this),
                "market://details?id=gray2rgb.party_app"));
        listaOdnosnikow.add(new OdnosnikDoMarketu(new PrzyciskPrzejscieDoMarketu_MotivateMe(this),
                "market://details?id=MotivateMe.MotivateMe"));

        listaOdnosnikowAdapter.notifyDataSetChanged();
        listaOdnosnikowAdapter.OdswiezListeOdnosnikow(listaOdnosnikow);

    }

    private void WyswietlWszystkieElementyListy()
    {
        listaOdnosnikowAdapter=new ListaOdnosnikowAdapter();
        gvlistaGier.setAdapter(listaOdnosnikowAdapter);
    }
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        if(keyCode==KeyEvent.KEYCODE_BACK)
            finish();
        return super.onKeyUp(keyCode, event);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent msg)
    {
        // Returning true for Back without calling super marks the press as consumed, and closing
        // happens in onKeyUp. Other keys return false and also skip super.
        return (keyCode == KeyEvent.KEYCODE_BACK);
    }

}
