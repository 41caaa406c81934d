// Stand-in for the Smaato SDK's received banner type; no banner is ever received here.
package com.smaato.SOMA;

public interface SOMAReceivedBanner
{
}
