// Stand-in for the AdModa SDK's banner view: there is no ad server here, so it never has an ad.
package com.admoda;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View
{
	public AdView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public boolean hasAd()
	{
		return false;
	}
}
