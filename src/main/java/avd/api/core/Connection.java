package avd.api.core;

import avd.api.core.baseimplementation.BaseDevice;
import avd.api.core.exceptions.ApiCommunicationException;
import avd.api.core.exceptions.ApiConfigurationException;
import avd.api.core.imports.IApiAdapter;
import avd.api.core.imports.IConnectionListener;
import avd.sdk.CompanionAPI;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A class that implements connection logic for keeping reference to connection to a single device, providing methods
 * for handling connection, disconnection and listening to the connection error events. It is kept as a member of
 * a device entity and keeps references to all callbacks changeable on the connection level.
 */
public class Connection implements IConnection {
	
	/**
	 * Logger shared by every Connection instance.
	 */
	private static Logger logger = LoggerFactory.getLogger("ApiLogConnection");
	
	/**
	 * Holds reference to the object representing the parent device
	 */
	private BaseDevice device;	
	private String address;
	private ConnectionType type;
	private IApiAdapter api;
	/**
	 * Volatile so a state written on one thread is seen by getState and connect on another.
	 */
	private volatile ConnectionState state;	
	/**
	 * Copy-on-write lists let a listener add or remove listeners while a notification loop runs,
	 * without ConcurrentModificationException. The loop uses the snapshot taken when it started.
	 */
	private CopyOnWriteArrayList<IListenerError> errorCallbackList;
	/**
	 * Created once per connection, so the instance registered in connect is the same one
	 * deregisterCallback receives later.
	 */
	private CompanionAPI.CDCallback errorCallback;
	private CopyOnWriteArrayList<IConnectionListener> connectionCallbackList;
	
	@Override
	public void addConnectionErrorListener(IErrorListener listener) throws ApiCommunicationException {
		// A fresh wrapper is added on each call. Removal still works because wrappers compare by
		// connection and wrapped callback.
		addListenerConnectionError(new ListenerWrapper(listener));	
	}
		
	
	@Override
	public void addConnectionListener(IConnectionListener listener) {
		logger.debug("addConnectionListener method invoked, callback is {} ",listener);
		// A null listener is ignored without error.
		if (null == listener)
			return;
		logger.info("Adding listener to connection notifications");
		// Duplicates are kept, so a listener added twice is notified twice.
		connectionCallbackList.add(listener);
		
	}


	@Override
	public void addListenerConnectionError(IListenerError e) throws ApiCommunicationException {
		logger.debug("addConnectionErrorListener method invoked, callback is {} ",e);
		if (null == e)
			return;
		logger.info("Adding listener to connection error notifications");
		errorCallbackList.add(e);
		
	}
	

	/**
	 * Connects to the specified device (only if the connection is not currently in Open state), registers
	 * the internal error callback on API level, switches its internal state to Open and raises
	 * onConnectionEstablished method for all registered callbacks.
	 */
	@Override
	public void connect() throws ApiCommunicationException {
		try {
			logger.info("Attempting to connect to the device");
			// When already Open, nothing is re-registered and listeners are not notified again.
			if (state == ConnectionState.Open)
				return;
			// If this throws, state stays Closed and no listener is notified. If registerCallback
			// throws afterwards, the device may be connected below while state stays Closed.
			// disconnect then takes the safe path, which still calls disconnectFromDevice.
			api.connectToDevice(type.getValue(), address);
			logger.info("Re-registering existing instance of connection as a listener to error callbacks");
			// 6 is the callback type passed for error notifications
			api.registerCallback(errorCallback, 6);
			// State is set before listeners run, so a listener calling getState sees Open.
			state = ConnectionState.Open;
			for (IConnectionListener listener : connectionCallbackList)
				listener.onConnectionEstablished();
			logger.debug("Connect successful, state is now {} ", state);
		} catch (ApiConfigurationException e) {
			// The adapter's error code is carried over unchanged.
			throw new ApiCommunicationException(e, e.getErrorCode());
		}
	}

	
	/**
	 * Disconnects/terminates connection with the device. If we are not in Open state, performs safe disconnect
	 * trying to deregister our error callback directly on the API level and also calling disconnectFromDevice API
	 * method anyway, ignoring errors, in case something went wrong during previous disconnect and we are still
	 * logically disconnected on this level but not disconnected on the lower level.
	 */
	@Override
	public void disconnect() throws ApiCommunicationException {
		logger.debug("disconnect method invoked, state is now {} ", state);
		
		if (state == ConnectionState.Open) {
			try {
				logger.info("Attempting to disconnect from the device");
				// If deregistration throws, disconnectFromDevice is skipped and state stays Open,
				// so a later disconnect tries the full sequence again.
				api.deregisterCallback(errorCallback);
				api.disconnectFromDevice();
				state = ConnectionState.Closed;			
			} catch (ApiConfigurationException e) {
				throw new ApiCommunicationException(e, e.getErrorCode());
			}
		}
		else {
			safeDisconnect();
		}
		logger.debug("Disconnect successful, state is now {} ", state);
	}
	
	
	/*
	 *  Attempts to perform disconnect ignoring errors and sets the state to Closed anyway
	 */
	private void safeDisconnect() {
		logger.debug("Performing safe disconnect. Current connection state is {}", state);
		logger.debug("Deregistering internal callback.");
		try {
			api.deregisterCallback(errorCallback);
		} catch (ApiConfigurationException e) {
			logger.debug("An error occurred during deregistering internal callback. Error code is {}", e.getErrorCode());
		}
		logger.debug("Performing CDIL-level disconnect.");
		try {
			api.disconnectFromDevice();
		} catch (ApiConfigurationException e) {
			logger.debug("An error occurred during performing CDIL-level disconnect. Error code is {}", e.getErrorCode());
		}
		state = ConnectionState.Closed;
	}

