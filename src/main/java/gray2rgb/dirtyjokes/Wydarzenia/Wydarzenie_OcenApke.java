package gray2rgb.dirtyjokes.Wydarzenia;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import gray2rgb.dirtyjokes.Activity.DialogOcenApke;

import java.io.Serializable;

/**
 * The name passed to super is the key ZarzadcaWydarzen looks this event up by, ignoring case.
 */
public class Wydarzenie_OcenApke extends Wydarzenie implements Serializable {

	private static final long serialVersionUID = 0L;

	public Wydarzenie_OcenApke() {
		super("Wydarzenie_OcenApke", new int[]{4,6});//najpierw czekaj na kolejny request 4 razy, kolejnym razem czekaj kolejnych 6 requestow itd (potem bedzie liczyl 6 requestow)
	}

	@Override
	protected
	void Akcja(Activity activity) {
		Log.i("serializacja", "Akcja prosba o ocene apki");
		Intent intent = new Intent(activity, DialogOcenApke.class);
		// Opens DialogOcenApke on top of whatever activity made the request.
		activity.startActivity(intent);
	}

	
}
