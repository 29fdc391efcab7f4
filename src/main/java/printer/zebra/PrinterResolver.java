/*
 * Builds a ChatPreferences printer object from an l_2, filling in the language and OS version when
 * they were not supplied. resolvePrinter picks a path by connection type; both paths resolve the
 * language first and the OS version second, because the version lookup reads the freshly set
 * language field. Each value is queried over the connection, either with a JSON-style request
 * whose reply ResponseChecker accepts or through j_2.a, and the discovery packet supplies the
 * LINK_OS major and minor numbers.
 */
package printer.zebra;

import com.zebra.sdk.printer.e_2;
import com.zebra.sdk.printer.f_2;
import com.zebra.sdk.printer.j_2;
import com.zebra.sdk.printer.l_2;
import com.zebra.sdk.printer.n_2;
import com.zebra.sdk.printer.o_2;
import discovery.DiscoveryPackets;
import discovery.ResponseChecker;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import label.LabelException;
import network.NetworkUtils;
import printer.connection.Connection2;
import printer.connection.ConnectionException;
import printer.connection.ZebraConnection;
import printers.DiscoveryException;
import printers.Printer;
import util.CategoryRealmProxy;
import util.DatePatterns;

public class PrinterResolver
{
	private e_2 osVersion;
	private f_2 language;
	
	protected PrinterResolver(final e_2 version,final f_2 language)
	{
		this.osVersion = version;
		this.language = language;
	}
	
	protected PrinterResolver(final f_2 language)
	{
		this(new e_2(-1,-1),language);
	}	
	
	private o_2 createConnectedPrinter(final l_2 with_language) throws RuntimeException, ConnectionException, n_2
	{
		final ZebraConnection connection = (ZebraConnection)with_language.getConnection();
		// Language is resolved before the OS version because resolveOsVersion may call
		// queryNetworkInfoForLanguage, which branches on this.language.
		this.language = this.resolveLanguage(connection);
		this.osVersion = this.resolveOsVersion(connection);
		return new ChatPreferences(with_language, osVersion, language);
	}
	
	/**
	 * Used for connections that are not ZebraConnection; the connection is passed to the resolve
	 * methods directly, in the same order.
	 */
	private o_2 createDisconnectedPrinter(final l_2 new_printer) throws RuntimeException, ConnectionException, n_2
	{
		this.language = this.resolveLanguage(new_printer.getConnection());
		this.osVersion = this.resolveOsVersion(new_printer.getConnection());
		return new ChatPreferences(new_printer, osVersion, language);
	}
	
	private Map<String,String> queryZplNetworkInfo(Connection2 connection) throws ConnectionException
	{
		List<String> zplVariables = new ArrayList<String>();
		zplVariables.add("ip.discovery_packet");
		// The request names a single variable, ip.discovery_packet, encoded by DiscoveryPackets.
		byte[] request = DiscoveryPackets.encodePacket(zplVariables);
		
		try 
		{
			byte[] response = connection.readWithChecker(request, connection.getReadTimeout(), connection.getWriteTimeout(), new ResponseChecker());
			Map<String, String> imap = DiscoveryPackets.decodeResponse(response);
			String value_string = (String)imap.get("ip.discovery_packet");
			// Only the text before the first ':' is converted and parsed; a value without ':' is
			// used whole.
			String[] values = value_string.split(":");
			return this.parseNetworkInfo(DatePatterns.toBytes(values[0]));
		}
	 	catch (DiscoveryException | LabelException e) 
		{
	 		// Send back a null value in case of failure. 
			return null;
		}
	}
	
	private Map<String,String> queryNetworkInfo(Connection2 connection) throws ConnectionException
	{
		try 
		{
			// Same lookup through j_2.a for non-ZPL connections; only DiscoveryException becomes
			// null, so ConnectionException still propagates.
			String packet = j_2.a("ip.discovery_packet", connection);
			String[] values = packet.split(":");
			return this.parseNetworkInfo(DatePatterns.toBytes(values[0]));
		} 
		catch (DiscoveryException e) 
		{
			// Send back a null value in case of failure. 
			return null;
		}
	}
	
	private f_2 queryPrinterLanguage(Connection2 connection) throws ConnectionException, n_2
	{
		final String request = "{}{\"device.languages\":null}";
		// The reply is read until ResponseChecker accepts it; only a parse failure (IOException)
		// becomes n_2, while connection errors propagate as ConnectionException.
		byte[] response = connection.readWithChecker(request.getBytes(), connection.getReadTimeout(), connection.getWriteTimeout(), new ResponseChecker());
		
		try 
		{
			Map<String, String> imap = CategoryRealmProxy.parseMapBytes(response);
			String language_name = (String)imap.get("device.languages");
			return f_2.a(language_name);
		}
		catch (IOException ex) 
		{
			throw new n_2("Zebra printer language could not be determined for " + connection.toString());
		}
	}
	
