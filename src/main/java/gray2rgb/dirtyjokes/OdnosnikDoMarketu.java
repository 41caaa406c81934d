/*
 * Pairs a button with a market link string and returns both unchanged through getters.
 */
package gray2rgb.dirtyjokes;

import android.widget.Button;

public class OdnosnikDoMarketu
{
	private String linkDoMarketu;
	private Button przycisk;

	public OdnosnikDoMarketu(Button przycisk, String linkDoMarketu)
	{
		this.przycisk = przycisk;
		this.linkDoMarketu = linkDoMarketu;
	}
	
	public Button getPrzycisk(){ return przycisk; }
	public String getLinkDoMarketu(){ return linkDoMarketu; }

}
