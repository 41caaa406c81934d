/*
 * A variant of the joke screen that pages through the user's saved favourites instead of the full
 * joke set. PrzypiszZdarzenia loads the favourites list once and shows the first entry. Navigation
 * moves by list position through ZwrocZart and WyswietlZart, and the counter shows that position.
 * Removing a joke updates the list, saves the remaining IDs and shows a neighbour, and closes the
 * activity once the list is empty.
 */
package gray2rgb.dirtyjokes.Ekrany;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import gray2rgb.dirtyjokes.Activity.WyswietlanyZartActivity;
import gray2rgb.dirtyjokes.ActivitySwipeDetector;
import gray2rgb.dirtyjokes.ActivitySwipeOnScrollBarDetector;
import gray2rgb.dirtyjokes.ObiektyTransferowe.Zart;
import gray2rgb.dirtyjokes.R;
import gray2rgb.dirtyjokes.ZarzadcaKomunikatow;
import gray2rgb.dirtyjokes.Zarzadca_xml;
import gray2rgb.dirtyjokes.komponentyGUI.przyciski.Przycisk_dodaj_do_ulubionych;
import gray2rgb.dirtyjokes.komponentyGUI.przyciski.Przycisk_usun_z_ulubionych;

import java.util.ArrayList;

public class EkranUlubionych extends EkranWyswietlanegoZartu{

	/**
	 * Working copy of the favourites; removals are written back through
	 * ZapiszIdentyfikatoryUlubionych.
	 */
	private ArrayList<Zart> ulubione;
	
	public EkranUlubionych(WyswietlanyZartActivity activity) {
		super(activity);
	}
	
	public void PrzypiszZdarzenia (){
		// Heights above 480 pixels switch to the WVGA layout before any view is looked up.
		if (activity.getScreenHeight()>480){
			activity.setContentView(R.layout.layout_zartu_wvga);
		}
		ulubione = Zarzadca_xml.OdczytajUlubione();
		ILOSC_ZARTOW = ulubione.size();
		// Requires at least one saved favourite, since get(0) throws on an empty list.
		wyswietlanyZart = ulubione.get(0);
		UtworzAdultModa();
		UtworzLayoutOkna();
	}

	protected void UtworzLayoutOkna() {	
		UtworzObrazek_i_TekstZartu(wyswietlanyZart.getNazwaObrazka(), wyswietlanyZart.getTekst());
		UtworzPrzyciski();
		( (RelativeLayout) activity.findViewById(R.id.motivation_relative_layout)).setOnTouchListener(new ActivitySwipeDetector(this));
		( (ScrollView) activity.findViewById(R.id.Motivation_text_centered_scrollView)).setOnTouchListener(new ActivitySwipeOnScrollBarDetector(this));		
	}
	
	/**
	 * The add button is hidden because every joke in this list is already a favourite; only
	 * removal is wired.
	 */
	protected void UtworzPrzyciskiUlubionych() {		
		(( Przycisk_dodaj_do_ulubionych) activity.findViewById(R.id.dodaj_do_ulubionych)).setVisibility(View.INVISIBLE);
		(( Przycisk_usun_z_ulubionych) activity.findViewById(R.id.usun_z_ulubionych)).setOnClickListener(new View.OnClickListener() {				
			public void onClick(View view) {
				UsunWyswietlanyZartZUlubionych();
			}
		});		
	}
	
	protected Zart ZwrocZart(boolean czyKolejny){
		Zart zart = null;		
		// indexOf finds the first equal entry, or -1 if there is none.
		int pozycjaObecnegoZartu = ulubione.indexOf(wyswietlanyZart);
		if (czyKolejny){
			// Returns null past either end; with three favourites and the current one at index 2,
			// next checks 3 <= 2, which is false, so null.
			if ((pozycjaObecnegoZartu + 1) <= (ulubione.size() - 1)){
				zart = ulubione.get(pozycjaObecnegoZartu + 1);
			}		
		}
		else {
			if ((pozycjaObecnegoZartu - 1) >= 0){
				zart = ulubione.get(pozycjaObecnegoZartu - 1);
			}
		}
		return zart;	
	}
	
	protected void WyswietlZart(boolean kolejnyZart){
		// The result is dereferenced below, so this must only be called when a joke exists in that
		// direction.
		wyswietlanyZart = ZwrocZart(kolejnyZart);
		UstalWidocznoscStrzalek();
		UaktualnijLicznikZartow();	
		UtworzObrazek_i_TekstZartu(wyswietlanyZart.getNazwaObrazka(), wyswietlanyZart.getTekst());	
	}
	
	protected void UaktualnijLicznikZartow(){	
		TextView licznikZartow = (TextView) activity.findViewById(R.id.licznik_zartow);
		int nrZartu = ulubione.indexOf(wyswietlanyZart);
		// Converts the 0-based index to 1-based, so the second of five shows 2/5.
		nrZartu++;
		licznikZartow.setText(String.valueOf(nrZartu) + "/" + String.valueOf(ILOSC_ZARTOW));	
	}
	
	private void UsunWyswietlanyZartZUlubionych(){
		// Taken before removal, because afterwards this index points at the joke that followed.
		int pozycjaUsunietego = ulubione.indexOf(wyswietlanyZart);
		
		ulubione.remove(wyswietlanyZart);
		Zarzadca_xml.ZapiszIdentyfikatoryUlubionych(ulubione);
		ILOSC_ZARTOW = ulubione.size();
		if (ILOSC_ZARTOW>0){			
			// Removing the last entry shows the new last one: removing index 3 of four leaves
			// three, 3 >= 3 holds, so index 2 is shown. Otherwise the former next joke, now at the
			// same index, is shown.
			if (pozycjaUsunietego>=ulubione.size()){
				wyswietlanyZart = ulubione.get(ulubione.size()-1);
			}
			else{
				wyswietlanyZart = ulubione.get(pozycjaUsunietego);
			}			
			UstalWidocznoscStrzalek();
			UaktualnijLicznikZartow();
			UtworzObrazek_i_TekstZartu(wyswietlanyZart.getNazwaObrazka(), wyswietlanyZart.getTekst());
			ZarzadcaKomunikatow.getInstancja().WyswietlToast(activity, "Joke removed from favourites", Toast.LENGTH_SHORT);
		}
		else{
			// No favourites are left, so the activity closes rather than show an empty list.
			activity.finish();
		}		
	}
}
