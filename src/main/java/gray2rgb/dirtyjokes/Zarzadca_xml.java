/*
 * Reads jokes from the bundled XML resource zarty and keeps small XML files in the app's private
 * storage: the id of the current joke, the ids of favourite jokes and the sound setting. Every
 * call reaches resources and files through one static Activity, so setActivity must come first.
 * Readers re-parse the whole joke resource on every call, and the next and previous ids are found
 * by locating the current id in that list. Failures inside the parsing and writing methods are
 * logged with Log.w and end in default values rather than exceptions.
 */
package gray2rgb.dirtyjokes;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.util.Xml;

import gray2rgb.dirtyjokes.ObiektyTransferowe.Zart;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

public class Zarzadca_xml
{
    /**
     * Shared by every method and set from SmileupperActivity.onCreate. Because it is held
     * statically, the last activity passed stays referenced.
     */
    private static Activity activity;

    public static void setActivity(Activity activity)
    {
        Zarzadca_xml.activity = activity;
    }
    /**
     * Scans the full parsed list for a matching id; when none matches, it returns a new empty Zart
     * instead of null.
     */
    public static Zart ZwrocZart(int idZartu)
    {
        Zart ret=new Zart();
        ArrayList<Zart> zarty_z_xml=OdczytajZarty_z_xml();
        for(Zart z:zarty_z_xml)
        {
            if(z.getId()==idZartu)
            {
                ret=z;
                break;
            }
        }
        return ret;
    }

