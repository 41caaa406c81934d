/*
 * Holds an alarm as a weekday name plus hour and minute, and converts between day names and
 * numbers. Two numberings coexist: the int constructor maps 1 to Monday through 7 to Sunday, while
 * setDzien(int) and getNumerDnia use the Calendar.DAY_OF_WEEK order of 1 for Sunday through 7 for
 * Saturday. KonwertujNaAlarmZDniem turns the value "codziennie" into the next concrete day on
 * which the alarm time will occur.
 */
package gray2rgb.dirtyjokes.ObiektyTransferowe;

import java.util.Calendar;

public class Alarm 
{
	protected String dzien = null;
	protected int godziny = 0;
	protected int minuty = 0;
	
	public Alarm(){}
	
	
	public Alarm(int numerDnia, int godziny, int minuty)
	{
		// Numbers outside 1..7 match no case and leave dzien null.
		switch(numerDnia)
		{
			case 1: this.dzien = "Monday";
					break;
			case 2: this.dzien = "Tuesday";
					break;
			case 3: this.dzien = "Wednesday";
					break;
			case 4: this.dzien = "Thursday";
					break;
			case 5: this.dzien = "Friday";
					break;
			case 6: this.dzien = "Saturday";
					break;
			case 7: this.dzien = "Sunday";
					break;
		}	
		
		this.godziny = godziny;
		this.minuty = minuty;
	}
	
	public Alarm(Alarm alarm)
	{
		this.dzien = alarm.getDzien();
		this.godziny = alarm.getGodziny();
		this.minuty = alarm.getMinuty();
	}
	
	public Alarm(String dzien, int godziny, int minuty)
	{
		this.dzien = dzien;
		this.godziny = godziny;
		this.minuty = minuty;
	}
	
	public void setDzien(String dzien)
	{
		this.dzien = dzien;
	}
	
	/**
	 * Any number outside 1..7 leaves the current day unchanged.
	 */
	public void setDzien(int numerDnia)
	{
		if(numerDnia == 1)
		{
			dzien = "Sunday";
		}
		else if(numerDnia == 2)
		{
			dzien = "Monday";
		}
		else if(numerDnia == 3)
		{
			dzien = "Tuesday";
		}
		else if(numerDnia == 4)
		{
			dzien = "Wednesday";
		}
		else if(numerDnia == 5)
		{
			dzien = "Thursday";
		}
		else if(numerDnia == 6)
		{
			dzien = "Friday";
		}
		else if(numerDnia == 7)
		{
			dzien = "Saturday";
		}
	}
	
	public void setGodziny(int godziny)
	{
		this.godziny = godziny;
	}
	
	public void setMinuty(int minuty)
	{
		this.minuty = minuty;
	}
	
	public String getDzien()
	{
		return this.dzien;
	}
	
	/**
	 * A name that matches none of these, such as "codziennie", yields 1; a null day throws
	 * NullPointerException from equals.
	 */
	public int getNumerDnia()
	{
		int ret = 1;
		
		if(dzien.equals("Sunday"))
		{
			ret = 1;
		}
		else if(dzien.equals("Monday"))
		{
			ret = 2;
		}
		else if(dzien.equals("Tuesday"))
		{
			ret = 3;
		}
		else if(dzien.equals("Wednesday"))
		{
			ret = 4;
		}
		else if(dzien.equals("Thursday"))
		{
			ret = 5;
		}
		else if(dzien.equals("Friday"))
		{
			ret = 6;
		}
		else if(dzien.equals("Saturday"))
		{
			ret = 7;
		}
		
		return ret;
	}
	
	public int getGodziny()
	{
		return this.godziny;
	}
	
	public int getMinuty()
	{
		return this.minuty;
	}
	
	
	/**
	 * Other day values are left as they are; a null day throws NullPointerException.
	 */
	public void KonwertujNaAlarmZDniem()
	{
		if(this.getDzien().equals("codziennie"))
		{
			Calendar dzisiaj = Calendar.getInstance();
			
			int godzinaAlarmu = this.getGodziny();
			int minutaAlarmu = this.getMinuty();
			int numerAktualnegoDnia = dzisiaj.get(Calendar.DAY_OF_WEEK);
			// Hours and minutes come from the deprecated Date getters, which give local time like
			// DAY_OF_WEEK does.
			int aktualnaGodzina = dzisiaj.getTime().getHours();
			int aktualnaMinuta = dzisiaj.getTime().getMinutes();
			
			//if mniejszy, to nalezy zwiekszyc dzien
			//if rowny, to rob to co nize
			//if wiekszy, to zostaje aktualny dzien
			
			if(godzinaAlarmu <= aktualnaGodzina)
			{
				if(godzinaAlarmu == aktualnaGodzina)
				{
					if(minutaAlarmu <= aktualnaMinuta) //if mniejszy, to nalezy zwiekszyc dzien do nastepnego dnia lub do pierwszego dnia
					{
						//konwersja codziennie na dzien
						int jutro = numerAktualnegoDnia + 1;
						// Saturday (7) wraps to Sunday (1).
						if(jutro > 7) jutro = 1;
						
						this.setDzien(jutro);
					}
					else //konwersja codziennie na dzien
					{
						this.setDzien(numerAktualnegoDnia);
					}
				}
				else //konwersja codziennie na dzien
				{
					int jutro = numerAktualnegoDnia + 1;
					if(jutro > 7) jutro = 1;
					
					this.setDzien(jutro);
				}
			}
			else //konwersja codziennie na dzien
			{
				this.setDzien(numerAktualnegoDnia);
			}
		}		
	}
}
