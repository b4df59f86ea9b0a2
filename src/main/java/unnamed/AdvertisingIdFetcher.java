/*
 * Asks for the device advertising id of an Application, answering through a ResultCallback.
 */
package unnamed;

import android.app.Application;

public interface AdvertisingIdFetcher { void fetchAdvertisingId(Application a, ResultCallback b); }
