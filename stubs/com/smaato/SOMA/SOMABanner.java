// Stand-in for the Smaato SDK's banner view: there is no ad server here, so a load tells every
// listener, on the main thread, that no ad is available. The ids
// identify nobody here, and auto refresh is only kept as a flag.
package com.smaato.SOMA;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

public class SOMABanner extends View implements AdDownloader
{
	private final ArrayList<AdListener> listeners = new ArrayList<AdListener>();
	private boolean autoRefresh;

	public SOMABanner(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void setPublisherId(long publisherId)
	{
	}

	public void setAdSpaceId(long adSpaceId)
	{
	}

	public void setAutoRefresh(boolean autoRefresh)
	{
		this.autoRefresh = autoRefresh;
	}

	public void addAdListener(AdListener listener)
	{
		listeners.add(listener);
	}

	public void asyncLoadNewBanner()
	{
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			public void run()
			{
				for (AdListener listener : new ArrayList<AdListener>(listeners))
					listener.onFailedToReceiveAd(SOMABanner.this, ErrorCode.NO_AD_AVAILABLE);
			}
		});
	}
}
