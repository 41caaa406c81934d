/*
 * Base class for the app's image buttons. Subclasses pass three drawable ids, the constructor
 * builds the background, and setCzyAktywny rebuilds it whenever the active flag changes.
 */
package gray2rgb.dirtyjokes.komponentyGUI.przyciski;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.Button;

import gray2rgb.dirtyjokes.Dzwieki.ZarzadcaDzwiekow;
import gray2rgb.dirtyjokes.Dzwieki.ZarzadcaDzwiekow.NazwaDzwieku;

/**
 * Image button: shows its image, its pressed image while pressed and, when it has one (not 0), its
 * inactive image while inactive; a button without one is not shown while inactive. An inactive
 * button still gets clicks; the listeners check isAktywny. A press plays the menu click sound.
 */
public abstract class Przycisk extends Button
{
	private final int obrazek;
	private final int obrazekWcisniety;
	private final int obrazekNieaktywny;
	/**
	 * Starts true, so the constructor's first UstawTlo always builds the pressed/normal state
	 * list.
	 */
	private boolean aktywny = true;

	protected Przycisk(Context context, AttributeSet attrs, int obrazek, int obrazekWcisniety, int obrazekNieaktywny)
	{
		super(context, attrs);
		this.obrazek = obrazek;
		this.obrazekWcisniety = obrazekWcisniety;
		this.obrazekNieaktywny = obrazekNieaktywny;
		UstawTlo();
	}

	public void setCzyAktywny(boolean aktywny)
	{
		this.aktywny = aktywny;
		// INVISIBLE, not GONE, so the layout keeps the hidden button's space and the neighbouring
		// views do not move.
		if (obrazekNieaktywny == 0) setVisibility(aktywny ? VISIBLE : INVISIBLE);
		UstawTlo();
	}

	public boolean isAktywny()
	{
		return aktywny;
	}

	@Override
	public boolean performClick()
	{
		// The sound plays before the click listeners run. It also plays for inactive buttons,
		// because nothing here checks aktywny.
		ZarzadcaDzwiekow.Graj(NazwaDzwieku.PrzyciskMenuGl);
		return super.performClick();
	}

	private void UstawTlo()
	{
		// An inactive button with its own image gets a single plain drawable, so pressing it shows
		// no pressed image.
		if (!aktywny && obrazekNieaktywny != 0)
		{
			setBackgroundResource(obrazekNieaktywny);
			return;
		}
		StateListDrawable tlo = new StateListDrawable();
		// The pressed entry must come before the empty state set. A StateListDrawable uses the
		// first entry that matches, and the empty set matches every state.
		tlo.addState(new int[] {android.R.attr.state_pressed}, getResources().getDrawable(obrazekWcisniety));
		tlo.addState(new int[0], getResources().getDrawable(obrazek));
		setBackground(tlo);
	}
}
