/*
 * Plain mutable holder for one joke. It is built with the no-argument constructor and then filled
 * through its setters, and nothing checks or changes the values.
 */
package gray2rgb.dirtyjokes.ObiektyTransferowe;

/**
 * One joke from res/xml/zarty.xml: its id, its text ("-n" marks a line break) and its image name
 * ("brak" when there is none).
 */
public class Zart
{
	private int id;
	private String tekst;
	private String nazwaObrazka;

	public Zart() {}

	public int getId()
	{
		return id;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public String getTekst()
	{
		return tekst;
	}

	public void setTekst(String tekst)
	{
		this.tekst = tekst;
	}

	public String getNazwaObrazka()
	{
		return nazwaObrazka;
	}

	public void setNazwaObrazka(String nazwaObrazka)
	{
		this.nazwaObrazka = nazwaObrazka;
	}
}
