package avd.sdk;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.SystemClock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.UUID;

/**
 *  Bluetooth SPP (serial port profile) connection used by the native layer.
 *  Incoming bytes are buffered and the native side is notified through NotifyDataAvailable.
 */
public class BluetoothConnector {
	private static final int IN_BUFFER_SIZE = 800; //bytes
	private static final String TAG = "ApiLogBTConnector";
	
	/**
	 * The remote device must publish a service record with this UUID; if it does not, connect()
	 * throws and Start() returns 13.
	 */
	private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805f9b34fb"); //The UUID for SPP BT
	private static Logger logger = LoggerFactory.getLogger(TAG);

	private String deviceAddress = null;
	private BluetoothSocket bluetoothSocket = null;
	private InputStream inStream = null;
	private OutputStream outStream = null;
	/**
	 * Holds inBufferBytesAvailable unread bytes starting at index 0. The synchronized append and
	 * read methods guard it, because the worker thread writes it and native-driven Read() calls
	 * drain it.
	 */
	private byte[] inBuffer = new byte[IN_BUFFER_SIZE];
	private int inBufferBytesAvailable = 0;
	private long connectorObject;
	/**
	 * Set to true by the worker thread when a read throws, and cleared by Start() before a new
	 * worker begins.
	 */
	private boolean ConnDroppedFlag = false;
	private Thread workerThread = null;

	/**
	 * Constructs the connector object for use with SPPBT.
	 * 
	 * @param deviceAddress - the Bluetooth MAC address of the device
	 * @param connectorObject - this is the connector object on the native layer
	 */
	public BluetoothConnector(String deviceAddress, long connectorObject)	{
		logger.info("Create bluetooth connector for serial address {} with object {}",
				deviceAddress, 
				Long.toHexString(connectorObject));
		this.deviceAddress = deviceAddress;
		this.connectorObject = connectorObject;
	}
	
	/**
	 * Appends the bytes to the in buffer, enlarging it when the unread data would not fit
	 * @param bytes
	 * @param bytesReadCount
	 */
	private synchronized void appendBytesToInBuffer(byte[] bytes, int bytesReadCount)	{
		// Example: a length of 800 with 500 unread bytes and 400 new gives 900 > 800, so the
		// buffer grows to max(900, 1600) = 1600. Doubling keeps copies rare when reads arrive
		// faster than they are drained.
		int requiredSize = this.inBufferBytesAvailable + bytesReadCount;
		if(requiredSize > this.inBuffer.length)	{
			this.inBuffer = Arrays.copyOf(this.inBuffer, Math.max(requiredSize, this.inBuffer.length * 2));
		}
		System.arraycopy(bytes, 0, this.inBuffer, this.inBufferBytesAvailable, bytesReadCount);
		this.inBufferBytesAvailable += bytesReadCount;		
	}
	
	/**
	 * Returns the bytes buffered so far and empties the buffer, or null if none are available.
	 * 
	 * @return
	 */
	private synchronized byte[] readAvailableBytesFromInBuffer()	{
		byte[] outBytes = null;
		if(this.inBufferBytesAvailable > 0)	{
			// The copy does not change when later appends reuse inBuffer. Resetting the count
			// keeps the grown array; the buffer never shrinks.
			outBytes = Arrays.copyOf(this.inBuffer, this.inBufferBytesAvailable);
			this.inBufferBytesAvailable = 0; //Wipe out the slate, starting afresh hereon
		}
		logger.debug("Read for device {}: {}", 
			deviceAddress, 
			Arrays.toString(outBytes));
		return outBytes;
	}
 
	public boolean GetDroppedConnFlag() {
		logger.debug("Returning GetDroppedConnFlag for device {}: {}", 
			deviceAddress, 
			ConnDroppedFlag);
		return ConnDroppedFlag;
	}
	
	/**
	 * Returns the data received from the device since the last call. This method does not block.
	 * 
	 * @param bytesToRead - ignored; all buffered data is returned as it comes.
	 * @return the buffered bytes, or null if nothing has arrived
	 * @throws IOException 
	 */
	public byte[] Read(int bytesToRead) throws IOException	{
		return readAvailableBytesFromInBuffer();
	}
	
