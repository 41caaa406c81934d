/*
 * Builds the app's main menu screen. After choosing a layout by screen height, it wires four
 * buttons: three open other activities and one opens a fixed web page. Each of the three activity
 * buttons switches itself off when clicked, so repeated taps cannot open its screen twice, and
 * OnResume switches them back on when the menu returns. The favourites button only works while
 * saved favourites exist. A stored boolean preference records the first click on the other-apps
 * button, and until it is set a blinking highlight draws attention to that button.
 */
package gray2rgb.dirtyjokes.Ekrany;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import gray2rgb.dirtyjokes.Activity.InneApkiActivity;
import gray2rgb.dirtyjokes.Activity.SmileupperActivity;
import gray2rgb.dirtyjokes.Activity.UlubioneActivity;
import gray2rgb.dirtyjokes.Activity.WyswietlanyZartActivity;
import gray2rgb.dirtyjokes.Preferencje.Preferencja_BOOLEAN;
import gray2rgb.dirtyjokes.Preferencje.Preferencje;
import gray2rgb.dirtyjokes.R;
import gray2rgb.dirtyjokes.Zarzadca_xml;
import gray2rgb.dirtyjokes.komponentyGUI.MigajacaGrafikaPodpowiedzi;
import gray2rgb.dirtyjokes.komponentyGUI.przyciski.PrzyciskF;
import gray2rgb.dirtyjokes.komponentyGUI.przyciski.Przycisk_inne_apki;
import gray2rgb.dirtyjokes.komponentyGUI.przyciski.Przycisk_przegladaj_zarty;
import gray2rgb.dirtyjokes.komponentyGUI.przyciski.Przycisk_ulubione;

public class MenuGlowne extends Ekran 
{
	private Przycisk_przegladaj_zarty przegladajZarty;
	private Przycisk_ulubione ulubione;
	private Przycisk_inne_apki inneApki;
	private MigajacaGrafikaPodpowiedzi miganiePrzycisku;
	
	/**
	 * Second guard for favourites, separate from the button's active flag; it is reset to true on
	 * each wiring and on each resume.
	 */
	private boolean reagujNaKlikniecieWUlubione = true;
	
	public MenuGlowne(SmileupperActivity passedActivity)
	{
		super(passedActivity, R.layout.menu_glowne);
	}

	@Override
	public void PrzypiszZdarzenia() 
	{	
		// Taller screens swap in the larger layout. The findViewById calls below run after this,
		// so they resolve against whichever layout is shown.
		if(activity.getScreenHeight() > 480) activity.setContentView(R.layout.menu_glowne_wvga);
		
		przegladajZarty = (Przycisk_przegladaj_zarty) activity.findViewById(R.id.przegladaj);
		przegladajZarty.setCzyAktywny(true);
		przegladajZarty.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				if(przegladajZarty.isAktywny())
				{
					WyswietlOknoZartow();
					przegladajZarty.setCzyAktywny(false);
				}
			}
		});
		
		ulubione = (Przycisk_ulubione) activity.findViewById(R.id.ulubione);
		reagujNaKlikniecieWUlubione = true;
		// Favourites open only if at least one is saved; with an empty list the button stays
		// inactive and clicks do nothing.
		if(Zarzadca_xml.OdczytajUlubione().size() > 0) ulubione.setCzyAktywny(true);
		else ulubione.setCzyAktywny(false);
		ulubione.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{	
				//ZMIENNA reagujNaKlikniecieWUlubione WSTAWIONA BY ZAPOBIEC 
				//POTENCJALNELU MOZLIWOSCI KILKROTNEGO OTWORZENIA OKNA
				
				if(ulubione.isAktywny() && reagujNaKlikniecieWUlubione)
				{
					WyswietlOknoUlubionych();
					reagujNaKlikniecieWUlubione = false;
				}
			}
		});

		miganiePrzycisku = new MigajacaGrafikaPodpowiedzi(activity, R.id.podswietleniePrzyciskuInnychApek, 1000);
				
		inneApki = (Przycisk_inne_apki) activity.findViewById(R.id.inne_apki);
		inneApki.setCzyAktywny(true);
		inneApki.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
				if(inneApki.isAktywny())
				{
					activity.startActivity(new Intent(activity, InneApkiActivity.class));
			
					// Persisting the flag stops the highlight from starting again on later wirings
					// of this screen, because the check below reads it.
					Preferencje.getInstancja(activity).ZapiszPreferencje(activity, new Preferencja_BOOLEAN("KliknietoWInneApki", true));
										
					miganiePrzycisku.Wylacz();
					miganiePrzycisku.UkryjImageView();
					
					inneApki.setCzyAktywny(false);
				}
			}
		});
		
		// The flag is read with default false, so on first use, before any click, the highlight
		// blinks.
		if(!Preferencje.getInstancja(activity).OdczytajPreferencjeBOOLEAN(activity, "KliknietoWInneApki", false).getWartosc()) miganiePrzycisku.Wlacz();
		
		final PrzyciskF f = (PrzyciskF) activity.findViewById(R.id.przycisk_f);
		f.setOnClickListener(new View.OnClickListener() {			
			public void onClick(View v) {
				OtworzStrone("http://www.facebook.com/pages/example-studio/100000000000000?v=wall");
			}
		});
		
	}

	@Override
	public void ReakcjaNaZamkniecieOknaDialogowego(String wybranyDzien, int wybraneGodziny, int wybraneMinuty) {}

	@Override
	public void ReakcjaNaPrzyciskBack() 
	{
		activity.finish();
	}
	
	/**
	 * Must run only after PrzypiszZdarzenia, which assigns the button fields used here. It
	 * re-reads favourites so the button matches the current number of saved entries.
	 */
	public void OnResume()
	{
		przegladajZarty.setCzyAktywny(true);
		
		reagujNaKlikniecieWUlubione = true;
		if(Zarzadca_xml.OdczytajUlubione().size() > 0) ulubione.setCzyAktywny(true);
		else ulubione.setCzyAktywny(false);
		
		inneApki.setCzyAktywny(true);
	}
	
	private void OtworzStrone(String adres) 
	{
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(adres));
		activity.startActivity(intent);
	}
	
	private void WyswietlOknoZartow()
	{
		 Intent newIntent = new Intent(activity, WyswietlanyZartActivity.class);
	     activity.startActivity(newIntent);
	}
	
	
	private void WyswietlOknoUlubionych()
	{
		 Intent newIntent = new Intent(activity, UlubioneActivity.class);
	     activity.startActivity(newIntent);
	}
}
