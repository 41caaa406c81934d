/*
 * Swipe listener for a plain layout that keeps the scroll-bar detector's gesture handling and only
 * changes which touches count as consumed.
 */
package gray2rgb.dirtyjokes;

import android.view.MotionEvent;
import android.view.View;

import gray2rgb.dirtyjokes.Ekrany.EkranWyswietlanegoZartu;

/**
 * Swipe detection for a plain layout. Unlike a ScrollView, a layout only gets ACTION_UP when it
 * accepted ACTION_DOWN, so ACTION_DOWN is reported as handled.
 */
public class ActivitySwipeDetector extends ActivitySwipeOnScrollBarDetector
{
	public ActivitySwipeDetector(EkranWyswietlanegoZartu ekran)
	{
		super(ekran);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		// The parent's result comes first, so any swipe it recognises is still reported as
		// handled.
		boolean czyZarejestrowanoZdarzenie = super.onTouch(v, event);
		return czyZarejestrowanoZdarzenie || event.getAction() == MotionEvent.ACTION_DOWN;
	}
}
