/*
 * Adapter for device type 6140. On class load it adds Device and Printer keys to the set shared by
 * all adapters, so those values are read from the device on every request, and each constructor
 * only sets deviceType.
 */
package avd.api.core.imports;

public class Api6140Imports extends ApiAdapter
{
	static
	{
		parametersToGetAlways.add( new ParameterKey( CommandCategory.Device, 0x1200 ));
		parametersToGetAlways.add( new ParameterKey( CommandCategory.Device, 0x1300 ));
		parametersToGetAlways.add( new ParameterKey( CommandCategory.Device, 0xff12 ));

		parametersToGetAlways.add( new ParameterKey( CommandCategory.Printer, 0xff11 ));
		parametersToGetAlways.add( new ParameterKey( CommandCategory.Printer, 0xff13 ));
	}

	public Api6140Imports()
	{
		this.deviceType = DeviceType.Type6140;
	}

	public Api6140Imports(IApiAdapter apiAdapter)
	{
		super(apiAdapter);
		this.deviceType = DeviceType.Type6140;
	}

}