	/**
	 * Returns connection string devoted by an address of the device
	 */
	@Override
	public String getAddress() {
		return address;
	}

	/**
	 * Returns an instance of the IApiAdapter interface devoted by API library we're wrapping 
	 */
	@Override
	public IApiAdapter getApi() {
		return api;
	}

	/**
	 * Returns the state of the connection.
	 */
	@Override
	public ConnectionState getState() {
		return state;
	}

	/**
	 * Returns the type of the connection, so that we may verify which connection type is it.
	 */
	@Override
	public ConnectionType getType() {
		return type;
	}

	@Override
	public void removeConnectionErrorListener(IErrorListener listener) throws ApiCommunicationException {
		// Works without the original wrapper because equals matches on connection and wrapped
		// callback.
		removeListenerConnectionError(new ListenerWrapper(listener));
	}


	@Override
	public void removeConnectionListener(IConnectionListener listener) {
		logger.debug("removeConnectionListener method invoked, callback is {} ",listener);
		if (null == listener)
			return;
		logger.info("Removing listener to connection notifications");
		// Removes only the first occurrence of a listener added more than once.
		connectionCallbackList.remove(listener);
	}

	@Override
	public void removeListenerConnectionError(IListenerError e) throws ApiCommunicationException {
		logger.debug("removeConnectionErrorListener method invoked, callback is {} ",e);
		// Also returns quietly for null or for a listener that was never added.
		if (!errorCallbackList.contains(e))
			return;
		logger.info("Removing listener from connection error notifications");
		errorCallbackList.remove(e);
		
	}

	/**
	 * Sets the device this connection belongs to; it is passed to error listeners.
	 * @param device the parent device
	 */
	public void setParentDevice(BaseDevice device) {
		// Until this is called, error listeners receive a null device.
		this.device = device;
	}


	/**
	 * Instantiates a connection object with provided address, type and API adapter instance. Saves 
	 * references to them and sets the connection status to closed.
	 * Creates the internal callback that will raise all listeners saved in the error listener list.
	 *  
	 * @param connectionString a connection string 
	 * @param type the type of the connection
	 * @param apiObject - an object implementing the API contract and generating events we listen to 
	 */
	public Connection(String connectionString, ConnectionType type, IApiAdapter apiObject) {
		logger.info("Initializing an instance of connection entity with provided adapter, address and connection state"); 
		this.address = connectionString;
		this.type = type;
		this.api = apiObject;
		this.state = ConnectionState.Closed;
	
		logger.debug("Initializing an instance with api {}, address {}, connection type {} and connection state {}",api, address, type, state);

		// The callback uses the adapter given here, not a later value of the field.
		IApiAdapter localApi = this.api;
		errorCallbackList = new CopyOnWriteArrayList<IListenerError>();
		
		errorCallback = new CompanionAPI.CDCallback(){

			@Override
			public void NotifyCallback(Object data) {
				logger.info("Connection error callback has been raised and caught by the connection entity");
				// Any payload other than CDCallbackErrorData throws ClassCastException before the
				// disconnect below.
				CompanionAPI.CDCallbackErrorData errorData = (CompanionAPI.CDCallbackErrorData)data;
				// Runs before listeners, so state is already Closed when they are told. A listener
				// may then call connect without hitting the Open early return.
				safeDisconnect();
				logger.debug("Connection error callback informs of error {} for device {}", errorData.nError, device);
				
				// Kept when getErrorText throws.
				String errorDescription = "Failed to retrieve error description.";
				try {
					//Get a more programmer-friendly description of what's going on
					if (errorData.nError==0) //this is a connection closed event so pass custom error description
						errorDescription = "Connection with the device lost.";
					else
						errorDescription = localApi.getErrorText(errorData.nError);
					
				} catch (ApiConfigurationException e1) { /* the default description is kept */ }
				logger.debug("String text for connection error is {}", errorDescription);
				
				//perform raise of all interested callbacks
				
				for (IListenerError e : errorCallbackList) {
					e.onErrorReceived(errorDescription, errorData.nError, device);
				}
			}
			
		};
		
		connectionCallbackList = new CopyOnWriteArrayList<IConnectionListener>();
	}
	
	
	/*
	 * An inner class wrapping the callback to the listeners that were registered using old-type way
	 * so that it can be identified.
	 */
	private class ListenerWrapper implements IListenerError {
		
		/**
		 * Specified wrapping class instance
		 */
		private IErrorListener callback;
		
		/**
		 * Wraps the given old-type listener
		 * @param callback the listener to wrap
		 */
		public ListenerWrapper(IErrorListener callback)
		{
			this.callback = callback;
		}
		
		/**
		 * Two wrappers are equal if they belong to the same connection and wrap equal callbacks.
		 */
		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (getClass() != obj.getClass())
				return false;
			ListenerWrapper other = (ListenerWrapper) obj;
			// Wrappers from different connections are never equal, even around the same callback.
			if (!getOuterType().equals(other.getOuterType()))
				return false;
			if (callback == null) {
				if (other.callback != null)
					return false;
			} else if (!callback.equals(other.callback))
				return false;
			return true;
		}

		@Override
		public int hashCode() {
			final int prime = 31;
			int result = 1;
			// Must stay consistent with equals. For example, outer hash 10 and callback hash 7
			// give 31 * (31 + 10) + 7 = 1278.
			result = prime * result + getOuterType().hashCode();
			result = prime * result
					+ ((callback == null) ? 0 : callback.hashCode());
			return result;
		}

		@Override
		public void onErrorReceived(String message, int errornum, IDevice device) {
			// The device argument is dropped, since old-style listeners take only message and
			// code.
			callback.onErrorReceived(message, errornum);
		}
		
		private Connection getOuterType() {
			return Connection.this;
		}
	}
}
