/*
 * Pair of a token string and its expiry value, as read from preferences by FacebookManager.
 */
package gray2rgb.dirtyjokes.facebook;

public class AccessToken
{
	private String name;
	private long timeToExpire;
	
	
	public String getName() {
		return name;
	}


	public long getTimeToExpire() {
		return timeToExpire;
	}


	public AccessToken(String name, long timeToExpire) {
		this.name = name;
		this.timeToExpire = timeToExpire;
	}
}
