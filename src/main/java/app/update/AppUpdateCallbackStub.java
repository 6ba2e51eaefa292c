/*
 * Binder stub that turns incoming transactions into calls on its own AppUpdateCallback methods.
 */
package app.update;

import android.os.Bundle;
import android.os.Parcel;

public abstract class AppUpdateCallbackStub extends BinderBase implements AppUpdateCallback {
   public AppUpdateCallbackStub() {
      super("com.google.android.play.core.appupdate.protocol.IAppUpdateServiceCallback");
   }

   @Override
   protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
      // Code 2 goes to onInfoReceived and 3 to onUpdateCompleted; any other code returns false.
      // Each branch reads one Bundle and calls checkNoDataAvail on the parcel before dispatching.
      if(code != 2) {
         if(code != 3) {
            return false;
         } else {
            Bundle bundle = (Bundle)ParcelHelper.readTypedValue(data, Bundle.CREATOR);
            ParcelHelper.checkNoDataAvail(data);
            this.onUpdateCompleted(bundle);
            return true;
         }
      } else {
         Bundle bundle = (Bundle)ParcelHelper.readTypedValue(data, Bundle.CREATOR);
         ParcelHelper.checkNoDataAvail(data);
         this.onInfoReceived(bundle);
         return true;
      }
   }
}
