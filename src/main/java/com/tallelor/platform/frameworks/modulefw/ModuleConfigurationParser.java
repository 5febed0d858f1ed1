package com.tallelor.platform.frameworks.modulefw;

import com.tallelor.platform.commons.exception.PlatformRuntimeException;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;

/**
 * Reads a module-config.xml from the file system into a ModuleConfiguration.
 */
public class ModuleConfigurationParser {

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
	 * resorcePathName is a file system path, not a classpath resource. Instances take turns on the
	 * shared parser. SAX and I/O errors are rethrown as PlatformRuntimeException carrying the
	 * original message and stack trace, not its cause.
	 */
	public synchronized ModuleConfiguration parse(ModuleConfiguration moduleConfiguration,String resorcePathName)
	{
		ModuleConfigurationXMLHandler xmlHandler = new ModuleConfigurationXMLHandler(moduleConfiguration);
		File file = new File(resorcePathName);

		try {
			synchronized (saxParser) {
				saxParser.parse(file, xmlHandler);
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
