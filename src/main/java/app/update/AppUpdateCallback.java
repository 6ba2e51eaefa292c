/*
 * Binder interface with two callbacks, each receiving one Bundle.
 */
package app.update;

import android.os.Bundle;
import android.os.IInterface;

public interface AppUpdateCallback extends IInterface {
   void onInfoReceived(Bundle bundle);

   void onUpdateCompleted(Bundle bundle);
}
