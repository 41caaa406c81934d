// Stand-in for the Smaato SDK's ad listener.
package com.smaato.SOMA;

public interface AdListener
{
	void onReceiveAd(AdDownloader adDownloader, SOMAReceivedBanner banner);

	void onFailedToReceiveAd(AdDownloader adDownloader, ErrorCode errorCode);
}
