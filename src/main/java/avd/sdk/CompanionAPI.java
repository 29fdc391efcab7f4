/*
 * Loads the native library "companion-api" when the class is first initialized, then has
 * CompanionLogger, BluetoothConnector and WiFiConnector register their Java classes with it. The
 * static native methods take device handles, setting IDs, category bytes and the plain data holder
 * classes declared here, and return int status codes, strings or byte arrays. CDCallback is an
 * abstract base: subclasses implement NotifyCallback and use the native RegisterCallback and
 * DeregisterCallback methods.
 */
package avd.sdk;

@SuppressWarnings({"JniMissingFunction", "unused"})
public class CompanionAPI {
    static {
        // Must come before the Init calls below, because those are native methods too and cannot
        // link until the library is loaded. If loading fails, System.loadLibrary throws
        // UnsatisfiedLinkError and initialization of this class fails, so no API method can be
        // used.
        System.loadLibrary("companion-api");

        //Register the Java classes used by the native library
        CompanionLogger.Init();
        BluetoothConnector.Init();
        WiFiConnector.Init();
    }
    
    
    //<editor-fold desc="Callbacks">
    public abstract static class CDCallback {
        protected int hNotifyHandle;
        protected long peer;

        /**
         * Both fields start at zero; nothing in this class assigns them again.
         */
        public CDCallback() {
            hNotifyHandle = 0;
            peer = 0;
        }
        
        /**
         * The argument is typed Object, so an implementation must check and cast it to whichever
         * data holder class it expects.
         */
        public abstract void NotifyCallback(Object objCallbackData);
        

        public native int RegisterCallback(int hPrinterHandle, int nCommCallbackType);

        public native int DeregisterCallback();

    }
    //</editor-fold>

    //<editor-fold desc="Data Structures">

    public static class CDCallbackButtonData {
        public int hDevice;
        public int nButtonOffset;
        public byte bButtonState;
    }
    
    public static class CDCallbackErrorData {
        public int hDevice;
        public int nError;
        public byte bPrintHeadIndex;
    }
    
    public static class CDCallbackScanData {
        public int hDevice;
        /**
         * C-style array declaration; the type is the same as byte[].
         */
        public byte bData[];
        public byte bBarcodeType;
    }
    
    public static class CDCallbackRawData {
        public int hDevice;
        public byte bData[];
    }
    
    public static class CDParameter {
        public int nSetting;
        public byte bValue;

        public byte values[];
        public byte returnValues[];

        public int nReturnLength;
    }

    public static class CDResourceEntry {
        public int nType;
        public String alias ;
    }

    //</editor-fold>

    //<editor-fold desc="Native API">
    public static native int Connect(int nConType, String targetAddress) throws CompanionAPIException;
    public static native int Disconnect(int nConType);

    public static native int CDILPlaySound(int hDevice, String sound, int nOption);
    public static native int CheckResource(int hDevice, String alias);
    public static native String GetComponentVersion(int nComponent);
    public static native String GetErrorText(int nError) throws CompanionAPIException;
    public static native int GetParameter(int hDevice, int nSetting, byte bCategory, CDParameter[] parameters);
    public static native CDResourceEntry[] GetResourceList(int hDevice) throws CompanionAPIException;
    public static native int Initialize(String config);
    public static native byte[] Preview(int hDevice, String layout, byte[][] data) throws CompanionAPIException;
    public static native int Print(int hDevice, int nCopies, String layout, int nOptions, byte[][] data);
    public static native int RawSend(int hDevice, int nLength, byte[] data);
    public static native int RemoveResource(int hDevice, String alias);
    public static native int SaveResource(int hDevice, String alias, String path);
    public static native int SendCommand(int hDevice, int nCommand, byte bCategory, CDParameter[] parameters);
    // Java short is signed, so a port above 32767 has to be passed in its two's-complement form:
    // port 50000 becomes (short) 50000, which is -15536.
    public static native void SetKeyboardWedgeSocket(short port);
    public static native void SetLogLevel(int level);
    public static native int SetParameter(int hDevice, int nSetting, byte bCategory, CDParameter[] parameters);
    public static native int ValidateField(int hDevice, String field, String value) throws CompanionAPIException;
    public static native byte[] ValidateFieldEx(int hDevice, String field, String value) throws CompanionAPIException;
    //</editor-fold>
}
