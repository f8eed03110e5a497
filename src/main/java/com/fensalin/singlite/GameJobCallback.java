/*
 * Carries five job calls between processes over Binder: a caller holding a Proxy packs each call
 * into a Parcel tagged with the interface descriptor, and the receiving Stub's onTransact checks
 * that tag, unpacks the argument and calls the matching method on the subclass. The four
 * notifications each send one string, while getJobState sends nothing and returns an int. Both
 * sides must use the same descriptor and transaction numbers, because the code number alone picks
 * the method.
 */
package com.fensalin.singlite;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface the game process calls back into the room with (the AIDL interface's Java
 * form): results, start and error messages, progress, and the job state.
 */
public interface GameJobCallback extends IInterface {

    void onJobResult(String result) throws RemoteException;

    void onJobStart(String jobConfig) throws RemoteException;

    void onJobError(String errorMessage) throws RemoteException;

    int getJobState() throws RemoteException;

    void onJobProgress(String progress) throws RemoteException;

    abstract class Stub extends Binder implements GameJobCallback {
        /**
         * Every proxy call writes this as its interface token and enforceInterface checks it;
         * asInterface also uses it to find an implementation in the same process.
         */
        private static final String DESCRIPTOR = "com.fensalin.singlite.GameJobCallback";
        /**
         * Codes run in sequence from FIRST_CALL_TRANSACTION, so onJobResult is +0 and
         * onJobProgress is +4; the range check in onTransact depends on this order.
         */
        static final int TRANSACTION_onJobResult = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_onJobStart = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_onJobError = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_getJobState = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_onJobProgress = IBinder.FIRST_CALL_TRANSACTION + 4;

        public Stub() {
            // Registering this object under the descriptor lets queryLocalInterface return it, so
            // callers in the same process skip parceling.
            attachInterface(this, DESCRIPTOR);
        }

        public static GameJobCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof GameJobCallback) {
                return (GameJobCallback) local;
            }
            // A binder with no local implementation under this descriptor is wrapped, so each call
            // on it becomes a transact.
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
            // Codes outside FIRST_CALL_TRANSACTION to +4 go to Binder's default handling before
            // the token is checked. Only +4 reaches the default branch below, so a new method
            // needs a higher bound here and its own case.
            if (code < TRANSACTION_onJobResult || code > TRANSACTION_onJobProgress) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case TRANSACTION_onJobResult:
                    onJobResult(data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onJobStart:
                    onJobStart(data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onJobError:
                    onJobError(data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getJobState:
                    // The reply holds the exception marker first and the int second, which is the
                    // order Proxy.call reads them.
                    int state = getJobState();
                    reply.writeNoException();
                    reply.writeInt(state);
                    return true;
                default:
                    onJobProgress(data.readString());
                    reply.writeNoException();
                    return true;
            }
        }

        private static class Proxy implements GameJobCallback {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            /**
             * All five proxy methods use this helper. When readInt is true the call sends only the
             * token and returns an int, which is the getJobState case. Void calls get 0 back and
             * ignore it. Flags 0 makes the transaction synchronous, so the caller blocks until the
             * other side's method returns. readException rethrows any exception reported in the
             * reply.
             */
            private int call(int code, String arg, boolean readInt) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (!readInt) {
                        data.writeString(arg);
                    }
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                    return readInt ? reply.readInt() : 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onJobResult(String result) throws RemoteException {
                call(TRANSACTION_onJobResult, result, false);
            }

            @Override
            public void onJobStart(String jobConfig) throws RemoteException {
                call(TRANSACTION_onJobStart, jobConfig, false);
            }

            @Override
            public void onJobError(String errorMessage) throws RemoteException {
                call(TRANSACTION_onJobError, errorMessage, false);
            }

            @Override
            public int getJobState() throws RemoteException {
                return call(TRANSACTION_getJobState, null, true);
            }

            @Override
            public void onJobProgress(String progress) throws RemoteException {
                call(TRANSACTION_onJobProgress, progress, false);
            }
        }
    }
}
