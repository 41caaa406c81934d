/*
 * Keeps app settings as one serialized list of named values in the private file preferencje.ser.
 * Each read and each save first reloads the list from that file, so whenever the file exists it,
 * not memory, is the source of truth. A save then replaces any entry with the same name and
 * rewrites the whole file. Lookups match names ignoring case.
 */
package gray2rgb.dirtyjokes.Preferencje;

import android.content.Context;
import android.util.Log;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

public class Preferencje 
{	
	private Preferencje(Context context){listaPreferencji = new ArrayList<Preferencja>(); }
	
	private static Preferencje unikalnaInstancja;
	/**
	 * Static and shared by the singleton; a missing file leaves whatever list is already in
	 * memory.
	 */
	private static ArrayList<Preferencja> listaPreferencji;
	
	public static Preferencje getInstancja(Context context)
	{
		if(unikalnaInstancja == null)
		{
			unikalnaInstancja = new Preferencje(context);
		}
		
		return unikalnaInstancja;
	}
	
	
	/**
	 * After this, the next getInstancja call builds a fresh instance with an empty list.
	 */
	public void UsunInstancje()
	{
		listaPreferencji.clear();
		listaPreferencji = null;
	
		unikalnaInstancja = null;
	}
	
	public void ZapiszPreferencje(Context context, Preferencja preferencja)
	{
		Deserializacja(context);
		
		UsunIstniejacaPreferencjeZListy(preferencja.getNazwa());
		
		listaPreferencji.add(preferencja);
		
		Serializacja(context);
	}
	
	
	private void UsunIstniejacaPreferencjeZListy(String nazwa)
	{
		Preferencja zapisana = PobierzPreferencjeZListy(nazwa);
		
		if(zapisana != null) 
		{
			listaPreferencji.remove(zapisana);
		}
	}
	
	
	public Preferencja_BOOLEAN OdczytajPreferencjeBOOLEAN(Context context, String nazwaPreferencji, boolean wartoscDomyslna)
	{
		Deserializacja(context);
		
		// The cast throws ClassCastException if the name is stored as an integer setting. A
		// missing name returns a new object holding the default, which is not saved.
		Preferencja_BOOLEAN ret = (Preferencja_BOOLEAN) PobierzPreferencjeZListy(nazwaPreferencji);
			
		if(ret == null) ret = new Preferencja_BOOLEAN(nazwaPreferencji, wartoscDomyslna);
		
		return ret;
	}
	
	
	public Preferencja_INT OdczytajPreferencjeINT(Context context, String nazwaPreferencji, int wartoscDomyslna)
	{
		Deserializacja(context);
		
		Preferencja_INT ret = (Preferencja_INT) PobierzPreferencjeZListy(nazwaPreferencji);
			
		if(ret == null) ret = new Preferencja_INT(nazwaPreferencji, wartoscDomyslna);
		
		return ret;
	}
	
	
	private Preferencja PobierzPreferencjeZListy(String nazwa)
	{	
		Preferencja ret = null;
		
		for(Preferencja p : listaPreferencji)
		{
			// The first match wins. For example, "Foo" and "foo" name the same setting, which is
			// why a save removes the old entry before adding the new one.
			if(p.getNazwa().equalsIgnoreCase(nazwa))
			{
				ret = p;
				break;
			}
		}
		
		return ret;
	}

	
	private void Serializacja(Context context)
	{
	      try (FileOutputStream fileOut = context.openFileOutput("preferencje.ser", Context.MODE_PRIVATE);
	            ObjectOutputStream out = new ObjectOutputStream(fileOut)) {
	         // Write failures are only logged, not reported to the caller.
	         out.writeObject(listaPreferencji);
	      }catch(IOException e) {
	    	  Log.e("serializacja", e.getMessage());
	      }
	}
	
	
	@SuppressWarnings("unchecked")
	private void Deserializacja(Context context)
	{
		try{
			FileInputStream fileIn;
			
			try{
				fileIn = context.openFileInput("preferencje.ser");
			}
			catch (FileNotFoundException e) {
				Log.i("serializacja", "Plik preferencje.ser nie istnieje.");
				return;
			}
			
			// The file is closed even when it can't be read.
			try (fileIn; ObjectInputStream in = new ObjectInputStream(fileIn)) {
				// A failed read keeps the previous in-memory list.
				listaPreferencji = (ArrayList <Preferencja>)in.readObject();
			}
		}
		    		 
		catch(IOException i) {
			if(i.getMessage() != null) Log.e("serializacja", i.getMessage());
		}
		
		catch(ClassNotFoundException c) {
		   if(c.getMessage() != null) Log.e("serializacja", c.getMessage());
		}
	}
}
