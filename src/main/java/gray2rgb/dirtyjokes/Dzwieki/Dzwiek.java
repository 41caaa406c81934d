/*
 * Holds, unchanged after construction, a sound name paired with the ID from SoundPool.load, so
 * that ZarzadcaDzwiekow can find sounds by name.
 */
package gray2rgb.dirtyjokes.Dzwieki;

import gray2rgb.dirtyjokes.Dzwieki.ZarzadcaDzwiekow.NazwaDzwieku;

public class Dzwiek {

	private int _ID; 
	private NazwaDzwieku _nazwaDzwieku;
	
	public int getID(){
		return _ID;
	}
	
	public NazwaDzwieku getNazwadzwieku(){
		return _nazwaDzwieku;
	}
	
	public Dzwiek(NazwaDzwieku nazwa,int ID){
		_nazwaDzwieku = nazwa;
		_ID = ID;
	}

}
