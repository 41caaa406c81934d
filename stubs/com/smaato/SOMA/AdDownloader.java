// Stand-in for the Smaato SDK's ad downloader type, handed to AdListener callbacks.
package com.smaato.SOMA;

public interface AdDownloader
{
}
