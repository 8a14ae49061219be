/*
 * Written in the form the AIDL compiler gives for:
 * interface IPetAidlInterface {
 *     boolean doAction(String param, int actionType);
 *     void showPet(int type, int layoutId);
 *     void hidePet();
 *     boolean isShowing();
 * }
 */
package baselibrary.ui.widget.floatingpet.basefloat;

/**
 * Binder interface of FloatWindowService: show / hide the desktop pet and change it live
 * (actionType 1 = alpha percent, 2 = width in dp).
 */
public interface IPetAidlInterface extends android.os.IInterface {

    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends android.os.Binder implements IPetAidlInterface {
        /**
         * Every Proxy call writes this token first, and enforceInterface checks it on the
         * receiving side. Both ends must use the same string, or the call is rejected.
         */
        private static final java.lang.String DESCRIPTOR = "baselibrary.ui.widget.floatingpet.basefloat.IPetAidlInterface";

        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface in asInterface
            // can find it in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Casts an IBinder object into an IPetAidlInterface, generating a proxy if needed.
         */
        public static IPetAidlInterface asInterface(android.os.IBinder obj) {
            // A null binder gives a null result, so callers must check for null before calling.
            if (obj == null) {
                return null;
            }
            // When the binder is local, the Stub itself is returned and calls are plain Java calls
            // with no parceling. Any other binder is wrapped in a Proxy that packs each call into
            // Parcels.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IPetAidlInterface) {
                return (IPetAidlInterface) iin;
            }
            return new Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                // This is the system's query for the interface name; it is answered with
                // DESCRIPTOR.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_doAction: {
                    // enforceInterface throws SecurityException when the incoming token differs
                    // from DESCRIPTOR.
                    data.enforceInterface(DESCRIPTOR);
                    // Arguments are read in the order Proxy.doAction wrote them: the string first,
                    // then the int.
                    java.lang.String _arg0 = data.readString();
                    int _arg1 = data.readInt();
                    boolean _result = this.doAction(_arg0, _arg1);
                    // The status is written before the result, so the Proxy's readException sees a
                    // clean status before it reads the value.
                    reply.writeNoException();
                    // Booleans travel as ints: 1 for true and 0 for false. The Proxy treats any
                    // non-zero value as true.
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_showPet: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    this.showPet(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_hidePet: {
                    data.enforceInterface(DESCRIPTOR);
                    this.hidePet();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_isShowing: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isShowing();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                default:
                    // Unknown codes fall through to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Client side. Each method writes the token and its arguments into a Parcel, sends it with
         * transact and waits for the reply.
         */
        private static class Proxy implements IPetAidlInterface {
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

            @Override
            public boolean doAction(java.lang.String param, int actionType) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(param);
                    _data.writeInt(actionType);
                    // Flags 0 make this a blocking call. It returns only after the service's
                    // onTransact has written the reply.
                    mRemote.transact(Stub.TRANSACTION_doAction, _data, _reply, 0);
                    // Rethrows any exception the service reported in the reply, before the result
                    // is read.
                    _reply.readException();
                    // Reads the int written at reply.writeInt on the service side; 0 means false.
                    _result = (0 != _reply.readInt());
                } finally {
                    // The Parcels come from a pool. Recycling them in finally returns them even
                    // when transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void showPet(int type, int layoutId) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(type);
                    _data.writeInt(layoutId);
                    mRemote.transact(Stub.TRANSACTION_showPet, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void hidePet() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_hidePet, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isShowing() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isShowing, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }

        /**
         * Each code is FIRST_CALL_TRANSACTION plus the method's position. Both sides must compute
         * the same values, so reordering these constants breaks calls to a peer built with the old
         * order.
         */
        static final int TRANSACTION_doAction = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_showPet = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_hidePet = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_isShowing = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    }

    public boolean doAction(java.lang.String param, int actionType) throws android.os.RemoteException;

    public void showPet(int type, int layoutId) throws android.os.RemoteException;

    public void hidePet() throws android.os.RemoteException;

    public boolean isShowing() throws android.os.RemoteException;
}
