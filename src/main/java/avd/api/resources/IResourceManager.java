package avd.api.resources;

import avd.api.core.imports.DeviceType;
import avd.api.core.imports.ResourceMediaType;

/**
 * Instance-level contract for resource handling. The static ResourceManager declares matching
 * operations but does not implement this interface.
 */
public interface IResourceManager {

	/**
	 * Gets resource path.
	 * 
	 * @return the resource path
	 */
	String getResourcePath();

	/**
	 * Checks whether a resource of the given type and alias exists.
	 * 
	 * @param resourceType
	 *            the resource type
	 * @param resourceAlias
	 *            the resource alias
	 * @return true if the resource exists, otherwise false
	 */
	boolean checkResource(ResourceMediaType resourceType, String resourceAlias);

	/**
	 * Registers a resource of the given type under an alias.
	 * 
	 * @param resourceType
	 *            the resource type
	 * @param resourceAlias
	 *            the resource alias
	 * @param resourcePath
	 *            the resource path
	 * @throws ApiResourceException
	 */
	void registerResource(ResourceMediaType resourceType, String resourceAlias, String resourcePath)
			throws ApiResourceException;

	/**
	 * Removes resource by alias.
	 * 
	 * @param resourceType
	 *            the resource type
	 * @param resourceAlias
	 *            the resource alias
	 * @throws ApiResourceException
	 *             the exception
	 */
	void unregisterResource(ResourceMediaType resourceType, String resourceAlias) throws ApiResourceException;

	/**
	 * Returns the bytes of a preview built from the alias and bytecode for the given device type.
	 * Throws ApiResourceException when it cannot be produced.
	 */
	byte[] preview(DeviceType type, String resourceAlias, byte[][] bytecode) throws ApiResourceException;

}
