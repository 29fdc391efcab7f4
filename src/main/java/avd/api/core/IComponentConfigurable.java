package avd.api.core;

import avd.api.core.exceptions.ApiConfigurationException;

/* A generic interface for configurable entities.
 * 
 */
public interface IComponentConfigurable {

	/**
	 * Begins a new configuration setting session.
	 */
	void beginSetSession();

	/**
	 * Ends a configuration setting session.
	 * @throws ApiConfigurationException an error has been detected during this operation and exception is raised.
	 */
	void endSetSession()  throws ApiConfigurationException;

	/**
	 * Loads configuration settings for the component from native code representation.
	 * @throws ApiConfigurationException Throws ApiConfigurationException in case of any error related.
	 */
	void loadSettings() throws ApiConfigurationException;

	/**
	 * Unloads native code-level settings, configurations and callbacks.
	 */
	void unloadSettings();

}
