/*
 * Holds four text fields describing an app to show in a wall post and converts them to and from a
 * JSONObject. Both directions use the same four keys, so ToJSONObject output can be fed back into
 * the JSON constructor.
 */
package gray2rgb.dirtyjokes.facebook;

import org.json.JSONException;
import org.json.JSONObject;

public class FacebookAppInfo
{
	private String appName;
	private String appDescription;
	private String downloadLink;
	private String pictureURL;
	
	
	public String getAppName() {
		return appName;
	}


	public String getAppDescription() {
		return appDescription;
	}


	public String getDownloadLink() {
		return downloadLink;
	}


	public String getPictureURL() {
		return pictureURL;
	}


	public FacebookAppInfo(String appName, String appDescription, String downloadLink, String pictureURL) {
		this.appName = appName;
		this.appDescription = appDescription;
		this.downloadLink = downloadLink;
		this.pictureURL = pictureURL;
	}
	
	public FacebookAppInfo(JSONObject appInfo)
	{
		// Keys are read in order; a missing key throws and skips the rest, leaving that field and
		// later ones null while the object is still created.
		try {
			this.appName = appInfo.getString("appName");
			this.appDescription = appInfo.getString("appDescription");
			this.downloadLink = appInfo.getString("downloadLink");
			this.pictureURL = appInfo.getString("pictureURL");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}
	
	public JSONObject ToJSONObject()
	{
		JSONObject ret = new JSONObject();
	
		try {
			ret.put("appName", this.appName);
			ret.put("appDescription", this.appDescription);
			ret.put("downloadLink", this.downloadLink);
			ret.put("pictureURL", this.pictureURL);
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
		
		return ret;
	}
}
