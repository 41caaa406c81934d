package gray2rgb.dirtyjokes.Ekrany;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.admoda.AdView;
import com.google.ads.Ad;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.mobclix.android.sdk.MobclixAdView;
import com.mobclix.android.sdk.MobclixAdViewListener;
import com.mobclix.android.sdk.MobclixMMABannerXLAdView;
import com.smaato.SOMA.AdDownloader;
import com.smaato.SOMA.AdListener;
import com.smaato.SOMA.ErrorCode;
import com.smaato.SOMA.SOMABanner;
import com.smaato.SOMA.SOMAReceivedBanner;

import gray2rgb.dirtyjokes.Activity.DialogShare;
import gray2rgb.dirtyjokes.Activity.WyswietlanyZartActivity;
import gray2rgb.dirtyjokes.ActivitySwipeDetector;
import gray2rgb.dirtyjokes.ActivitySwipeOnScrollBarDetector;
import gray2rgb.dirtyjokes.ObiektyTransferowe.Zart;
import gray2rgb.dirtyjokes.R;
import gray2rgb.dirtyjokes.ZarzadcaGrafik;
import gray2rgb.dirtyjokes.ZarzadcaKomunikatow;
import gray2rgb.dirtyjokes.Zarzadca_xml;
import gray2rgb.dirtyjokes.komponentyGUI.przyciski.Koperta;
import gray2rgb.dirtyjokes.komponentyGUI.przyciski.Przycisk_dodaj_do_ulubionych;
import gray2rgb.dirtyjokes.komponentyGUI.przyciski.Przycisk_usun_z_ulubionych;
import gray2rgb.dirtyjokes.komponentyGUI.przyciski.StrzalkaLewo;
import gray2rgb.dirtyjokes.komponentyGUI.przyciski.StrzalkaPrawo;

import java.util.ArrayList;

/**
 * Controls the joke-reading screen on WyswietlanyZartActivity. It handles navigation, the counter,
 * favourites, sharing, the end-of-jokes promotions and the banner fallback chain.
 */
public class EkranWyswietlanegoZartu
{
	
	// Obiekt interfejsu aktywnosci
	protected WyswietlanyZartActivity activity;
	
	// Zwiazane z zartami
	protected Zart wyswietlanyZart;
	private ArrayList<Zart> zarty;
	/**
	 * Read from Zarzadca_xml separately rather than taken from zarty.size(); used only as the
	 * counter's total.
	 */
	protected int ILOSC_ZARTOW;
	
	/**
	 * Back is ignored until WyswietlElementy has finished building the screen.
	 */
	private boolean zezwolenieNaZamkniecieEkranu = false; 
	
	private boolean koniecZartowInfoOUpdate = false;
		
	private boolean reklamaZaladowana = false;
	
	// Konstruktor glowny
	public EkranWyswietlanegoZartu(WyswietlanyZartActivity activity)
	{

		// Order matters. PrzypiszZdarzenia loads zarty and picks wyswietlanyZart, and
		// WyswietlElementy reads both for the arrows, counter and favourites.
		this.activity = activity;
		
		// Pobranie ilosci zartow
		ILOSC_ZARTOW = Zarzadca_xml.ZwrocIloscZartow();
		
		// Ustawienie ekranu
		activity.setContentView(R.layout.layout_zartu);
		
		// Przypisanie zdarzen
		PrzypiszZdarzenia();
		
		// Wyswietlenie elementow
		WyswietlElementy();
		
	}
	
	

	/**
	 * Set from outside this class. While false, leaving the end-of-jokes screen keeps the AdMob
	 * area hidden.
	 */
	public void setReklamaZaladowana(boolean reklamaZaladowana) {
		this.reklamaZaladowana = reklamaZaladowana;
	}



