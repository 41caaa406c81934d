/*
 * Extends Alarm with an integer ID, which is 0 unless a constructor or setID gives one.
 */
package gray2rgb.dirtyjokes.ObiektyTransferowe;

public class Alarm_z_ID extends Alarm
{
	private int ID = 0;
	
	public Alarm_z_ID() {}


	public Alarm_z_ID(int ID, int numerDnia, int godziny, int minuty) {
		
		super(numerDnia, godziny, minuty);
		this.ID = ID;
	}

	
	public Alarm_z_ID(int ID, Alarm alarm) {
		
		// Copies the protected fields directly, so the day name is kept as is rather than
		// re-mapped from a number.
		super(alarm.dzien, alarm.godziny, alarm.minuty);
		this.ID = ID;
	}

	
	public Alarm_z_ID(int ID, String dzien, int godziny, int minuty)
	{
		this.ID = ID;
		this.dzien = dzien;
		this.godziny = godziny;
		this.minuty = minuty;
	}
	
	/**
	 * Leaves ID at 0.
	 */
	public Alarm_z_ID(String dzien, int godziny, int minuty)
	{
		this.dzien = dzien;
		this.godziny = godziny;
		this.minuty = minuty;
	}
	
	public int getID() {
		
		return ID;
	}
	
	public void setID(int iD) {
		
		ID = iD;
	}
	
	public String getDzien()
	{
		return this.dzien;
	}
	
	public int getGodziny()
	{
		return this.godziny;
	}
	
	public int getMinuty()
	{
		return this.minuty;
	}
}
