package gray2rgb.dirtyjokes.Wydarzenia;

import android.app.Activity;

import java.io.Serializable;

/**
 * Counts requests and runs Akcja on every N-th one, where N is read from tablicaCzestotliwosci.
 * The counters are serialized with the object, so progress survives across saves.
 */
public abstract class Wydarzenie implements Serializable{

	private static final long serialVersionUID = 0L;
	private String nazwa;
	private int iloscRequestow;
	private int[] tablicaCzestotliwosci;//po akcji czestotliwosc zmienia sie na wartosc co kolejny element. po osiagnieciu ostatniego pozostaje z niego
	private int idObecnejCzestotliwosci;
	private int obecnaCzestotliwosc;
	
	protected abstract void Akcja(Activity activity);

	public String getNazwa() {
		return nazwa;
	}

	public int getObecnaCzestotliwosc() {
		return obecnaCzestotliwosc;
	}

	public Wydarzenie(String nazwa, int[] tablicaCzestotliwosci) {
		this.nazwa = nazwa;
		this.tablicaCzestotliwosci = tablicaCzestotliwosci;
		this.idObecnejCzestotliwosci = 0;
		// The array needs at least one element. An empty array throws
		// ArrayIndexOutOfBoundsException here.
		this.obecnaCzestotliwosc = tablicaCzestotliwosci[this.idObecnejCzestotliwosci];
	}
	
	
	/**
	 * Funkcja sprawdza czy posiadlismy na tyle czestotliwosc by wykonac akcje. Jesli tak wykonuje ja.
	 * @param activity
	 * @return true jesli akcja zostala wykonana, false jesli nie
	 */
	public boolean Request(Activity activity)
	{
		boolean czyWykonanoAkcje = false;
		iloscRequestow++;
		// With {4,6}, Akcja runs on the 4th request, then on every 6th after that. A frequency of
		// 0 or less fires on every request.
		if(iloscRequestow >= obecnaCzestotliwosc)
		{
			czyWykonanoAkcje=true;
			iloscRequestow=0;
			// The counter and frequency are updated before Akcja runs, so they are already
			// advanced even if Akcja throws.
			this.obecnaCzestotliwosc = ZwrocKolejnaCzestotliwosc();
			Akcja(activity);
		}
		
		return czyWykonanoAkcje;
	}

	private int ZwrocKolejnaCzestotliwosc() {
		// Once the last index is reached it stays there, so the last value repeats forever.
		if(this.idObecnejCzestotliwosci+1<this.tablicaCzestotliwosci.length)
		{
			this.idObecnejCzestotliwosci++;
		}
		return this.tablicaCzestotliwosci[this.idObecnejCzestotliwosci];
	}
	
}
