/*
 * Keeps static sound state that all activities share: a SoundPool, a name-to-ID list of the clips
 * loaded into it, an on/off flag, and one MediaPlayer for the alarm notice. LadujDzwieki must run
 * for the current activity before Graj. Graj then finds the clip ID by name and plays it only when
 * sound is on. The list and the pool are always cleared together, so any ID found belongs to the
 * live pool.
 */
package gray2rgb.dirtyjokes.Dzwieki;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import gray2rgb.dirtyjokes.Activity.SmileupperActivity;
import gray2rgb.dirtyjokes.Activity.WyswietlanyZartActivity;
import gray2rgb.dirtyjokes.R;

import java.util.ArrayList;

public class ZarzadcaDzwiekow {
	
	public enum NazwaDzwieku{
		Przycisk,
		PrzyciskMenuGl,
		WlaczenieAplikacji,
		StworzenieMotywatora,
		UsuniecieMotywatora,
		WyjscieZAplikacji,
		WyswietlenieZartu
	}
	/**
	 * Filled by LadujDzwieki with IDs from the current soundPool.
	 */
	private static ArrayList<Dzwiek> dzwieki = new ArrayList<Dzwiek>();
	private static SoundPool soundPool;
	private static boolean dzwiekWlaczony = true;
	private static MediaPlayer mediaPlayer;
	
	public static void setCzyDzwiekWlaczony(boolean czyWlaczony){
		dzwiekWlaczony = czyWlaczony;
	}
	
	public static boolean isDzwiekWlaczony(){
		return dzwiekWlaczony;
	}
	
	/**
	 * Each call clears the list, releases the old pool and builds a new one. Only
	 * SmileupperActivity gets five sounds.
	 * WlaczenieAplikacji and WyswietlenieZartu are never loaded, and other activities load
	 * nothing.
	 */
	public static void LadujDzwieki(Activity activity){
		UsunDzwiekiZPamieci();
		// Allows up to 10 streams at once on the music stream, with quality argument 0.
		soundPool =  new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		if (activity instanceof SmileupperActivity){
			// load returns the sample ID at once while decoding goes on in the background, so a
			// play straight after loading can fail.
			dzwieki.add(new Dzwiek(NazwaDzwieku.Przycisk, soundPool.load(activity, R.raw.klawisze, 1)));
			dzwieki.add(new Dzwiek(NazwaDzwieku.PrzyciskMenuGl, soundPool.load(activity, R.raw.klawisz_menu, 1)));
			dzwieki.add(new Dzwiek(NazwaDzwieku.StworzenieMotywatora, soundPool.load(activity, R.raw.tworzenie, 1)));
			dzwieki.add(new Dzwiek(NazwaDzwieku.UsuniecieMotywatora, soundPool.load(activity, R.raw.usun, 1)));
			dzwieki.add(new Dzwiek(NazwaDzwieku.WyjscieZAplikacji, soundPool.load(activity, R.raw.wyjscie, 1)));
		}
		else if (activity instanceof WyswietlanyZartActivity){
			dzwieki.add(new Dzwiek(NazwaDzwieku.PrzyciskMenuGl, soundPool.load(activity, R.raw.klawisz_menu, 1)));
		}
		
	}
	
	/**
	 * Whether playback succeeded is ignored here.
	 */
	public static void Graj(NazwaDzwieku nazwaDzwieku){
		if (dzwiekWlaczony){
			GrajDzwiek(nazwaDzwieku);
		}
	}
	
	public static void GrajPowiadomienieOAlarmie(Context context){
		if (dzwiekWlaczony){
			// Releasing the previous player first keeps at most one MediaPlayer alive, even when
			// the alarm sound fires again before the last one has ended.
			if (mediaPlayer!=null){
				mediaPlayer.release();
			}
			mediaPlayer = MediaPlayer.create(context, R.raw.tyrytytrzz);
			mediaPlayer.start();
		}
	}
	
	public static void UsunDzwiekiZPamieci(){
		dzwieki.clear();
		if (soundPool!= null){
			soundPool.release();
			// Nulled, so that a second call does not release the pool again.
			soundPool = null;
		}
	}
	
	/*
	 * Zwraca false, gdy odtworzenie sie nie powiodlo; gdy dzwieku nie ma na liscie, zwraca true
	 */
	private static boolean GrajDzwiek(NazwaDzwieku nazwaDzwieku){
		int idDzwiekuDoOdegrania = ZwrocIdDzwieku(nazwaDzwieku);
		// An unloaded name has nothing to play and returns before soundPool is touched, which
		// matters when the list was emptied and soundPool is null.
		if (idDzwiekuDoOdegrania==99){
			return true;
		}
		else{
			// Plays at full volume on both channels, priority 0, no loop, normal rate; play
			// returns stream ID 0 on failure.
			return (soundPool.play(idDzwiekuDoOdegrania, 1, 1, 0, 0, 1.0f) != 0);
		}
	}
	
	private static int ZwrocIdDzwieku(NazwaDzwieku nazwaDzwieku){
		// 99 is the not-found marker that GrajDzwiek checks.
		int ret = 99;
		Dzwiek dzwiek_z_listy;
		for (int i=0; i<dzwieki.size() ; i++ ){
			dzwiek_z_listy = dzwieki.get(i);
			// The first entry with the name wins; enum constants are compared by identity.
			if (dzwiek_z_listy.getNazwadzwieku()==nazwaDzwieku){
				ret=dzwiek_z_listy.getID();
				break;
			}
		}		
		return ret;
	}
}
