/*
 * Plays an audible cue for each scan on one scanner model. The constructor registers the inherited
 * scan callback with the adapter, prepares two MediaPlayers (a good-scan sound and a no-read
 * sound), and adds a sound listener to the inherited scanCallbackList. Client listeners are added
 * to and removed from that same list.
 */
package avd.api.scanners;

import android.media.MediaPlayer;

import avd.api.core.BarcodeType;
import avd.api.core.IDevice;
import avd.api.core.IListenerScan;
import avd.api.core.baseimplementation.BaseDevice;
import avd.api.core.exceptions.ApiConfigurationException;
import avd.api.core.exceptions.ApiScannerException;
import avd.api.core.imports.IApiAdapter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.IOException;

public class Scanner6059 extends ScannerSe4500 {

	private static Logger logger = LoggerFactory.getLogger("ApiLogScanner6059");

	/**
	 * Constructs an entity with the use of provided adapter.
	 */
	@Deprecated
	public Scanner6059(IApiAdapter adapter) throws ApiScannerException {
		// The constructor's later steps use the adapter passed in here, not the field set by the
		// superclass.
		super(adapter);
		logger.info("Initializing the instance of scanner entity with provided adapter.");
		modelVersion = "SC6059";

		try {
			logger.info("Registering instance of scanner as a listener to scan data callbacks");
			adapter.registerCallback(scanCallback, 2);
		} catch (ApiConfigurationException e) {
			throw new ApiScannerException(e, e.getErrorCode());
		}
		
		try {
			mpGoodScan = new MediaPlayer();
			mpGoodScan.setDataSource("/system/media/audio/notifications/GoodScan.wav");
			mpGoodScan.prepare();
			mpGoodScan.setLooping(false);
		} catch (IOException e) {
			e.printStackTrace();
			mpGoodScan = null;
		}

		try {
			mpNoRead = new MediaPlayer();
			mpNoRead.setDataSource("/system/media/audio/notifications/NoRead.wav");
			mpNoRead.prepare();
			mpNoRead.setLooping(false);
		} catch (IOException e) {
			e.printStackTrace();
			mpNoRead = null;
		}

		// Field initializers run before this constructor body, so soundPlayCallback is already
		// non-null here.
		scanCallbackList.add(soundPlayCallback);
	}

	public Scanner6059(BaseDevice device) throws ApiScannerException {
		// device is assigned only after the delegated constructor finishes, so it is not set while
		// that constructor registers callbacks.
		this(device.getApi());
		this.device = device;
	}

	/**
	 * Adds listener to this scanner's scan data callback notifications.
	 * 
	 * @param scanDataCallback
	 *            scan data callback.
	 */
	@Override
	public void addListenerScan(IListenerScan scanDataCallback) throws ApiScannerException {
		logger.debug("addListenerScan method invoked, callback is {} ", scanDataCallback);
		// A null listener is ignored without error rather than stored.
		if (scanDataCallback == null) {
			return;
		}
		scanCallbackList.add(scanDataCallback);
	}

	private MediaPlayer mpGoodScan = null;
	private MediaPlayer mpNoRead = null;
	private IListenerScan soundPlayCallback = new IListenerScan() {

		@Override
		public void onScanReceived(String rawScan, BarcodeType type, IDevice sourceDevice) {
			// A None barcode type marks a failed read and plays the no-read sound; any other type
			// plays the good-scan sound.
			if (type == BarcodeType.None) {
				if (mpNoRead != null) {
					mpNoRead.start();
				}
			} else {
				if (mpGoodScan != null) {
					mpGoodScan.start();
				}
			}
		}
	};

	/**
	 * Remove listener from this scanner's scan data callback notifications.
	 * 
	 * @param scanDataCallback
	 *            scan data callback.
	 */
	@Override
	public void removeListenerScan(IListenerScan scanDataCallback) throws ApiScannerException {
		logger.debug("removeListenerScan method invoked, callback is {} ", scanDataCallback);
		logger.info("Removing listener from scanner scan data notifications");
		scanCallbackList.remove(scanDataCallback);
	}

}