	/**
	 * Przypisuje wszelkiego rodzaju zdarzenia do elementow graficznych (np. KeyEvent do tekstu)
	 */
	public void PrzypiszZdarzenia()
	{
		
		// Pobranie zartow znajdujacych sie w xml
		zarty = Zarzadca_xml.OdczytajZarty_z_xml();
		
		
		// Ustawienie layout'u odpowiedniego dla ekranow WVGA
		if (activity.getScreenHeight() > 480)
		{
			// On screens taller than 480 px this replaces the layout the constructor already set.
			// It runs before any view lookup, so every id used later must exist in both layouts.
			activity.setContentView(R.layout.layout_zartu_wvga);
		}

		// Przypisanie reklamy Adult Moda
		UtworzAdultModa();
		
		// Pobieram identyfikator ostatniego zartu z pliku xml 
		int idWyswietlanegoZartu = Zarzadca_xml.OdczytajIdentyfikatorObecnegoZartu();
		
		// -1 means no id has been saved yet. In that case the first joke in the list is used, and
		// an empty list throws here.
		if (idWyswietlanegoZartu == -1)
		{
			// Pobieram 1 zart
			wyswietlanyZart = zarty.get(0);
		} else {
			// The joke comes from Zarzadca_xml by id, not from zarty. Its list position is later
			// found by matching ids.
			wyswietlanyZart = Zarzadca_xml.ZwrocZart(idWyswietlanegoZartu);
		}
		
				
		// Utworzenie layoutu okna
		UtworzLayoutOkna();
		
	}
	
	// Zwraca obiekt Zart informujacy o zakonczeniu zartow i koniecznosci update'u aplikacji
	protected Zart ZwrocInfoOUpdate()
	{		
		// Marker object with image "koniec_zartow" and text "brak". That pairing sends
		// UtworzObrazek_i_TekstZartu down the image-only path.
		Zart ret = new Zart();
		
		ret.setId(Zarzadca_xml.OdczytajIdentyfikatorObecnegoZartu());
		ret.setNazwaObrazka("koniec_zartow");
		ret.setTekst("brak");
		
		return ret;
	}
	
	private final int czasNaUtworzenieAdultModa = 3000; 
	
	protected void UtworzAdultModa()
	{
		// Ad fallback chain: AdModa, then MobClix on no ad, then Smaato on failed load, then
		// AdMob. An AdMob failure ends the chain.
		Runnable r = new Runnable() 
		{
			public void run() 
			{ 
				AdView adView = ((AdView)activity.findViewById(R.id.admodaad));
			
				if (adView.hasAd() == false)
				{			
					adView.setEnabled(false);
					adView.setVisibility(View.INVISIBLE);
					
					UtworzMobClix();
				}
					
			}
		};
			
		Handler taskHandler = new Handler();
		// Runs 3000 ms from now on the thread that built this screen. The AdModa view is checked
		// only once, at that moment.
		taskHandler.postAtTime(r, SystemClock.uptimeMillis() + czasNaUtworzenieAdultModa);
	}
	
	protected void UtworzMobClix()
	{
		RelativeLayout layout = (RelativeLayout)activity.findViewById(R.id.mobclix_layout);
        
		// Created in code and added to mobclix_layout. onFailedLoad moves on to Smaato.
		MobclixAdView adView = new MobclixMMABannerXLAdView(activity);

	     // Ustawienie zdarzen reklamy
	     adView.addMobclixAdViewListener(new MobclixAdViewListener() 
	     {
			
			@Override
			public void onSuccessfulLoad(MobclixAdView view) {}
			
			@Override
			public String query() {
				return null;
			}
			
			@Override
			public boolean onOpenAllocationLoad(MobclixAdView view, int openAllocationCode) {
				return false;
			}
			
			@Override
			public void onFailedLoad(MobclixAdView view, int errorCode) {
				
				Log.d("alarmy", "Nie zaladowano reklamy - mobClix");
				UtworzSMAATO();
				
			}
			
			@Override
			public void onCustomAdTouchThrough(MobclixAdView view, String string) {}
			
			@Override
			public void onAdClick(MobclixAdView view) {}
			
			@Override
			public String keywords() {
				return null;
			}
		});
	        
	     layout.addView(adView);     
	     
	}
	
	protected void UtworzSMAATO()
	{
		SOMABanner mBanner = (SOMABanner) activity.findViewById(R.id.bannerView);
        
		mBanner.setPublisherId(0);
		mBanner.setAdSpaceId(0);             
		mBanner.setAutoRefresh(true);
		mBanner.addAdListener(new AdListener() {
			
			@Override
			public void onReceiveAd(AdDownloader adDownloader, SOMAReceivedBanner banner) {}
			
			@Override
			public void onFailedToReceiveAd(AdDownloader adDownloader, ErrorCode errorCode) {
				Log.d("alarmy", "Nie zaladowano reklamy - SMAATO");
				
				UtworzAdMob();
			}
		});		
		
		// Loads in the background; onFailedToReceiveAd moves on to AdMob.
		mBanner.asyncLoadNewBanner();
		
	}
	
