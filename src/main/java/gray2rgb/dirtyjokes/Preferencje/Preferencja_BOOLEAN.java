/*
 * Named boolean setting. Its fixed serialVersionUID must stay the same for a previously saved
 * preferences file to read back.
 */
package gray2rgb.dirtyjokes.Preferencje;

import java.io.Serializable;

public class Preferencja_BOOLEAN extends Preferencja implements Serializable 
{
	private static final long serialVersionUID = 0L;
	private boolean wartosc;
	
	public Preferencja_BOOLEAN(String nazwa, boolean wartosc)
	{
		super(nazwa);
		this.wartosc = wartosc;
	}
	
	public boolean getWartosc()
	{
		return this.wartosc;
	}
}
