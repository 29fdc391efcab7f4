package avd.api.resources;

import avd.api.core.exceptions.ApiConfigurationException;
import avd.api.core.imports.Api6059Imports;
import avd.api.core.imports.Api6140Imports;
import avd.api.core.imports.Api9418Imports;
import avd.api.core.imports.Api9442Imports;
import avd.api.core.imports.ApiAdapter;
import avd.api.core.imports.DeviceType;
import avd.api.core.imports.IApiAdapter;
import avd.api.core.imports.ResourceMediaType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * The Resource Manager class provides methods of managing resources on the device.
 * 
 */
public class ResourceManager {

	/**
	 * The Constant logger.
	 */
	private static Logger logger = LoggerFactory.getLogger("ApiLogResourceManager");
	
	/**
	 * Contains the instance of a resource path initialized to empty string.
	 */
	private static String resourcePath = "";
	/**
	 * One shared adapter serves every static operation except preview, which builds its own
	 * adapter for each call.
	 */
	private static IApiAdapter localApi = new ApiAdapter();
	
	/**
	 * Checks for resource availability by resource alias.
	 * Returns true if resource exists, otherwise returns false.
	 * 
	 * @param resourceAlias
	 *            the resource alias
	 * @return The result of the check : true if exists, otherwise returns false.
	 */
	public static boolean checkResource(ResourceMediaType resourceType, String resourceAlias){
		logger.info("Checking for presence of resource with alias {} of type {}", resourceAlias, resourceType);
		// Any configuration error is reported as "absent". The error code is discarded, so a
		// failed lookup cannot be told apart from a missing resource.
		try{
			localApi.checkResourceInApi(resourceType, resourceAlias);
		} catch (ApiConfigurationException e){
			return false;
		}	
		return true;
	}
	
	public static String[] getResourceList(ResourceMediaType type) throws ApiResourceException {
		logger.info("Obtaining a list of existing resources of type {}", type);
		try{
			return localApi.getResourceList(type);
		} catch (ApiConfigurationException e){
			throw new ApiResourceException(e, e.getErrorCode());
		}	
	}

	/**
	 * Initialises the resource path.
	 * 
	 * @param resourcePath
	 *            the new resource path
	 * @throws ApiResourceException 
	 */
	public static void initializeResourcePath(String resourcePath) throws ApiResourceException{
		logger.info("Initializing resource path with a path {}", resourcePath);
		try{
			localApi.initializeResourcePath(resourcePath);
		} catch (ApiConfigurationException e){
			throw new ApiResourceException(e, e.getErrorCode());
		}	
		// Stored only after the adapter accepts the path. If it throws, the previously stored path
		// stays in place.
		ResourceManager.resourcePath = resourcePath;
	}
	
	
	/**
	 * Generates preview of an image by using the supplied prototype in a respective API.
	 * 
	 * @param deviceType			the device type
	 * @param resourceAlias			the resource alias
	 * @param bytecode				the bytecode
	 * @return						a byte array representing the bitmap image for preview
	 * 
	 * @throws ApiResourceException  the exception
	 */
	public static byte[] preview(DeviceType deviceType, String resourceAlias, byte[][] bytecode)
			throws ApiResourceException {

		// Shadows the static localApi, so preview never uses the shared adapter.
		IApiAdapter localApi;
		switch (deviceType) {
		case Type6059:
			localApi = new Api6059Imports();
			break;
		case Type6140:
			localApi = new Api6140Imports();
			break;
		case Type9418:
			localApi = new Api9418Imports();
			break;
		case Type9442:
			localApi = new Api9442Imports();
			break;
		default: {
			// Device types without a dedicated adapter fall back to a new generic ApiAdapter.
			localApi = new ApiAdapter();
		}
		}
		
		
		
			try { 
			return localApi.preview(	resourceAlias, bytecode);
		} catch (ApiConfigurationException e){
			throw new ApiResourceException(e, e.getErrorCode());
		}

	}
	
	/**
	 * Registers resource of a desired type in a chosen local API, using the provided logic path.
	 * 
	 * @param resourceType
	 *            the resource type
	 * @param resourceAlias
	 *            the resource alias
	 * @param logicPath
	 *            the new resource path
	 * @throws ApiResourceException  the exception
	 */
	public static void registerResource(ResourceMediaType resourceType, String resourceAlias, String logicPath) throws ApiResourceException{
		logger.info("Registering resource with alias {} of type {} at a path {}", resourceAlias, resourceType, logicPath);
		try{
			localApi.saveResourceInApi(resourceType, resourceAlias, logicPath);
		} catch (ApiConfigurationException e){
			throw new ApiResourceException(e, e.getErrorCode());
		}
	}
	
	/**
	 * Unregisters resource of a desired type from a chosen local API.
	 * 
	 * @param resourceType				the resource type
	 * @param resourceAlias				the resource alias
	 * @throws ApiResourceException  the exception
	 */
	public static void unregisterResource(ResourceMediaType resourceType, String resourceAlias) throws ApiResourceException {
		logger.info("Unregistering resource with alias {} of type {}", resourceAlias, resourceType);	
		try{
		localApi.removeResourceFromApi(resourceType, resourceAlias);
		} catch (ApiConfigurationException e){
			throw new ApiResourceException(e, e.getErrorCode());
		}
	}	
	
	/**
	 * Retrieves the value corresponding to the resource path.
	 * 
	 * @return the resource path
	 */
	public static String getResourcePath() {
		logger.info("Retrieving the value of resource path");
		logger.debug("Retrieved resource path value {}", resourcePath);
		// Returns the path from the last successful initializeResourcePath call, or the field's
		// initial value if none succeeded.
		return resourcePath;
	}
	
	/**
	 * Private, so the class is never instantiated and all operations are static.
	 */
	private ResourceManager(){
		
	}
}
