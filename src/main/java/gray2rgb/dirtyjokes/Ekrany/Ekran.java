/*
 * Abstract base for the screens of SmileupperActivity. The constructor stores the activity, sets
 * the layout, then calls PrzypiszZdarzenia, so subclasses wire their views after the layout
 * exists. Subclasses supply reactions to dialog close, Back and resume.
 */
package gray2rgb.dirtyjokes.Ekrany;

import android.text.InputFilter;
import android.widget.EditText;

import gray2rgb.dirtyjokes.Activity.SmileupperActivity;

public abstract class Ekran {
	
	protected SmileupperActivity activity;
	
	public Ekran(SmileupperActivity activity,int layoutID_Rozkladu){
		this.activity=activity;
		activity.setContentView(layoutID_Rozkladu);
		// Runs from the base constructor, before subclass field initializers and constructor
		// bodies, so overrides see only the fields that base construction has already set.
		PrzypiszZdarzenia();
	}
	
	public abstract void PrzypiszZdarzenia();	
	public abstract void ReakcjaNaZamkniecieOknaDialogowego(String rodzajAkcji, int id_akcji,int sukces);
	public abstract void ReakcjaNaPrzyciskBack();	
	public abstract void OnResume();
	
	public void setMaxIloscZnakow(int maxIloscZnakow,EditText editText){
		// Replaces any filters already on the field with this single length limit.
		InputFilter[] filtry = {new InputFilter.LengthFilter(maxIloscZnakow)};
		editText.setFilters(filtry);
	}

}
