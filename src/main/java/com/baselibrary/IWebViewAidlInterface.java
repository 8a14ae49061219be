/*
 * Written in the form the AIDL compiler gives for:
 * interface IWebViewAidlInterface {
 * }
 */
package com.baselibrary;

/**
 * Binder interface of WebViewService. It declares no calls yet: binding it keeps the service
 * process alive and lets the app watch it.
 */
public interface IWebViewAidlInterface extends android.os.IInterface {

    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends android.os.Binder implements IWebViewAidlInterface {
        private static final java.lang.String DESCRIPTOR = "com.baselibrary.IWebViewAidlInterface";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Casts an IBinder object into an IWebViewAidlInterface, generating a proxy if needed.
         */
        public static IWebViewAidlInterface asInterface(android.os.IBinder obj) {
            if (obj == null) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IWebViewAidlInterface) {
                return (IWebViewAidlInterface) iin;
            }
            return new Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IWebViewAidlInterface {
            private final android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }
        }
    }
}
