/*
 * Adapter for device type 9418, a device with two print stations. It maps reads, writes and
 * commands onto CompanionAPI calls and throws ApiConfigurationException on any nonzero result.
 * Printer, PrinterAlternative and the Diagnostic pair are rerouted to multi-printer categories:
 * adjustParameterArray puts a station selector (0 or 1) in front of the parameters and shifts
 * their offsets, and reads shift them back. Values read or written are kept in parametersToGet
 * unless their key is in parametersToGetAlways, and queued session writes in parametersToSet are
 * sent by endSetSession. Print-error callbacks for the two heads share one device registration of
 * localCallBack, which dispatches by head index.
 */
package avd.api.core.imports;

import avd.api.core.exceptions.ApiConfigurationException;
import avd.sdk.CompanionAPI;
import avd.sdk.CompanionAPI.CDCallback;
import avd.sdk.CompanionAPI.CDCallbackErrorData;
import avd.sdk.CompanionAPI.CDParameter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class Api9418Imports extends ApiAdapter
{
	/**
	 * These are added to the static set shared by all adapters, so these offsets bypass the cache
	 * for every loaded adapter class.
	 */
	static
	{
		// device
		parametersToGetAlways.add( new ParameterKey( CommandCategory.Device, 0x1300 ));
		parametersToGetAlways.add( new ParameterKey( CommandCategory.Device, 0x1200 ));
		parametersToGetAlways.add( new ParameterKey( CommandCategory.Device, 0xff12 ));

		// printer config
		parametersToGetAlways.add( new ParameterKey( CommandCategory.Printer, 0xff13 ));
		parametersToGetAlways.add( new ParameterKey( CommandCategory.Printer, 0xff11 ));
		parametersToGetAlways.add( new ParameterKey( CommandCategory.Printer, 0xff15 ));
		parametersToGetAlways.add( new ParameterKey( CommandCategory.Printer, 0x4300 ));

		// alternative printer config
		parametersToGetAlways.add( new ParameterKey( CommandCategory.PrinterAlternative, 0xff13 ));
		parametersToGetAlways.add( new ParameterKey( CommandCategory.PrinterAlternative, 0xff11 ));
		parametersToGetAlways.add( new ParameterKey( CommandCategory.PrinterAlternative, 0xff15 ));
		parametersToGetAlways.add( new ParameterKey( CommandCategory.PrinterAlternative, 0x4300 ));

		// printer diagnostics
		parametersToGetAlways.add( new ParameterKey( CommandCategory.Diagnostic, 0x1600 ));
	}

	/**
	 * Device-side handler registered for notify value 1; it forwards each error to the callback
	 * stored for the reported print head.
	 */
	private CDCallback localCallBack= new CDCallback()
	{
		@Override
		public void NotifyCallback(Object args)
		{
			CDCallbackErrorData cbData = (CDCallbackErrorData)args;
			// Any index other than 0 or 1 is treated as head 0, which keeps the lookup into the
			// two-slot array in range.
			if( cbData.bPrintHeadIndex != 0 && cbData.bPrintHeadIndex != 1 )
			{
				cbData.bPrintHeadIndex = 0;
			}
			if( printErrorCallbacks[ cbData.bPrintHeadIndex ] != null )
			{
				printErrorCallbacks[ cbData.bPrintHeadIndex ].NotifyCallback( cbData );
			}
		}
	};

	/**
	 * One slot per print head, indexed 0 and 1; null means no listener for that head.
	 */
	private CDCallback[] printErrorCallbacks= new CDCallback[ 2 ];

	public Api9418Imports()
	{
		this.deviceType = DeviceType.Type9418;
	}

	/**
	 * Returns a new array one longer than the input, with a selector entry (offset 0x1100, bValue
	 * = station) at index 0 and the caller's own parameter objects, modified in place, after it.
	 * Null input gives null.
	 */
	private CDParameter[] adjustParameterArray( CDParameter[] parameters, boolean highByte, byte  stationNumberS)
	{
		if(null == parameters)
		 return null;
		CDParameter[] newParameters= new CDParameter[parameters.length+1];
		int i= 0;

		{
			CDParameter param= new CDParameter();
			newParameters[i] = param;
			i++;
			param.nSetting = 0x1100;
			param.bValue = stationNumberS;
			param.values = null;
			// A one-byte return buffer lets the selector entry also be used in get calls.
			param.returnValues = new byte[1];
			param.nReturnLength = 1;
		}

		// Example: with highByte false, offset 0x4300 becomes 0x5300; with highByte true, 0xff13
		// keeps its low byte 0x13, shifted to 0x1300, then becomes 0x2300.
		for( ; i < newParameters.length; ++i )
		{
			CDParameter param= parameters[ i-1 ];
			newParameters[ i ] = param;

			if( highByte )
			{
				param.nSetting = ( param.nSetting & 0xff ) << 8;
			}
			param.nSetting += 0x1000;
		}
		return newParameters;

	}

	/**
	 * Writes one value immediately. A one-byte value travels in bValue, and any other length,
	 * including empty, travels in values.
	 */
	@Override
	protected void setSingleParameter(CommandCategory commandCategory, int parameter, byte[] values) throws ApiConfigurationException
	{
		int result;
		CDParameter[] parameters= new CDParameter[ 1 ];
		CDParameter parameter1= new CDParameter();
		parameter1.nSetting = parameter;
		if( values.length == 1 )
		{
			parameter1.bValue = values[ 0 ];
		}
		else
		{
			parameter1.values = values;
		}
		parameter1.nReturnLength = 0;
		parameter1.returnValues = null;

		parameters[ 0 ] = parameter1;

		CommandCategory cmdCategory= commandCategory;
		// The cache key below still uses the caller's category, not MultiPrinter, so later reads
		// under Printer or PrinterAlternative find the value.
		if( cmdCategory == CommandCategory.Printer || cmdCategory == CommandCategory.PrinterAlternative )
		{
			byte stationNumberS= ( commandCategory == CommandCategory.Printer ) ? (byte)0x00 : (byte)0x01;
			parameters = adjustParameterArray(parameters, false, stationNumberS);
			cmdCategory = CommandCategory.MultiPrinter;
		}

		result = CompanionAPI.SetParameter( deviceId, parameters.length, cmdCategory.getValue(), parameters );
		if( result != 0 )
		{
			throw new ApiConfigurationException( result );
		}

		// After every successful Scanner write, command 0x1100 with value 0 is also sent to the
		// scanner.
		if( commandCategory == CommandCategory.Scanner )
		{
			sendSimpleCommand( CommandCategory.Scanner,  0x1100, (byte)0x00 );
		}


		// overwrite value in cache with new value
		ParameterKey key = new ParameterKey(commandCategory, parameter );
		// The cache is updated only after the device accepted the write; always-read keys are
		// never cached.
		if( !parametersToGetAlways.contains( key ))
		{
			parametersToGet.put( key, values );
		}
	}

	@Override
	public void registerCallback(CDCallback cb, int notifyValue) throws ApiConfigurationException
	{
		// Notify value 1 is taken over by the per-head error dispatch and registered for head 0,
		// so cb never registers itself for it directly.
		if( notifyValue == 1 )
		{
			// error notifications go through the print head callbacks
			registerPrinterErrorCallback( cb, 0 );
		}
		else
		{
			int result = cb.RegisterCallback( deviceId, notifyValue );
			if( result != 0 )
			{
				throw new ApiConfigurationException( result );
			}
		}
	}

	/**
	 * The device registration of localCallBack happens only when both slots are empty, so
	 * registering a second head adds no second device registration. Registering the same index
	 * again just replaces the stored callback.
	 */
	public void registerPrinterErrorCallback( CDCallback cb, int index ) throws ApiConfigurationException
	{
		// single callback must register also local callback
		if( printErrorCallbacks[ 0 ] == null && printErrorCallbacks[ 1 ] == null )
		{
			int result = localCallBack.RegisterCallback( deviceId, 1 );
			if( result != 0 )
			{
				throw new ApiConfigurationException( result );
			}
		}
		printErrorCallbacks[ index ] = cb;
	}

	@Override
	public void deregisterCallback(CDCallback cb) throws ApiConfigurationException
	{
		int result = cb.DeregisterCallback();
		if( result != 0 )
		{
			throw new ApiConfigurationException( result );
		}
	}

	/**
	 * The slot is cleared first, and localCallBack is deregistered from the device only once
	 * neither head has a listener left.
	 */
	public void deregisterPrinterErrorCallback( CDCallback cb, int index ) throws ApiConfigurationException
	{
		printErrorCallbacks[ index ] = null;
		// no more  callbacks must unregister also local callback
		if( printErrorCallbacks[ 0 ] == null && printErrorCallbacks[ 1 ] == null )
		{
			int result = localCallBack.DeregisterCallback();
			if( result != 0 )
			{
				throw new ApiConfigurationException( result );
			}
		}
	}

	/**
	 * Unlike setSingleParameter, the value always travels in bValue, and there is no cache update
	 * and no follow-up scanner command.
	 */
	@Override
	public void sendSimpleCommand(CommandCategory commandCategory, int parameter, byte value) throws ApiConfigurationException
	{
		CDParameter[] parameters= new CDParameter[ 1 ];

		CDParameter parameter1= new CDParameter();
		parameter1.nSetting = parameter;
		parameter1.bValue = value;
		parameter1.values = null;
		parameter1.returnValues = null;

		parameters[ 0 ] = parameter1;

		CommandCategory cmdCategory= commandCategory;
		if( cmdCategory == CommandCategory.Printer || cmdCategory == CommandCategory.PrinterAlternative )
		{
			byte stationNumberS= ( commandCategory == CommandCategory.Printer ) ? (byte)0x00 : (byte)0x01;
			parameters = adjustParameterArray( parameters, false, stationNumberS );
			cmdCategory = CommandCategory.MultiPrinter;
		}

		int result = CompanionAPI.SendCommand( deviceId, parameters.length, cmdCategory.getValue(), parameters );
		if( result != 0 )
		{
			throw new ApiConfigurationException( result );
		}
	}

	/**
	 * The variant without a station index prints with which = 0.
	 */
	@Override
	public void print(String format, int arrayCount, byte[][] value) throws ApiConfigurationException
	{
		print( 0, format, arrayCount, value );
	}

	public void print( int which, String format, int arrayCount, byte[][] value ) throws ApiConfigurationException
	{
		int result= CompanionAPI.Print( deviceId, which, format, arrayCount, value );
		if( result != 0 )
		{
			throw new ApiConfigurationException( result );
		}
	}

	@Override
	public void endSetSession(CommandCategory commandCategory) throws ApiConfigurationException
	{
		int result;
		// The session is marked ended even when nothing is queued for it.
		sessionIsOn.remove( commandCategory );

		if( parametersToSet.isEmpty())
		{
			return;
		}
		ArrayList< CDParameter > parameterList= new ArrayList<CDParameter>();
		Set<ParameterKey> keysToPossiblySetInCache= new HashSet<ParameterKey>();

		// Only entries of this category are handled; queued values of other categories stay in
		// parametersToSet for their own sessions.
		for( ParameterKey key : parametersToSet.keySet())
		{
			if( key.category != commandCategory )
			{
				continue;
			}
			byte[] value= parametersToSet.get( key );

			if( parametersToGet.containsKey( key ))
			{
				// A value equal to the cached one is dropped from the queue without being sent,
				// which avoids a device write that would change nothing.
				if( Arrays.equals( parametersToGet.get( key ), value ))
				{
					// new setting is same as current => only drop it from the queue
					keysToPossiblySetInCache.add( key );
					continue;
				}
			}

			keysToPossiblySetInCache.add( key );
			//update the device settings
			CDParameter parameter= new CDParameter();
			parameter.nSetting = key.offset;
			if( value.length == 1 )
			{
				parameter.bValue = value[ 0 ];
			}
			else
			{
				parameter.values = value;
			}
			parameter.nReturnLength = 0;
			parameter.returnValues = null;

			parameterList.add( parameter );

			if( !parametersToGetAlways.contains( key ))
			{
				//update cache with new settings
				parametersToGet.put( key, value );
			}
		}

		// Removal happens after the loop because taking keys out of the key set while iterating
		// over it would throw a ConcurrentModificationException.
		parametersToSet.keySet().removeAll( keysToPossiblySetInCache );

		// When every queued value matched the cache, there is nothing to send.
		if( parameterList.size() == 0 )
		{
			return;
		}

		// All changed values of the category go to the device in one SetParameter call.
		CDParameter[] parameters= new CDParameter[ parameterList.size() ];
		parameterList.toArray( parameters );

		CommandCategory cmdCategory= commandCategory;
		if( commandCategory == CommandCategory.Printer || commandCategory == CommandCategory.PrinterAlternative )
		{
			byte stationNumberS= ( commandCategory == CommandCategory.Printer ) ? (byte)0x00 : (byte)0x01;
			parameters = adjustParameterArray( parameters, false, stationNumberS);
			cmdCategory = CommandCategory.MultiPrinter;
		}

		result= CompanionAPI.SetParameter( deviceId, parameters.length, cmdCategory.getValue(), parameters );
		if( result != 0 )
		{
			parametersToGet.keySet().removeAll( keysToPossiblySetInCache );
			throw new ApiConfigurationException( result );
		}

		if( commandCategory == CommandCategory.Scanner )
		{
			sendSimpleCommand( CommandCategory.Scanner, 0x1100, (byte)0x00 );
		}

	}

	/**
	 * Lookup order for cacheable keys is the pending session value first, then the cache, then the
	 * device; always-read keys go straight to the device.
	 */
	@Override
	protected byte[] getParameterFromMap(ParameterKey key, int returnLength) throws ApiConfigurationException
	{
		// do not call device for every value
		if( !ApiAdapter.parametersToGetAlways.contains( key ))
		{
			if( parametersToSet.containsKey( key ))
			{
				return parametersToSet.get( key );
			}
			if( parametersToGet.containsKey( key ))
			{
				return parametersToGet.get( key );
			}
		}
		int result;
		CDParameter[] parameters= new CDParameter[ 1 ];

		CDParameter parameter= new CDParameter();
		parameter.nSetting = key.offset;
		parameter.bValue = 0;
		parameter.values = null;
		parameter.returnValues = new byte[ returnLength ];

		parameters[ 0 ] = parameter;

		CommandCategory cmdCategory= key.category;
		if( cmdCategory == CommandCategory.Printer || cmdCategory == CommandCategory.PrinterAlternative )
		{
			int intOffset= key.offset;
			// Status offsets above 0xff00 are sent with their low byte moved up, for example
			// 0xff13 as 0x2300. An offset of exactly 0xff00 takes the MultiPrinter path.
			if( intOffset > 0xff00 )
			{
				cmdCategory = CommandCategory.MultiPrinterStatus;
				byte stationNumberS= ( key.category == CommandCategory.Printer ) ? (byte)0x00 : (byte)0x01;
				parameters = adjustParameterArray( parameters, true, stationNumberS );
			}
			else
			{
				cmdCategory = CommandCategory.MultiPrinter;
				byte stationNumberS= ( key.category == CommandCategory.Printer ) ? (byte)0x00 : (byte)0x01;
				parameters = adjustParameterArray( parameters, false, stationNumberS );
			}

			// Index 0 now holds the station selector, so the requested entry sits at index 1.
			parameter = parameters[ 1 ];
		}
		else if( cmdCategory == CommandCategory.Diagnostic || cmdCategory == CommandCategory.DiagnosticAlternative )
		{
			cmdCategory = CommandCategory.MultiPrinterDiagnostic;
			byte stationNumberS= ( key.category == CommandCategory.Diagnostic ) ? (byte)0x00 : (byte)0x01;
			parameters = adjustParameterArray( parameters, false, stationNumberS );
			parameter = parameters[ 1 ];
		}

		result = CompanionAPI.GetParameter( deviceId, parameters.length, cmdCategory.getValue(), parameters );
		if( result != 0 )
		{
			throw new ApiConfigurationException( result );
		}

		// This restores the caller's offset: 0x5300 becomes 0x4300, and for status 0x2300 becomes
		// (0x1300 >> 8) | 0xFF00 = 0xFF13.
		if( cmdCategory == CommandCategory.MultiPrinter )
		{
			parameter.nSetting -= 0x1000;
		}
		else if( cmdCategory == CommandCategory.MultiPrinterStatus )
		{
			// means 0xFF,0x1X
			parameter.nSetting = ( ( parameter.nSetting - 0x1000) >> 8 ) | 0xFF00;
		}

		// The buffer was allocated with returnLength bytes; it is passed to trimByteArray together
		// with the length the call filled in.
		byte[] value= trimByteArray( parameter.returnValues, parameter.nReturnLength );

		// add read value to cache
		if( !parametersToGetAlways.contains( key ))
		{
			parametersToGet.put( key, value );
		}

		return value;
	}

	/**
	 * Reads the keepers in batches of at most 30 per GetParameter call and caches each result
	 * under the caller's category. Example: 65 keepers give batches of 30, 30 and 5.
	 */
	@Override
	public void loadParametersFromDevice(CommandCategory commandCategory, OffsetSizeKeeper[] keepers) throws ApiConfigurationException
	{
		if( keepers.length == 0 )
		{
			return;
		}
		int arrayLength= 30;

		for( int j= 0; j < keepers.length; j+= arrayLength )
		{
			// This shrinks only the last batch. Because j steps by the shrunk size only after the
			// last batch, the loop still ends.
			if(( j + arrayLength ) > keepers.length )
			{
				arrayLength = keepers.length - j;
			}
			CDParameter[] parameters= new CDParameter[ arrayLength ];
			for( int i= 0; i < arrayLength; i++ )
			{
				CDParameter parameter= new CDParameter();

				parameters[ i ] = parameter;
				parameter.nSetting = keepers[ i + j ].getOffset();
				parameter.bValue = 0;
				parameter.values = null;
				parameter.returnValues = new byte[ keepers[ i+j ].getSize() ];
			}

			CommandCategory cmdCategory= commandCategory;

			// Only the two printer categories get the selector entry here; Diagnostic is sent as
			// is, unlike in getParameterFromMap, so a printer batch of 30 becomes 31 entries.
			if( commandCategory == CommandCategory.Printer || commandCategory == CommandCategory.PrinterAlternative )
			{
				byte stationNumberS= ( commandCategory == CommandCategory.Printer ) ? (byte)0x00 : (byte)0x01;
				parameters = adjustParameterArray( parameters, false, stationNumberS );
				cmdCategory = CommandCategory.MultiPrinter;
			}

			int result= CompanionAPI.GetParameter( deviceId, parameters.length, cmdCategory.getValue(), parameters );
			if( result != 0 )
			{
				throw new ApiConfigurationException( result );
			}

			//skipping 1st custom parameter added by adjustParameterArray
			for( int i= ( cmdCategory == CommandCategory.MultiPrinter ) ? 1 : 0; i < parameters.length; i++ )
			{
				if( cmdCategory == CommandCategory.MultiPrinter )
				{
					// Offsets below 0xff00 lose the 0x1000 added by adjustParameterArray; higher
					// ones have 0x10 taken off instead.
					if( parameters[ i ].nSetting < 0xff00 )
					{
						parameters[ i ].nSetting -= 0x1000;
					}
					else
					{
						parameters[ i ].nSetting -= 0x10;
					}
				}
				ParameterKey key= new ParameterKey( commandCategory, parameters[ i ].nSetting );
				if( !parametersToGetAlways.contains( key ))
				{
					parametersToGet.put( key, trimByteArray( parameters[ i ].returnValues, parameters[ i ].nReturnLength ));
				}
			}
		}

	}

	public Api9418Imports(IApiAdapter apiAdapter)
	{
		super(apiAdapter);
		this.deviceType = DeviceType.Type9418;
	}


}
