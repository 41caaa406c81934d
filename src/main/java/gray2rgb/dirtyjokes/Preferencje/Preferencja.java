/*
 * Base for a named setting; subclasses add a typed value, and the whole list is stored by Java
 * serialization.
 */
package gray2rgb.dirtyjokes.Preferencje;

import java.io.Serializable;

public abstract class Preferencja implements Serializable {

	private static final long serialVersionUID = 0L;
	private String nazwa;
	
	public Preferencja(String nazwa)
	{
		this.nazwa = nazwa;
	}
	
	public String getNazwa()
	{
		return this.nazwa;
	}
}