	private f_2 queryLanguageSetting(Connection2 connection) throws ConnectionException, n_2
	{
		// Language lookup through j_2.a, used when the connection is not an active, connected
		// ZebraConnection.
		String s = j_2.a("device.languages",connection);
		return f_2.a(s);
	}
	
	private e_2 buildOsVersion(Map<String, String> network_info)
	{
		// Both numbers come from the property map returned by parseNetworkInfo under the keys
		// LINK_OS_MAJOR_VER and LINK_OS_MINOR_VER.
		final int major = CategoryRealmProxy.getInt(network_info, "LINK_OS_MAJOR_VER");
		final int minor = CategoryRealmProxy.getInt(network_info, "LINK_OS_MINOR_VER");
		return new e_2(major,minor);
	}
	
	private f_2 resolveLanguage(Connection2 connection) throws RuntimeException, ConnectionException, n_2
	{
		// A language passed to the constructor is kept; the connection is queried only when the
		// field is null.
		return this.isLanguageUnset() ? this.resolveLanguageFromConnection(connection) : this.language;
	}
	
	private e_2 resolveOsVersion(Connection2 connection) throws RuntimeException, ConnectionException
	{
		return this.isOsVersionUnset() ? this.resolveOsVersionFromConnection(connection) : osVersion;
	}
	
	private Map<String,String> parseNetworkInfo(byte[] network_info) throws DiscoveryException
	{
		// Transform network response 
		final Printer printerInfo = NetworkUtils.parse(network_info);
		// Make sure response is valid
		if(NetworkUtils.isValid(printerInfo)) return printerInfo.getProperties();
		// Else return error state
		return null;
	}
	
	private f_2 resolveLanguageFromConnection(Connection2 connection) throws RuntimeException, ConnectionException, n_2
	{
		// A connected active ZebraConnection link is asked directly with the JSON-style query; a
		// disconnected one, or any other connection type, goes through queryLanguageSetting on the
		// connection object itself.
		if(connection instanceof ZebraConnection)
		{
			ZebraConnection zebra = (ZebraConnection)connection;
			if(zebra.getActiveConnection().isConnected()) return this.queryPrinterLanguage(zebra.getActiveConnection());
		}
		return this.queryLanguageSetting(connection);
	}
	
	private Map<String,String> queryNetworkInfoForLanguage(Connection2 connection) throws ConnectionException
	{
		// The ZPL language uses the packet request; any other language, including null, uses
		// j_2.a.
		return this.language == f_2.ZPL ? this.queryZplNetworkInfo(connection) : this.queryNetworkInfo(connection);
	}
	
	private e_2 resolveOsVersionFromConnection(Connection2 connection) throws RuntimeException, ConnectionException
	{
		Map<String, String> network_info = null;
		if(connection instanceof ZebraConnection)
		{
			ZebraConnection zebra = (ZebraConnection)connection;
			// The connected active link uses the packet request whatever the language; only the
			// fallback connection, or a connection that is not a ZebraConnection, branches on the
			// resolved language.
			if(zebra.getActiveConnection().isConnected()) network_info = this.queryZplNetworkInfo(zebra.getActiveConnection());
			else
			{
				Connection2 fallback = zebra.getFallbackConnection();
				network_info = this.queryNetworkInfoForLanguage(fallback);
			}
		}
		else network_info = this.queryNetworkInfoForLanguage(connection);
		return this.buildOsVersion(network_info);
	}
		
	private boolean isLanguageUnset()
	{
		return this.language == null ? true : false;
	}
	
	private boolean isOsVersionUnset()
	{
		return this.osVersion.a() < 0 ? true : false;
	}
	
	
	public o_2 resolvePrinter(final l_2 new_printer) throws ConnectionException
	{
		o_2 printer = null;
		try 
		{
			// Connection type picks the path; a RuntimeException or n_2 from either path leaves
			// printer null, but ConnectionException reaches the caller.
			printer = (new_printer.getConnection() instanceof ZebraConnection) ? this.createConnectedPrinter(new_printer) : this.createDisconnectedPrinter(new_printer);
		} 
		catch (RuntimeException | n_2 e) 
		{
			// A printer that cannot be resolved is returned as null
		}
		return printer;
	}

}
