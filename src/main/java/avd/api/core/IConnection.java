package avd.api.core;

import avd.api.core.exceptions.ApiCommunicationException;
import avd.api.core.imports.IApiAdapter;
import avd.api.core.imports.IConnectionListener;

/**
 * An interface for connection class, specifying methods for handling a connection of a device and 
 * subscribing the callbacks for connection notifications and errors.
 * 
 *
 */
public interface IConnection {
	/**
	 * A wrapper for adding an error listener to a specified item.
	 * @param listener is an instance of type IErrorListener that holds reference to the callback that will be 
	 * raised in case error occurs
	 * @throws ApiCommunicationException in case error occurs while trying to subscribe
	 * @deprecated see {@link #addListenerConnectionError(IListenerError)}
	 */
	@Deprecated
	void addConnectionErrorListener(IErrorListener listener) throws ApiCommunicationException;
	
	/**
	 * A wrapper for adding callback to connection notifications.
	 * @param listener is an instance of type IConnectionListener that holds reference to the callback that will be 
	 * raised in case connection notification occurs
	 */
	void addConnectionListener(IConnectionListener listener);
	
	/**
	 * A wrapper for adding an error listener to a specified item.
	 * @param listener is an instance of type IListenerError that holds reference to callback that will be 
	 * raised in case error occurs
	 * @throws ApiCommunicationException in case error occurs while trying to subscribe
	 */
	void addListenerConnectionError(IListenerError listener) throws ApiCommunicationException;
	
	/**
	 * Wrapper for connecting to the device.
	 * @throws ApiCommunicationException in case connecting fails
	 */
	void connect() throws ApiCommunicationException;
	
	/**
	 * Terminates communication to the device and destroys connection on the CDIL level. This is a counterpart method for connect().
	 * @throws ApiCommunicationException in case disconnecting fails
	 */
	void disconnect() throws ApiCommunicationException; 
	
	/**
	 * Returns address of the device we are connected to.
	 * @return connection address
	 */
	String getAddress();
	
	/**
	 * Getter for api Object - an object that implements all communication logic between API layer and the CDIL.
	 * @return {@link avd.api.core.imports.IApiAdapter} object
	 */
	IApiAdapter getApi();
	
	/**
	 * Returns connection state. See {@link ConnectionState} enumeration class for details.
	 * @return connection state 
	 */
	ConnectionState getState();     
	
	/**
	 * Returns connection type - Bluetooth, WiFi, etc... See {@link ConnectionType} enumeration class for details.
	 * @return connection type
	 */
	ConnectionType getType();       
	
	/**
	 * A wrapper for removing an error listener from a specific entity.
	 * @param listener is an instance of type IErrorListener that holds reference to the callback that was 
	 * subscribed before to the appropriate entity for future removal  
	 * @throws ApiCommunicationException in case error occurs while trying to unsubscribe
	 * @deprecated see {@link #removeListenerConnectionError(IListenerError)}
	 */	
	@Deprecated
	void removeConnectionErrorListener(IErrorListener listener) throws ApiCommunicationException;	
	
	/**
	 * Detaches specified callback that are notified about the connection changes from object representing this 
	 * connection 
	 * @param listener instance of the object that will be notified of the connection notifications
	 */
	void removeConnectionListener(IConnectionListener listener);
	
	/**
	 * A wrapper for removing an error listener from a specified item.
	 * @param listener is an instance of type IListenerError that holds reference to callback that was 
	 * registered before for future removal
	 * @throws ApiCommunicationException in case error occurs while trying to unsubscribe
	 */
	void removeListenerConnectionError(IListenerError listener) throws ApiCommunicationException;
}