	protected void UtworzAdMob()
	{
		RelativeLayout layout = (RelativeLayout)activity.findViewById(R.id.ad_mob_layout);
		
		com.google.ads.AdView adView = new com.google.ads.AdView(activity, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
		adView.setAdListener(new com.google.ads.AdListener() {
			
			@Override
			public void onReceiveAd(Ad ad) {}
			
			@Override
			public void onPresentScreen(Ad ad) {}
			
			@Override
			public void onLeaveApplication(Ad ad) {}
			
			@Override
			public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error) {}
			
			@Override
			public void onDismissScreen(Ad ad) {}
		});
		
		layout.addView(adView);
		
		// Initiate a generic request to load it with an ad
		AdRequest request = new AdRequest();
		
		adView.loadAd(request);	
		
	}
	
	/**
	 * Tworzy layout okna zalezny od motywu
	 */
	protected void UtworzLayoutOkna()
	{
		// Zart o id 999 oznacza koniec zartow
		if (wyswietlanyZart.getId() != 999)
		{
		
			// An ordinary joke is rendered; id 999 shows the app promotions instead of content.
			UtworzObrazek_i_TekstZartu(wyswietlanyZart.getNazwaObrazka(), wyswietlanyZart.getTekst());
			
		} else
			
		{
			WyswietlReklamyAplikacji();
		}
		
				
		// Utworzenie przyciskow
		UtworzPrzyciski(); 
				
		// Ustalenie licznika zartow
		UaktualnijLicznikZartow();
		
		
		// Przypisanie KeyOnTouchListener'a
		((RelativeLayout)activity.findViewById(R.id.motivation_relative_layout)).setOnTouchListener(new ActivitySwipeDetector(this));
		((ScrollView)activity.findViewById(R.id.Motivation_text_centered_scrollView)).setOnTouchListener(new ActivitySwipeOnScrollBarDetector(this));
		
		((ImageView)activity.findViewById(R.id.motivation_panel_image)).getBackground().setDither(true);
					
	}
		
