package com.tallelor.platform.frameworks.bizdeligate;

import com.tallelor.platform.commons.exception.PlatformRuntimeException;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;

public class BDConfigurationParser {

	private static SAXParserFactory saxParserFactory = null;

	private static SAXParser saxParser = null;
	
	/**
	 * One parser is shared by every instance. If creating it fails, the error is only printed and
	 * saxParser stays null.
	 */
	static
	{
		saxParserFactory = SAXParserFactory.newInstance();
		saxParser = null;

		// Do not resolve external entities or DTDs while reading configuration
		try {
			saxParserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			saxParserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			saxParserFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		}
		catch(Exception e) {
			e.printStackTrace();
		}

		try {
			saxParser = saxParserFactory.newSAXParser();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Entries are merged into the given configuration, which is also returned. Instances take turns
	 * on the shared parser. SAX and I/O errors are rethrown as PlatformRuntimeException carrying
	 * the original message and stack trace, not its cause.
	 */
	public synchronized BDConfiguration parse(BDConfiguration bdConfiguration,String resorceName,String moduleName)
	{
		BDConfigurationXMLHandler xmlHandler = new BDConfigurationXMLHandler(bdConfiguration,moduleName);
		// A name starting with "/" is read from the classpath root. A missing resource yields a
		// null stream.
		InputStream inputStream = getClass().getResourceAsStream(resorceName);

		try {
			synchronized (saxParser) {
				saxParser.parse(inputStream, xmlHandler);
			}
		}
		catch(SAXException e)
		{
			PlatformRuntimeException runtimeEx = new PlatformRuntimeException(e.getMessage());
			runtimeEx.setStackTrace(e.getStackTrace());
			throw runtimeEx;
		}
		catch (IOException e) {
			PlatformRuntimeException runtimeEx = new PlatformRuntimeException(e.getMessage());
			runtimeEx.setStackTrace(e.getStackTrace());
			throw runtimeEx;
		}
		return xmlHandler.getConfiguration();
	}
	
	
	
}