	/**
	 * Connects to the device given to the constructor. Returns error code if failed else 0 if success
	 * 
	 * @return
	 */
	public int Start()	{
		logger.info("Start called for device {}",
				this.deviceAddress);
	
		BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
	
		// An active discovery scan slows an RFCOMM connect, so discovery is cancelled before
		// connecting.
		bluetoothAdapter.cancelDiscovery();
	
		BluetoothDevice bluetoothDevice = bluetoothAdapter.getRemoteDevice(this.deviceAddress);
		try {
			logger.info("Creating bluetooth socket for device {}",
					this.deviceAddress);
			// The insecure variant does not require an authenticated or encrypted link.
			this.bluetoothSocket = bluetoothDevice.createInsecureRfcommSocketToServiceRecord(SPP_UUID);
	
			logger.info("Connecting socket for device {}", 
					this.deviceAddress);
			// Blocks until the link is up or fails with IOException.
			this.bluetoothSocket.connect();
			logger.info("Connected successfully; now obtaining socket instream and outstream for device {}", 
					this.deviceAddress);
	
			this.inStream = this.bluetoothSocket.getInputStream();
			this.outStream = this.bluetoothSocket.getOutputStream();
		}
		catch (IOException e) {
			logger.error("Failed bluetooth connection {}", 
					e.toString());
			// Every failure in this block returns 13, and no worker is started. bluetoothSocket
			// may still hold the unconnected socket, which Stop() closes.
			return 13;
		} //of try catch for connect
	
		// Cleared before the worker starts, so a drop from an earlier session is not reported for
		// this one.
		this.ConnDroppedFlag = false;
	
		workerThread = new Thread(new Runnable()	{
			@Override
			public void run() {
				try {
					// Scratch space for a single read. appendBytesToInBuffer copies out of it, so
					// the next read may overwrite it.
					byte[] buffer = new byte[IN_BUFFER_SIZE];
					// An interrupt does not unblock a blocked read. A blocked read only ends when
					// Stop() closes the stream, which throws the IOException handled below.
					while(!Thread.currentThread().isInterrupted()) {
						int bytesReadCount = inStream.read(buffer);
						// A zero or negative count adds nothing and sends no notification.
						if (bytesReadCount > 0) {
							logger.info("Number of bytes read for device {}: {}",
									deviceAddress, 
									bytesReadCount);
							appendBytesToInBuffer(buffer,bytesReadCount);
							// The notification comes after the append, so a Read() triggered by it
							// already sees these bytes.
							NotifyDataAvailable(connectorObject);
							logger.info("Notified successfully");
						}
					}
				}
				catch (IOException e) {
					logger.debug("Exception caught while reading instream for device {}; exception reason: {}",
							deviceAddress, 
							e.getMessage());
					// The flag is set before the notification below, so a GetDroppedConnFlag()
					// call made in response already returns true.
					ConnDroppedFlag = true; //Signal that connection dropped
	
					if(!Thread.currentThread().isInterrupted()) {
						// Tell the native side about the dropped connection, unless Stop() interrupted this thread
						NotifyDataAvailable(connectorObject);
					}
				}
			} //of run
		});
		workerThread.start();
	
		return(0);
	}
	
	/**
	 * Disconnects from device. Doesn't do anything if not started.
 	 */
	public void Stop() {
		logger.debug("Stop called for device {}",
				this.deviceAddress);
	    if(workerThread != null) {
	    	logger.debug("Interrupting and destroying worker thread for device {}",
	    			this.deviceAddress);
	    	// Interrupting before the streams are closed marks the IOException from the close as a
	    	// requested stop, so the worker skips the drop notification.
	    	workerThread.interrupt();
	    	this.workerThread = null;
	    	// Together with the pauses after each close, Stop() can block the caller for about 300
	    	// ms.
	    	SystemClock.sleep(100);
	    }
	    
	    if(this.inStream != null) {
	    	logger.debug("Closing instream for device {}",
	    			this.deviceAddress);
	      try {
	    	  this.inStream.close();
	      } 
	      catch (IOException e) {
	    	  // ignored
	      } //of try catch
	      SystemClock.sleep(100);
	    } // of if
	    
	    if (this.outStream != null) {
	    	logger.debug("Closing outstream for device {}",
	    			this.deviceAddress);
	    	try {
	    		this.outStream.close();
	    	} catch (IOException e) {
	    		// ignored
	    	} //of try catch
	    	SystemClock.sleep(100);
	        } // of if
	    
	    if (this.bluetoothSocket != null) {
			logger.debug("Closing and destroying bluetooth socket for device {}",
					this.deviceAddress);
	    	try	{
	    		this.bluetoothSocket.close();
	    	} catch (IOException e) {
	    		// ignored
	    	} //of try catch
	    	// Cleared so that a second Stop() skips the socket close. The stream fields keep their
	    	// closed streams.
	    	this.bluetoothSocket = null;
	    } //of if
	}

	
	/**
	 * Writes all of the given bytes onto the socket output stream.
	 * 
	 * @param bytes - bytes to be written onto the output stream. All of the length of this array will be written onto the output stream.
	 * @throws IOException - if there is an I/O error
	 */
	public void Write (byte[] bytes) throws IOException	{
		// outStream is set only by a Start() that returned 0; before that this throws
		// NullPointerException.
		this.outStream.flush();
		this.outStream.write(bytes);
		logger.debug("Write for device {}: {} ", 
				this.deviceAddress, 
				Arrays.toString(bytes));
	}

	//********************************************** BEGIN NATIVE HALF *******************************************
	private static native void NotifyDataAvailable(long mConnector);

	/**
	 * Called from the CompanionAPI static initializer after the native library is loaded.
	 */
	public static native void Init();

	//********************************************** END NATIVE HALF *******************************************
} //of class BluetoothConnector