	/**
	 * Tworzy wszystkie przyciski
	 */
	protected void UtworzPrzyciski()
	{
		
		// Zart poprzedni
		final StrzalkaLewo lewo = ((StrzalkaLewo)(activity.findViewById(R.id.strzalka_lewo)));
		lewo.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v)
			{
				// The arrow is deactivated at either end of the list. At an end ZwrocZart returns
				// null, and WyswietlZart would then fail on getId.
				if (lewo.isAktywny() == true)
					WyswietlZart(false);
				
			}
			
		}); 
		
		// Zart nastepny
		final StrzalkaPrawo prawo = ((StrzalkaPrawo)(activity.findViewById(R.id.strzalka_prawo)));
		prawo.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v)
			{
				if (prawo.isAktywny() == true)
					WyswietlZart(true);
				
			}
			
		}); 
		
		// Udostepnianie zartu
		final Koperta koperta = ((Koperta)(activity.findViewById(R.id.koperta)));
		koperta.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v)
			{		
				// The envelope is inactive while the end-of-jokes promotions are shown.
				if (koperta.isAktywny() == false)
					return;
	            Intent i = new Intent(activity, DialogShare.class);
	            // Shares the text with "-n" markers already turned into line breaks; the result
	            // arrives with request code 1.
	            i.putExtra("tekst", DodajNoweLinie(wyswietlanyZart.getTekst()));
	            activity.startActivityForResult(i, 1);				
			}
			
		});	
				
		UtworzPrzyciskiUlubionych();
	}
	
	/**
	 * Tworzy przycisk dodajacy do ulubionych	
	 */
	protected void UtworzPrzyciskiUlubionych()
	{
		final Przycisk_dodaj_do_ulubionych p = ((Przycisk_dodaj_do_ulubionych)(activity.findViewById(R.id.dodaj_do_ulubionych)));
		p.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v)
			{
				if (p.isAktywny() == true)
				{
					DodajDoUlubionych();
					
					UaktualnijPrzyciskDodawaniaDoUlubionych();
				}
				
			}
			
		});
		
		Przycisk_usun_z_ulubionych p2 = ((Przycisk_usun_z_ulubionych)(activity.findViewById(R.id.usun_z_ulubionych)));
		// The remove button is always hidden on this screen.
		p2.setVisibility(View.INVISIBLE);		
		
	}
	
	/**
	 * Reakcja na swipe zprawej na lewa
	 */
	public void ReakcjaNaSwipe_ZPrawej_na_lewa()
	{
		// Swipes don't check arrow state, so they test for a neighbour first.
		if (ZwrocZart(true) != null)
			WyswietlZart(true);
	}
	
	/** 
	 * Reakcja na swipe zlewej na prawa
	*/
	public void ReakcjaNaSwipe_ZLewej_na_prawa()
	{
		if (ZwrocZart(false) != null)
			WyswietlZart(false);
	}
	
	protected Zart ZwrocZart(boolean czyKolejny)
	{
		Zart zart = null;
		
		// Znajdowanie pozycji wskazanego zartu
		int pozycjaObecnegoZartu = ZwrocPozZartuNaLiscie(wyswietlanyZart);
					
		if (czyKolejny == true)
		{
			// Bounds check for the neighbour. With 10 jokes at position 9, 10 <= 9 fails and null
			// is returned. When the position is -1, "next" yields index 0 and "previous" yields
			// null.
			if ((pozycjaObecnegoZartu + 1) <= (zarty.size() - 1))
				zart = zarty.get(pozycjaObecnegoZartu + 1);
		} else
		{
			if ((pozycjaObecnegoZartu - 1) >= 0)
				zart = zarty.get(pozycjaObecnegoZartu - 1);
		}
		
		return zart;
	}
	
	/**
	 * Wyswietla nastepny lub poprzedni zart (w zaleznosci od wartosci parametru kolejnyZart)
	 * @param kolejnyZart
	 */
	protected void WyswietlZart(boolean kolejnyZart)
	{
		// Nowy zart
		wyswietlanyZart = ZwrocZart(kolejnyZart);
			
		// Zapamietanie w xml
		ZapamietajIDWyswietlanegoZartu();
			
		// Ustalenie widocznosci strzalek
		UstalWidocznoscStrzalek();
			
		// Uaktualnienie nr zartu
		UaktualnijLicznikZartow();
		
		// Uaktualnienie przycisku dodawania do ulubionych
		UaktualnijPrzyciskDodawaniaDoUlubionych();
		
		
		if (wyswietlanyZart.getId() == 999)
		{
			// wyswietlenie reklam końcowych

			WyswietlReklamyAplikacji();
			
		} else
		{
			UkryjReklamyAplikacji();
				
			// Zaladowanie tresci i wyswietlenie
			UtworzObrazek_i_TekstZartu(wyswietlanyZart.getNazwaObrazka(), wyswietlanyZart.getTekst());
		}

	}
	
	/**
	 * Tworzy obrazek i tekst zartu (tekst i obrazek moga nie byc podane lub podane razem lub podane alternatywnie)
	 * @param nazwaObrazka
	 * @param tekst
	 */
	protected void UtworzObrazek_i_TekstZartu(String nazwaObrazka, String tekst)
	{	
		
		// Schowanie obrazka i tekstow poprzedniego zartu
		((ImageView)activity.findViewById(R.id.motivation_image)).setVisibility(View.INVISIBLE);
		((TextView)activity.findViewById(R.id.motivation_text)).setVisibility(View.INVISIBLE);
		((TextView)activity.findViewById(R.id.motivation_centered_text)).setVisibility(View.INVISIBLE);
		// A kept fade-in (setFillAfter) would still draw the hidden text.
		((TextView)activity.findViewById(R.id.motivation_centered_text)).clearAnimation();

		
		// Tworzenie obrazka i tekstu
		if (nazwaObrazka.equals("brak") == true)
		{
			UtworzTekst(tekst, true);
		}else
			
		if (tekst.equals("brak") == true)
		{	
			UtworzObrazek(nazwaObrazka, true);		
		} else
		
		{			
		
			UtworzObrazek(nazwaObrazka, false);		
			UtworzTekst(tekst, false);
		
		}
		
		
	}
	
	/**
	 * Tworzy obrazek zartu
	 * @param nazwaObrazka
	 * @param wycentrowacWPionie
	 */
	private void UtworzObrazek(String nazwaObrazka, boolean wycentrowacWPionie)
	{
		ImageView obrazek = ((ImageView)activity.findViewById(R.id.motivation_image));
		obrazek.setVisibility(View.VISIBLE);
		
		// The market listener is attached only when the end-of-update flag is set.
		if (koniecZartowInfoOUpdate == true)
		{
			obrazek.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) 
				{
					// Przejscie do marketu
					PrzejdzDoMarketu("market://details?id=gray2rgb.dirtyjokes");
				
				}
			});
		}

		int idGrafiki = ZarzadcaGrafik.ZwrocIDGrafiki(nazwaObrazka);
		obrazek.setImageResource(idGrafiki);		
		
		// Centred only when alone; an anchor of 0 drops the rule that an earlier image set.
		RelativeLayout imageLayout = (RelativeLayout)activity.findViewById(R.id.motivation_image_layout);
		
		RelativeLayout.LayoutParams parametryLayoutu = (RelativeLayout.LayoutParams)imageLayout.getLayoutParams();
		parametryLayoutu.addRule(RelativeLayout.CENTER_VERTICAL, wycentrowacWPionie ? RelativeLayout.TRUE : 0);
		imageLayout.setLayoutParams(parametryLayoutu);
	}
	
	private void PrzejdzDoMarketu(String adres)
	{
		// Otwarcie strony aplikacji w markecie
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(adres));
		
		activity.startActivity(intent);
	}
	
	/**
	 * Tworzy tekst zartu
	 * @param tekstZartu
	 * @param wycentrowacWPionie
	 */
	private void UtworzTekst(String tekstZartu, boolean wycentrowacWPionie)
	{
		
		String s = DodajNoweLinie(tekstZartu);
		
		TextView tekst = ((TextView)activity.findViewById(R.id.motivation_text));
		TextView tekstWycentrowany = ((TextView)activity.findViewById(R.id.motivation_centered_text));

		// Both text views are hidden first so only the one for the current mode ends up visible.
		tekst.setVisibility(View.INVISIBLE);
		tekstWycentrowany.setVisibility(View.INVISIBLE);
		
		// Dodanie czcionki
		tekst.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/comic.ttf"));
		tekstWycentrowany.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/comic.ttf"));
		
		// Jesli tekst wycentrowany w pionie
		if (wycentrowacWPionie == true)
		{
			
			((ScrollView)activity.findViewById(R.id.Motivation_text_centered_scrollView)).scrollTo(0, 0);
			
			// Ustawiam tekst
			tekstWycentrowany.setText(s);
			
			// Animacja pojawiania sie tekstu
			tekstWycentrowany.setVisibility(View.VISIBLE);

			// Fades the centred text in over 1.5 s. Only the centred mode animates.
			tekstWycentrowany.setAnimation(ZwrocAnimacjePojawianiaSieTekstu(1500L, null));
			
		} else
		
		{
		
			// Ustawiam tekst
			tekst.setText(s);		
			tekst.setVisibility(View.VISIBLE);
		}	
		
		
	}
	
	// Zamienia znaczniki "-n" na znaki nowej linii
	private String DodajNoweLinie(String tekstZrodlowy)
	{
		// replaceAll takes a regex; "-n" has no special characters, so it matches literally. For
		// example, "A-nB" becomes "A" and "B" on two lines.
		String tekstWynikowy = tekstZrodlowy.replaceAll("-n", "\n");
		
		return tekstWynikowy;
	}
	
	private void WyswietlElementy()
	{
		// Wyswietlenie glownego layoutu
		RelativeLayout glownyLayout = (RelativeLayout)activity.findViewById(R.id.motivation_relative_layout);
		
		glownyLayout.setVisibility(RelativeLayout.VISIBLE);
		
		
		// Ustalenie widocznosci strzalek
		UstalWidocznoscStrzalek();
		
		// Ustalenie nr zartu
		UaktualnijLicznikZartow();	
		
		// Ustalam czy uaktywnic przycisk dodawania do ulubionych
		UaktualnijPrzyciskDodawaniaDoUlubionych();
		
		// Ustalenie widocznosci cienia reklamy
		UstalWidocznoscCieniaReklamy(false);
		
		// Wlaczam mozliwosc zamkniecia ekranu z zartami
		zezwolenieNaZamkniecieEkranu = true;
		
	}
	
	/**
	 * Ustala widocznosc strzalek
	 */
	protected void UstalWidocznoscStrzalek()
	{
		 StrzalkaLewo lewo = ((StrzalkaLewo)(activity.findViewById(R.id.strzalka_lewo)));
		 StrzalkaPrawo prawo = ((StrzalkaPrawo)(activity.findViewById(R.id.strzalka_prawo)));
		 
		 // Both arrows start active and are then switched off at the ends; with a single joke both
		 // are off.
		 lewo.setCzyAktywny(true);
		 prawo.setCzyAktywny(true);
		 
		 // Jesli jest to ostatni zart
		 if (ZwrocZart(true) == null)
		 {
			 prawo.setCzyAktywny(false);
		 }
		 
		 // Jesli jest to 1 zart
		 if (ZwrocZart(false) == null)
		 {
			 lewo.setCzyAktywny(false);
		 }
		
	}
	
	/**
	 * Only shows the shadow; passing false leaves its visibility as it is.
	 */
	public void UstalWidocznoscCieniaReklamy(boolean czyWidoczny)
	{
		ImageView cienReklamy = ((ImageView)activity.findViewById(R.id.ad_mob_shadow));
		if (czyWidoczny == true)
			cienReklamy.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Zapamietuje identyfikator ostatniego obejrzanego zartu
	 */
	private void ZapamietajIDWyswietlanegoZartu()
	{
		int identyfikatorOstatniego = wyswietlanyZart.getId();
		Zarzadca_xml.ZapiszIdentyfikatorObecnegoZartu(identyfikatorOstatniego);
		
	}
	
	public void ReakcjaNaZamkniecieOknaDialogowego(String wybranyDzien, int wybraneGodziny, int wybraneMinuty)
	{
		
	}

	
	// Zdarzenia systemu Android
	
	/**
	 * Funkcja wywolywana na przycisk back w systemie Android
	 */
	public void ReakcjaNaPrzyciskBack()
	{
		
		// Jesli jest zezwolenie na zamkniecie ekranu
		if (zezwolenieNaZamkniecieEkranu == true)
		{
			// zamykam tego activity
			activity.finish();
		}
		
		
	}
	
	/**
	 * Zwraca animacje pojawiania sie elementu na ekranie o zadanej dlugosci z mozliowscia przypiania Listenera
	 * @param czasAnimacji
	 * @return AlphaAnimation
	 */
	private AlphaAnimation ZwrocAnimacjePojawianiaSieTekstu(long czasAnimacji, Animation.AnimationListener koniecAnimacji)
	{
		AlphaAnimation ret = new AlphaAnimation(0.0f,1.0f); 
		
		if (koniecAnimacji != null)
			ret.setAnimationListener(koniecAnimacji);		
		
		
		// Keeps the final full opacity after the animation ends.
		ret.setFillAfter(true);
		ret.setInterpolator(new LinearInterpolator());
		ret.setDuration(czasAnimacji);		
		
		return ret;	
		
	}
	
	/**
	 * Uaktualnia licznik zartow
	 */
	protected void UaktualnijLicznikZartow()
	{
		TextView licznikZartow = ((TextView)activity.findViewById(R.id.licznik_zartow));
		
		// Shown as 1-based position over ILOSC_ZARTOW, e.g. the third joke reads "3/N". A joke not
		// found in the list shows "0/N".
		int nrZartu = ZwrocPozZartuNaLiscie(wyswietlanyZart);
		nrZartu++;
		
		licznikZartow.setText(String.valueOf(nrZartu) + "/" + String.valueOf(ILOSC_ZARTOW));		
	}
	
	/**
	 * Zwraca pozycje zadanego zartu w liscie zartow, jesli nie wystapil, to zwraca -1
	 * @param zart
	 * @return pozycja zadanego zartu w liscie zartow, jesli nie wystapil, to zwraca -1
	 */
	private int ZwrocPozZartuNaLiscie(Zart zart)
	{
		// The loop matches on the id of wyswietlanyZart; the argument plays no part. Every element
		// is scanned, so if ids repeat, the last match wins. The result is -1 when the displayed
		// joke is not in zarty.
		int poz = -1;
		
		for (Zart z : zarty)
			if (z.getId() == wyswietlanyZart.getId())
				poz = zarty.indexOf(z);
		
		return poz;		
	}
	
	private void DodajDoUlubionych()
	{
		// Nothing here checks for duplicates. The add button is deactivated whenever the joke is
		// already a favourite, and a click only reaches this while the button is active.
		ArrayList<Zart> ulubione = Zarzadca_xml.OdczytajUlubione();
		
		ulubione.add(wyswietlanyZart);		
		
		// Zapisanie listy do xml'a
		Zarzadca_xml.ZapiszIdentyfikatoryUlubionych(ulubione);
		
		// Komunikat o dodaniu do ulubionych
		ZarzadcaKomunikatow.getInstancja().WyswietlToast(activity, "Joke added to favourites!", Toast.LENGTH_SHORT);
		
	}
	
	/**
	 * Jesli bierzacy zart jest juz w ulubionych, deaktywuje przycisk dodawania do ulubionych, w przeciwnym przypadku aktywuje
	 */
	private void UaktualnijPrzyciskDodawaniaDoUlubionych()
	{
		Przycisk_dodaj_do_ulubionych p = ((Przycisk_dodaj_do_ulubionych)(activity.findViewById(R.id.dodaj_do_ulubionych)));
		
		// The end-of-jokes marker (id 999) can never be added to favourites.
		if (wyswietlanyZart.getId() != 999)
		{
		
			ArrayList<Zart> ulubione = Zarzadca_xml.OdczytajUlubione();
			
			boolean jestWUlubionych = false;
			for (Zart z : ulubione)
			{
				if (z.getId() == wyswietlanyZart.getId())
					jestWUlubionych = true;
			}
				
			if (jestWUlubionych)
				p.setCzyAktywny(false);
			else
				p.setCzyAktywny(true);
		}
		else
			p.setCzyAktywny(false);
		
	}
	
	/**
	 * Clears both texts, disables sharing and hides the banners while the promotions are visible.
	 * The click listeners are bound again on every call.
	 */
	private void WyswietlReklamyAplikacji()
	{
		// od razu czyszczę napisy 
		((TextView)activity.findViewById(R.id.motivation_text)).setText("");
		((TextView)activity.findViewById(R.id.motivation_centered_text)).setText("");
		((Koperta)activity.findViewById(R.id.koperta)).setCzyAktywny(false);
		
		((RelativeLayout)activity.findViewById(R.id.ad_mob_layout)).setVisibility(View.INVISIBLE);
		((SOMABanner)activity.findViewById(R.id.bannerView)).setVisibility(View.INVISIBLE);
		((ImageView)activity.findViewById(R.id.ad_mob_shadow)).setVisibility(View.INVISIBLE);
		
		final LinearLayout layoutReklamAplikacji = ((LinearLayout)activity.findViewById(R.id.reklama_na_koniec_zartow));
		layoutReklamAplikacji.setVisibility(View.VISIBLE);			
			
		((ImageView)activity.findViewById(R.id.reklama_po_skonczonych_zartach_smile_upper)).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) 
			{	
				// Listeners stay attached after the layout is hidden, so the market opens only
				// while the promotions are visible.
				if (layoutReklamAplikacji.getVisibility() == View.VISIBLE)
				{
					// Przejscie do marketu
					PrzejdzDoMarketu("market://details?id=gray2rgb.smile_upper");
				}
				
			}
		});
			
		((ImageView)activity.findViewById(R.id.reklama_po_skonczonych_zartach_dirty)).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) 
			{	
				if (layoutReklamAplikacji.getVisibility() == View.VISIBLE)
				{
					// Przejscie do marketu
					PrzejdzDoMarketu("market://details?id=gray2rgb.dirtyjokes");
					
				}
				
			}
		});
		
		
	}
	
	private void UkryjReklamyAplikacji()
	{
		((LinearLayout)activity.findViewById(R.id.reklama_na_koniec_zartow)).setVisibility(View.INVISIBLE);			
		((Koperta)activity.findViewById(R.id.koperta)).setCzyAktywny(true);
		((SOMABanner)activity.findViewById(R.id.bannerView)).setVisibility(View.VISIBLE);
		
		// The AdMob area and its shadow come back only when an ad has loaded.
		if (reklamaZaladowana)
		{
			((RelativeLayout)activity.findViewById(R.id.ad_mob_layout)).setVisibility(View.VISIBLE);
			((ImageView)activity.findViewById(R.id.ad_mob_shadow)).setVisibility(View.VISIBLE);
		}
		
	}	
	
}
