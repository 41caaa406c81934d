/*
 * Turns a touch on a view into a horizontal swipe call on the screen passed to the constructor.
 * The press position is stored on ACTION_DOWN. On ACTION_UP the horizontal distance is checked
 * against a threshold, and a long enough move calls one of the screen's two swipe reactions.
 * Vertical distance is computed but never used.
 */
package gray2rgb.dirtyjokes;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import gray2rgb.dirtyjokes.Ekrany.EkranWyswietlanegoZartu;

public class ActivitySwipeOnScrollBarDetector implements View.OnTouchListener
{
	private EkranWyswietlanegoZartu ekran;
	
	public ActivitySwipeOnScrollBarDetector(EkranWyswietlanegoZartu ekran)
	{
		this.ekran = ekran;
	}
	
    static final String logTag = "ActivitySwipeDetector";
    private float downX, downY, upX, upY;
    /**
     * The horizontal move must strictly exceed this many pixels, so a move of exactly 100 is
     * ignored.
     */
    static final int MIN_DISTANCE = 100;


    public void onRightToLeftSwipe()
    {
        ekran.ReakcjaNaSwipe_ZPrawej_na_lewa();
    }

    public void onLeftToRightSwipe()
    {
    	ekran.ReakcjaNaSwipe_ZLewej_na_prawa();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
    	boolean czyZarejestrowanoZdarzenie = false;
    	switch (event.getAction())
        {
        case MotionEvent.ACTION_DOWN:
            {
                Log.i(logTag, "ACTION_DOWN");
                downX = event.getX();
                downY = event.getY();
                break;
            }
        case MotionEvent.ACTION_UP:
            {
                Log.i(logTag, "ACTION_UP");
                upX = event.getX();
                upY = event.getY();

                // A positive value means the finger moved left: pressing at 300 and releasing at
                // 150 gives 150, which is above 100, so the right-to-left reaction runs.
                float deltaX = downX - upX;
                float deltaY = downY - upY;

                // swipe horizontal?
                if (Math.abs(deltaX) > MIN_DISTANCE)
                {
                    // left or right
                    if (deltaX < 0) { this.onLeftToRightSwipe(); czyZarejestrowanoZdarzenie = true; break;  }
                    if (deltaX > 0) { this.onRightToLeftSwipe(); czyZarejestrowanoZdarzenie = true; break;  }

                }
                else
                {
                    Log.i(logTag, "Swipe was only " + Math.abs(deltaX) + " long, need at least " + MIN_DISTANCE);
                }
            }
        }
        // This is true only when a swipe reaction ran; presses and short moves return false.
        return czyZarejestrowanoZdarzenie;

    }
}
