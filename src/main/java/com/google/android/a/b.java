package com.google.android.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base binder that checks the interface token of user-range transactions before handing them
 * to {@link #F2}.
 */
public class b extends Binder implements IInterface {
  @SuppressWarnings("deprecation")
  @Override
  public final IBinder asBinder() {
    return this;
  }

  /**
   * Handles a transaction. The base implementation always throws.
   *
   * @param opCode the operation to be performed
   * @param data The parcel where required input data has been stored
   * @param reply The parcel where the operation's result value should be stored
   * @return <code>true</code> if the transaction was handled
   */
  public boolean F2(int opCode, Parcel data, Parcel reply) {
    throw null;
  }

  @SuppressWarnings("deprecation")
  @Override
  public final boolean onTransact(int opCode, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    // Codes above the user transaction range go to the default Binder handling first.
    if (opCode > 0x00FFFFFF) {
      if (super.onTransact(opCode, data, reply, flags)) {
        return true;
      }
    } else {
      // User-range calls must carry this interface's descriptor.
      data.enforceInterface(getInterfaceDescriptor());
    }
    return F2(opCode, data, reply);
  }
}
