/*
 * Makes a hint image pulse by chaining two alpha animations with no end. A fade from 0.0 to 0.6
 * alpha runs first, and its end starts a fade back from 0.6 to 0.0, whose end starts the first
 * fade again. Each fade lasts the duration given to the constructor and decelerates. Wlacz makes
 * the view visible and starts the cycle, and Wylacz stops it. OnDestroy releases the bitmap and
 * the view, after which no other method may be called.
 */
package gray2rgb.dirtyjokes.komponentyGUI;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

public class MigajacaGrafikaPodpowiedzi 
{
	private ImageView grafika;
	
	private final float minPrzezroczystosc = 0.6f;
	private final float maxPrzezroczystosc = 0.0f;
	
	private long czasTrwaniaAnimacji;
	
	public MigajacaGrafikaPodpowiedzi(Activity activity, int idGrafiki, long czasTrwaniaAnimacji)
	{
		// The id must name an ImageView already in the activity's current layout.
		this.grafika = (ImageView) activity.findViewById(idGrafiki);
		this.czasTrwaniaAnimacji = czasTrwaniaAnimacji;
	}
	
	public void Wlacz() 
	{
		this.grafika.setVisibility(View.VISIBLE);
		this.WyswietlanieGrafiki(this.czasTrwaniaAnimacji);
	}
	
	public void Wylacz() 
	{
		// Clearing a running fade ends it, and its listener would start the next one.
		if (this.grafika.getAnimation() != null)
			this.grafika.getAnimation().setAnimationListener(null);
		this.grafika.clearAnimation();
	}

	public void UkryjImageView() 
	{
		this.grafika.setVisibility(View.INVISIBLE);
	}
	
	private void WyswietlanieGrafiki(final long czasTrwaniaAnimacji)
	{
		// Each pass builds a new animation whose listener holds the duration, so the cycle keeps
		// going without any stored state beyond the view.
		final AlphaAnimation podswietlanie = new AlphaAnimation(maxPrzezroczystosc, minPrzezroczystosc);
		
		podswietlanie.setDuration(czasTrwaniaAnimacji);
		podswietlanie.setInterpolator(new DecelerateInterpolator());
		
		podswietlanie.setAnimationListener(new Animation.AnimationListener() 
		{
			public void onAnimationStart(Animation podswietlanie) 
			{ }
			
			public void onAnimationRepeat(Animation podswietlanie) 
			{ }
			
			public void onAnimationEnd(Animation podswietlanie) 
			{ GaszenieGrafiki(czasTrwaniaAnimacji); }
		});
		
		grafika.startAnimation(podswietlanie);
	}
	
	private void GaszenieGrafiki(final long czasTrwaniaAnimacji)
	{
		final AlphaAnimation gaszenie = new AlphaAnimation(minPrzezroczystosc, maxPrzezroczystosc);
		gaszenie.setDuration(czasTrwaniaAnimacji);
		gaszenie.setInterpolator(new DecelerateInterpolator());
		
		gaszenie.setAnimationListener(new Animation.AnimationListener() 
		{
			public void onAnimationStart(Animation gaszenie) 
			{ }
			
			public void onAnimationRepeat(Animation gaszenie)
			{ }
			
			public void onAnimationEnd(Animation gaszenie) 
			{ WyswietlanieGrafiki(czasTrwaniaAnimacji); }
			
		});
		
		grafika.startAnimation(gaszenie);
	}
	
	public void OnDestroy()
	{
		((BitmapDrawable) this.grafika.getDrawable()).getBitmap().recycle();
		this.grafika.setImageDrawable(null);
		this.grafika = null;
	}

}
