/*
 * Defines a Binder service with one call, openUrl, which passes a single string. The proxy writes
 * the descriptor token and the string, transacts synchronously and waits for the reply. The Stub
 * checks the token, reads the string and calls the subclass's openUrl, and it answers other codes
 * through Binder's default handling.
 */
package com.fensalin.singlite;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of the game IPC service (the AIDL interface's Java form): the room hands it an
 * image url to load and keep for the game process.
 */
public interface IGameIpcService extends IInterface {

    void openUrl(String url) throws RemoteException;

    abstract class Stub extends Binder implements IGameIpcService {
        private static final String DESCRIPTOR = "com.fensalin.singlite.IGameIpcService";
        /**
         * This is the only call code, so client and service must both use FIRST_CALL_TRANSACTION
         * for openUrl.
         */
        static final int TRANSACTION_openUrl = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IGameIpcService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // In the same process this yields the Stub its constructor registered, so openUrl runs
            // directly with no Parcel.
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IGameIpcService) {
                return (IGameIpcService) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code == TRANSACTION_openUrl) {
                data.enforceInterface(DESCRIPTOR);
                // A null url written by the proxy reads back as null here, so implementations may
                // receive null.
                openUrl(data.readString());
                reply.writeNoException();
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IGameIpcService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void openUrl(String url) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(url);
                    remote.transact(TRANSACTION_openUrl, data, reply, 0);
                    // Rethrows any exception the service reported, and the finally block recycles
                    // both parcels either way.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
