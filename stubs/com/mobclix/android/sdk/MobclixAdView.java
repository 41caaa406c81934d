// Stand-in for the Mobclix SDK's banner view: there is no ad server here, so every listener is
// told, on the main thread, that no ad could be loaded.
package com.mobclix.android.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class MobclixAdView extends View
{
	private static final int NO_AD = -1;

	public MobclixAdView(Context context)
	{
		super(context);
	}

	public void addMobclixAdViewListener(final MobclixAdViewListener listener)
	{
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			public void run()
			{
				listener.onFailedLoad(MobclixAdView.this, NO_AD);
			}
		});
	}
}
