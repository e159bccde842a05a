package net.metaps.sdk;

/** Stand-in for the Metaps SDK's callback: told of rewards and of failed offers. */
public interface Receiver {
	boolean finalizeOnError(Offer offer);

	boolean retrieve(int currencyAmount, Offer offer);
}
