/*
 * Named integer setting, stored alongside boolean ones in the same serialized list.
 */
package gray2rgb.dirtyjokes.Preferencje;

import java.io.Serializable;

public class Preferencja_INT extends Preferencja implements Serializable {

	private static final long serialVersionUID = 0L;
	private int wartosc;
	
	public Preferencja_INT(String nazwa, int wartosc)
	{
		super(nazwa);
		this.wartosc = wartosc;
	}
	
	public int getWartosc()
	{
		return this.wartosc;
	}
}
