// Stand-in for the Google AdMob SDK's banner view: there is no ad server here, so a load tells the
// listener, on the main thread, that there is no ad to fill it.
package com.google.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View implements Ad
{
	private AdListener adListener;

	public AdView(Activity activity, AdSize adSize, String adUnitId)
	{
		// Ignores size and unit id; the SDK's view requests its banner with them.
		super(activity);
	}

	public void setAdListener(AdListener adListener)
	{
		this.adListener = adListener;
	}

	public void loadAd(AdRequest request)
	{
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			public void run()
			{
				if (adListener != null)
					adListener.onFailedToReceiveAd(AdView.this, AdRequest.ErrorCode.NO_FILL);
			}
		});
	}
}
