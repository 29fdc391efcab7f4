/*
 * Adapter for device type 6059. It adds its always-read Device, Printer, Diagnostic and RfidConfig
 * keys to the static set in the base class, and sends each byte-array write either to the session
 * queue or straight to setSingleParameter.
 */
package avd.api.core.imports;

import avd.api.core.exceptions.ApiConfigurationException;

public class Api6059Imports extends ApiAdapter
{
	/**
	 * parametersToGetAlways is static in ApiAdapter, so these keys are shared with every adapter
	 * class loaded in the process, not only 6059 instances.
	 */
	static
	{
		parametersToGetAlways.add( new ParameterKey( CommandCategory.Device, 0x1200 ));
		parametersToGetAlways.add( new ParameterKey( CommandCategory.Device, 0x1300 ));
		parametersToGetAlways.add( new ParameterKey( CommandCategory.Device, 0xff12 ));

		parametersToGetAlways.add( new ParameterKey( CommandCategory.Printer, 0xff11 ));
		parametersToGetAlways.add( new ParameterKey( CommandCategory.Printer, 0xff13 ));
		parametersToGetAlways.add( new ParameterKey( CommandCategory.Printer, 0xff12 ));

		parametersToGetAlways.add( new ParameterKey( CommandCategory.Diagnostic, 0x1300 ));

		parametersToGetAlways.add( new ParameterKey( CommandCategory.RfidConfig, 0x1300 ));
		parametersToGetAlways.add( new ParameterKey( CommandCategory.RfidConfig, 0x1400 ));
	}

	public Api6059Imports()
	{
		this.deviceType = DeviceType.Type6059;
	}


	public Api6059Imports(IApiAdapter apiAdapter)
	{
		super(apiAdapter);
		this.deviceType = DeviceType.Type6059;
	}

	/**
	 * A later put for an equal key replaces the earlier queued value, so only the last write per
	 * key is sent when the session ends.
	 */
	public void setByteArrayParameter(CommandCategory commandCategory, int parameter, byte[] value) throws ApiConfigurationException
	{
		// within a session, queue the value to be sent when the session ends
		if( sessionIsOn.contains( commandCategory ))
		{
			parametersToSet.put( new ParameterKey( commandCategory, parameter ), value );
		}
		else
		{
			setSingleParameter( commandCategory, parameter, value );
		}
	}
}
