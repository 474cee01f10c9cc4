/*
 * Client-side binder plumbing for a remote service identified by a fixed descriptor string.
 * Stub.asInterface turns an IBinder into an OpenIdInterface, and Proxy marshals getOpenId calls
 * into a binder transaction and reads the string result back.
 */
package openid.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 获取 openid 的 aidl 接口
 */
public interface OpenIdInterface extends IInterface {

    abstract class Stub extends Binder implements OpenIdInterface {

        public static OpenIdInterface asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // A non-null local interface of the right type means the object lives in this process
            // and is returned directly; in every other case calls go through a Proxy.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.heytap.openid.IOpenID");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof OpenIdInterface)) {
                return new Proxy(iBinder);
            }
            return (OpenIdInterface) queryLocalInterface;
        }


        public static class Proxy implements OpenIdInterface {

            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }


            /**
             * Writes the token and the three strings in a fixed order, then sends transaction code
             * 1 synchronously (flags 0) and blocks until the reply arrives. readException rethrows
             * any exception the service reported before the result string is read.
             */
            public String getOpenId(String pkg, String alg, String salt) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.heytap.openid.IOpenID");
                    data.writeString(pkg);
                    data.writeString(alg);
                    data.writeString(salt);
                    remote.transact(1, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    // Both parcels come from the shared pool, so they are returned in finally,
                    // even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
