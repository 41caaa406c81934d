/*
 * Keeps one shared list of Wydarzenie objects mirrored in the app-private file wydarzenia.ser, so
 * their request counters survive restarts. Each public operation first reloads the list from the
 * file, finds the event by name, changes it and writes the whole list back, so the file holds the
 * state between calls. Registering an already present name changes nothing, which keeps its saved
 * counter.
 */
package gray2rgb.dirtyjokes.Wydarzenia;

import android.app.Activity;
import android.util.Log;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

public class ZarzadcaWydarzen {

	private static ZarzadcaWydarzen unikalnaInstancja;
	private ArrayList<Wydarzenie> wydarzenia;
	
	private ZarzadcaWydarzen(Activity activity)
	{
		this.wydarzenia = new ArrayList<Wydarzenie>();
	}
	
	/**
	 * The activity only reaches the constructor, which does not keep it; later calls return the
	 * existing instance whatever they pass.
	 */
	public static ZarzadcaWydarzen getInstancja(Activity activity)
	{
		if(unikalnaInstancja==null)
		{
			unikalnaInstancja = new ZarzadcaWydarzen(activity);
		}
		return unikalnaInstancja;
	}
	
	/**
	 * The saved file is left untouched, so the next getInstancja call starts empty and then
	 * reloads from the file.
	 */
	public void UsunInstancje()
	{
		wydarzenia.clear();
		wydarzenia = null;
		unikalnaInstancja = null;
	}
	
	public void RejestrujWydarzenie(Activity activity, Wydarzenie w)
	{
		// Reloading first makes the duplicate check run against the saved list: a new
		// Wydarzenie_OcenApke is dropped when one with that name is already in the file.
		Deserializacja(activity);
		
		if(!CzyWydarzenieJestZarejestrowane(w.getNazwa()))
		{
			this.wydarzenia.add(w);
			Serializacja(activity);
		}
	}
	
	private boolean CzyWydarzenieJestZarejestrowane(String nazwaWydarzenia) {
		boolean ret = false;
		Wydarzenie w = PobierzWydarzenieZListy(nazwaWydarzenia);
		if(w!=null)
		{
			ret = true;
		}
		return ret;
	}

	public void UsunWydarzenie(Activity activity, String nazwaWydarzenia)
	{
		Deserializacja(activity);
		
		Wydarzenie doUsuniecia = PobierzWydarzenieZListy(nazwaWydarzenia);
		if(doUsuniecia!=null)
		{
			wydarzenia.remove(doUsuniecia);
			Serializacja(activity);
		}
	}
	
	public boolean RequestWydarzenia(Activity activity, String nazwaWydarzenia)
	{
		boolean czyWykonanoAkcje = false;
		Deserializacja(activity);
		Wydarzenie w = PobierzWydarzenieZListy(nazwaWydarzenia);
		if(w!=null)
		{
			// Request counts this call and may run the action; saving afterwards keeps the new
			// counter even when nothing ran.
			czyWykonanoAkcje = w.Request(activity);
			Serializacja(activity);
		}
		
		return czyWykonanoAkcje;
	}

	private Wydarzenie PobierzWydarzenieZListy(String nazwaWydarzenia) {
		Wydarzenie ret = null;
		for(Wydarzenie w : wydarzenia)
		{
			// Names differing only in case count as the same event, and the first match wins.
			if(w.getNazwa().equalsIgnoreCase(nazwaWydarzenia))
			{
				ret = w;
				break;
			}
		}
		return ret;
	}
	
	private void Serializacja(Activity activity) {
		// The whole list overwrites the file each time. Both streams close even when a write fails.
		try (FileOutputStream fileOut = activity.openFileOutput("wydarzenia.ser", Activity.MODE_PRIVATE);
				ObjectOutputStream out = new ObjectOutputStream(fileOut)) {
			out.writeObject(this.wydarzenia);
		} 
		catch (IOException e) {
			Log.e("serializacja", e.getMessage());
		}
	}
	
	private void Deserializacja(Activity activity) {
		try {
			FileInputStream fileIn;
			try {
				fileIn = activity.openFileInput("wydarzenia.ser");
				
			} catch (FileNotFoundException e) {
				// Before the first save the file does not exist, so the in-memory list is kept as
				// it is.
				Log.i("serializacja", "Plik wydarzenia.ser nie istnieje. Jestem glodny.");
				return;
			}
			// This replaces the in-memory list wholesale. On a read or class error the previous
			// list stays, and the file is closed all the same.
			try (fileIn; ObjectInputStream in = new ObjectInputStream(fileIn)) {
				this.wydarzenia = (ArrayList<Wydarzenie>) in.readObject();
			}
		} catch (IOException e) {
			Log.e("serializacja", e.getMessage());
		} catch (ClassNotFoundException e) {
			Log.e("serializacja", e.getMessage());
		}
		
	}
}