    /**
     * Walks the pull-parser events once. A <zart> start tag creates a Zart, text under
     * tekst_do_wyswietlenia or nazwa_obrazka fills it, and the </zart> end tag adds it, so jokes
     * keep their resource order. nazwa_wezla holds the latest start tag name, which is how a TEXT
     * event knows which field it belongs to.
     */
    public static  ArrayList<Zart> OdczytajZarty_z_xml()
    {
        ArrayList<Zart> lista_zartow_z_xml=new ArrayList<Zart>();
        try
        {
            Zart zart_temp=null;
            String nazwa_wezla=null;
            XmlPullParser xpp = activity.getResources().getXml(R.xml.zarty);
            int eventType = xpp.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT)
            {
                 if (eventType == XmlPullParser.START_DOCUMENT)
                    Log.w("xml","Start document");
                else if (eventType == XmlPullParser.START_TAG)
                 {
                    nazwa_wezla=xpp.getName();
                    if(nazwa_wezla.equals("zart"))
                    {
                        zart_temp=new Zart();
                        // The id comes from the first attribute of <zart>, whatever its name. A
                        // non-numeric value throws NumberFormatException, which the catch logs,
                        // and the method returns the jokes added so far.
                        int id=Integer.parseInt(xpp.getAttributeValue(0));
                        zart_temp.setId(id);
                    }
                 }
                 else if (eventType == XmlPullParser.END_TAG)
                 {
                    if (xpp.getName().equalsIgnoreCase("zart"))         //skoro dotarlem tu, to koniec noda <zart>
                        lista_zartow_z_xml.add(zart_temp);
                 }
                else if (eventType == XmlPullParser.TEXT)
                 {
                    if(nazwa_wezla.equals("tekst_do_wyswietlenia"))     // nazwa noda, w ktorym trzymana jest tresc zartu
                        zart_temp.setTekst(xpp.getText());
                     else if(nazwa_wezla.equals("nazwa_obrazka"))       // nazwa noda, w ktorym trzymana jest nazwa obrazka
                        zart_temp.setNazwaObrazka(xpp.getText());
                 }
                 eventType = xpp.next();
            }
        }
        catch (Exception e)
        {
            Log.w("xml","Blad w metodzie OdczytajMotywacje "+e.toString());
        }
        return lista_zartow_z_xml;
    }

    /**
     * Overwrites the file with one document; for id 7 it is
     * <identyfikatory><identyfikator_ostatniego_zartu id="7"/></identyfikatory>. The stream is
     * closed by try-with-resources, and a failure is only logged.
     */
    public static void ZapiszIdentyfikatorObecnegoZartu(int id)
    {
        XmlSerializer serializer = Xml.newSerializer();    //obiekt serializujacy
        try (FileOutputStream fos = activity.openFileOutput("identyfikator_ostatniego_zartu", Context.MODE_PRIVATE)) {
            serializer.setOutput(fos, "UTF-8");                                         //ustaw output stream(plik, w ktorym skladowana jest zapisany xml)
            serializer.startDocument("UTF-8", true);        //startuj tworzenie pliku
            serializer.startTag("", "identyfikatory");                                     //glowny node xml
                          serializer.startTag("", "identyfikator_ostatniego_zartu");
                          serializer.attribute("", "id", String.valueOf(id));
                          serializer.endTag("", "identyfikator_ostatniego_zartu");
            serializer.endTag("", "identyfikatory");
            serializer.endDocument();   //skoncz tworzenie pliku
        }catch (Exception dupa){
            Log.w("xml","Blad w metodzie ZapiszIdentyfikatorObecnegoZartu "+dupa.toString());
        }
    }
    /**
     * Requires at least one joke, since get(0) runs first. Example with ids 3, 5, 8: a stored 5
     * gives 8; a stored 8 moves the index to 3, past the end, so 999 is returned; no stored id
     * (-1) gives 3. A stored id missing from the list also ends past the end and gives 999.
     */
    public static int ZwrocIdKolejnegoZartu()
    {
        ArrayList<Zart> zarty= OdczytajZarty_z_xml();
        Zart pierwszy=zarty.get(0);
        int ret;
        int idObecnego=Zarzadca_xml.OdczytajIdentyfikatorObecnegoZartu();
        if(idObecnego!=-1)  //czyli byl jakis obecny zart
        {
            int indeks=0;
            for(indeks=0;indeks<zarty.size();indeks++)  //przeszukuj zeby znalesc dany obiekt
            {
                Zart z=zarty.get(indeks);
                if(z.getId()==idObecnego)
                    break;
            }
            indeks++;
            if(indeks>zarty.size()-1) //czyli jestesmy na ostatnim :v wiec koniec zabawy
                ret=999;
            else
                ret=zarty.get(indeks).getId();
        }
        else   //czyli jeszcze nie bylo zartu, trzeba zwrocic pierwszy element
            ret=pierwszy.getId();
        return ret;
    }

    /**
     * Works like ZwrocIdKolejnegoZartu but stops at the first joke instead of returning 999. With
     * ids 3, 5, 8, a stored 5 gives 3, and a stored 3 gives 3 again. A stored id missing from the
     * list leaves the index at 3; one step back is 2, so 8, the last id, is returned.
     */
    public static int ZwrocIdPoprzedniegoZartu()
    {
        ArrayList<Zart> zarty= OdczytajZarty_z_xml();
        Zart pierwszy=zarty.get(0);
        int ret;
        int idObecnego=OdczytajIdentyfikatorObecnegoZartu();
        if(idObecnego!=-1)  //czyli byl jakis obecny zart
        {
            int indeks=0;
            for(indeks=0;indeks<zarty.size();indeks++)  //przeszukuj zeby znalesc dany obiekt
            {
                Zart z=zarty.get(indeks);
                if(z.getId()==idObecnego)
                    break;
            }
            indeks--;
            if(indeks<0) //czyli jestesmy na pierwszym :-( wiec zwroc ten pierwszy
                ret=pierwszy.getId();
            else
                ret=zarty.get(indeks).getId();     //zwroc n-1 ty zart
        }
        else   //czyli jeszcze nie bylo zartu, trzeba zwrocic pierwszy element
            ret=pierwszy.getId();
        return ret;
    }

    /**
     * Returns -1 when no identifier element was read, including when the file cannot be opened or
     * parsed. Tag names match case-insensitively, and the value is taken from the first attribute.
     */
    public static int OdczytajIdentyfikatorObecnegoZartu()
    {
        int idOstatniegoZartu=-1;
        FileInputStream fin=null;
        try {
            XmlPullParser xpp = Xml.newPullParser();
            try {
                 fin = activity.openFileInput("identyfikator_ostatniego_zartu");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            xpp.setInput(fin, null);

            int eventType = xpp.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT)
            {
                if (eventType == XmlPullParser.START_TAG)
                {
                    if(xpp.getName().equalsIgnoreCase("identyfikator_ostatniego_zartu"))
                        idOstatniegoZartu=Integer.parseInt(xpp.getAttributeValue(0));
                }
                eventType = xpp.next();
            }
        } catch (Exception dupa) {
            Log.w("xml", "Blad w metodzie OdczytajIdentyfikatorPoprzedniegoZartu " + dupa.toString());
        } finally {
            // Runs on both the normal and the failing path, closing the stream when it was opened.
            ZamknijPlik(fin);
        }
        return idOstatniegoZartu;
    }

    public static int ZwrocIloscZartow()
    {
        return OdczytajZarty_z_xml().size();
    }
    /**
     * Zero-based position of the joke in resource order, or -1 when the id is absent; for ids 3,
     * 5, 8, id 8 gives 2.
     */
    public static int ZwrocNumerZartu(int idZartu)
    {
        int ret=-1;
        ArrayList<Zart> zarty= OdczytajZarty_z_xml();
        for(int i=0;i<zarty.size();i++)
        {
            Zart z=zarty.get(i);
            if(z.getId()==idZartu)
            {
                ret=i;
                break;
            }
        }
        return ret;
    }

    /**
     * Rewrites the favourites file from the whole list, one id_ulubionego element per joke in list
     * order. An empty list yields only the root element, which reads back as no favourites.
     */
    public static void ZapiszIdentyfikatoryUlubionych(ArrayList<Zart> ulubione)
    {
        XmlSerializer serializer = Xml.newSerializer();    //obiekt serializujacy
        try (FileOutputStream fos = activity.openFileOutput("identyfikatory_ulubionych", Context.MODE_PRIVATE)) {
            serializer.setOutput(fos, "UTF-8");                                         //ustaw output stream(plik, w ktorym skladowana jest zapisany xml)
            serializer.startDocument("UTF-8", true);        //startuj tworzenie pliku
            serializer.startTag("", "id_ulubionych");                                     //glowny node xml
            for(Zart zart:ulubione)
            {
                serializer.startTag("", "id_ulubionego");
                serializer.attribute("", "id", String.valueOf(zart.getId()));
                serializer.endTag("", "id_ulubionego");
            }
            serializer.endTag("", "id_ulubionych");
            serializer.endDocument();
        }catch (Exception dupa){
            Log.w("xml","Blad w metodzie ZapiszIdUlubionych "+dupa.toString());
        }
    }

    /**
     * Each stored id goes through ZwrocZart, which re-parses the joke resource every time, so n
     * favourites cost n parses. An id no longer in the resource yields an empty Zart rather than
     * being dropped.
     */
    public static ArrayList<Zart> OdczytajUlubione()
    {
        ArrayList<Zart> ret=new ArrayList<Zart>();
        ArrayList<Integer> identyfikatory= OdczytajIDUlubionych();
        for(Integer i:identyfikatory)
            ret.add(ZwrocZart(i));
        return ret;
    }

    /**
     * Collects the first attribute of every id_ulubionego element in file order. A missing file or
     * a bad value stops the read, and any ids parsed before that are still returned.
     */
    private static ArrayList<Integer> OdczytajIDUlubionych()
    {
        ArrayList<Integer> id_ulubionych=new ArrayList<Integer>();
        FileInputStream fin=null;
        try
        {
            XmlPullParser xpp = Xml.newPullParser();

            try {
                 fin = activity.openFileInput("identyfikatory_ulubionych");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            xpp.setInput(fin, null);

            int eventType = xpp.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT)
            {
                if (eventType == XmlPullParser.START_TAG)
                {
                    if(xpp.getName().equalsIgnoreCase("id_ulubionego"))
                        id_ulubionych.add(Integer.parseInt(xpp.getAttributeValue(0)));
                }
                eventType = xpp.next();
            }
        }catch (Exception dupa){
            Log.w("xml","Blad w metodzie OdczytajIDUlubionych "+dupa.toString());
        } finally {
            ZamknijPlik(fin);
        }
        return id_ulubionych;
    }
    /**
     * Stores one flag as the attribute czy_wlaczony of <czy_dzwiek_wlaczony>, written as the text
     * true or false, replacing the previous file.
     */
    public static void ZapiszPreferencje(boolean czyDzwiekWlaczony)
    {
        XmlSerializer serializer = Xml.newSerializer();    //obiekt serializujacy
        try (FileOutputStream fos = activity.openFileOutput("preferencje", Context.MODE_PRIVATE)) {
            serializer.setOutput(fos, "UTF-8");                                         //ustaw output stream(plik, w ktorym skladowana jest zapisany xml)
            serializer.startDocument("UTF-8", true);        //startuj tworzenie pliku
            serializer.startTag("", "preferencje");                                     //glowny node xml
            serializer.startTag("", "czy_dzwiek_wlaczony");
            serializer.attribute("", "czy_wlaczony", String.valueOf(czyDzwiekWlaczony));
            serializer.endTag("", "czy_dzwiek_wlaczony");
            serializer.endTag("", "preferencje");
            serializer.endDocument();
        }catch (Exception dupa){
            Log.w("xml","Blad w metodzie ZapiszPreferencje "+dupa.toString());
        }

    }
    /**
     * Returns a one-element array whose slot 0 is the sound flag, true by default. A missing file
     * returns early, yet the finally block still runs with fin null, which ZamknijPlik skips.
     * Boolean.parseBoolean turns any text other than true, ignoring case, into false.
     */
    public static boolean[] OdczytajPreferencje()
    {
        boolean[] preferencje={true};
        FileInputStream fin=null;
        try
        {
            XmlPullParser xpp = Xml.newPullParser();
             try {
                  fin = activity.openFileInput("preferencje");
             } catch (FileNotFoundException e) {
                  return preferencje;   //jak nie znajdzie to zwroci domyslne
             }
            xpp.setInput(fin, null);

            int eventType = xpp.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT)
            {
                if (eventType == XmlPullParser.START_TAG)
                {
                    if(xpp.getName().equals("czy_dzwiek_wlaczony"))
                        preferencje[0]=Boolean.parseBoolean(xpp.getAttributeValue(0));
                }
                eventType = xpp.next();
            }
        }catch (Exception dupa) {
            Log.w("xml", "Blad w metodzie OdczytajPreferencje " + dupa.toString());
        } finally {
            ZamknijPlik(fin);
        }
        return preferencje;
    }

    /**
     * Closes a file that a reader opened, also when parsing it failed; null is skipped.
     */
    private static void ZamknijPlik(FileInputStream fin)
    {
        try {
            if(fin!=null)
                fin.close();
        } catch (IOException e) {
        }
    }
}
