/*
 * Defines a Binder service with four calls: registering a GameJobCallback binder, starting a job
 * from a string, sending a float pair and reading a string status. Each proxy method writes the
 * descriptor token and its arguments, transacts synchronously and reads the reply. The Stub's
 * onTransact checks the token, reads the arguments in the same order and calls the subclass.
 * registerCallback is how a client hands its callback binder to the service, so the service can
 * later call back through GameJobCallback.
 */
package com.fensalin.singlite;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of the game job service (the AIDL interface's Java form): the room registers
 * its callback, starts jobs, sends its position and reads the user status.
 */
public interface GameJobInterface extends IInterface {

    void registerCallback(GameJobCallback callback) throws RemoteException;

    void startJob(String jobConfig) throws RemoteException;

    void setPosition(float x, float y) throws RemoteException;

    String getStatus() throws RemoteException;

    abstract class Stub extends Binder implements GameJobInterface {
        private static final String DESCRIPTOR = "com.fensalin.singlite.GameJobInterface";
        /**
         * Codes run in sequence from FIRST_CALL_TRANSACTION, and client and service must agree on
         * them because onTransact dispatches by number alone.
         */
        static final int TRANSACTION_registerCallback = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_startJob = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_setPosition = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_getStatus = IBinder.FIRST_CALL_TRANSACTION + 3;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static GameJobInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // When the service lives in this process, the Stub itself is returned and no Parcel
            // marshalling takes place.
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof GameJobInterface) {
                return (GameJobInterface) local;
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
            // Unknown codes fall to the default branch and Binder's own handling, and each known
            // code checks the token before it reads any arguments.
            switch (code) {
                case TRANSACTION_registerCallback:
                    data.enforceInterface(DESCRIPTOR);
                    // GameJobCallback.Stub.asInterface wraps the received binder. It gives a Proxy
                    // for a remote callback, the local object in the same process, or null when
                    // the client sent a null binder.
                    registerCallback(GameJobCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_startJob:
                    data.enforceInterface(DESCRIPTOR);
                    startJob(data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setPosition:
                    data.enforceInterface(DESCRIPTOR);
                    // Java evaluates arguments left to right, so the first float read becomes x
                    // and the second becomes y, the same order the setPosition proxy writes them.
                    setPosition(data.readFloat(), data.readFloat());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getStatus:
                    data.enforceInterface(DESCRIPTOR);
                    String status = getStatus();
                    reply.writeNoException();
                    // The status is written after the no-exception marker, and a null status
                    // travels as null.
                    reply.writeString(status);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements GameJobInterface {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void registerCallback(GameJobCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // For a local Stub, asBinder returns the Stub itself; for a Proxy, it returns
                    // the remote binder it wraps. A null callback is sent as a null binder and
                    // arrives as null.
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    remote.transact(TRANSACTION_registerCallback, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void startJob(String jobConfig) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(jobConfig);
                    remote.transact(TRANSACTION_startJob, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setPosition(float x, float y) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeFloat(x);
                    data.writeFloat(y);
                    remote.transact(TRANSACTION_setPosition, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getStatus() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getStatus, data, reply, 0);
                    // This must come before readString: the reply starts with the exception
                    // marker, and reading the string first would misparse it.
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
