/*
 * Parses a configuration XML file with SAX into a PlatformConfig supplied by the caller. One
 * factory and one parser are built once in the static block, with external general and parameter
 * entities turned off. parse reuses that parser under a lock on it, passes events to
 * PlatformConfigurationXMLHandler, and rethrows SAX and I/O failures as PlatformRuntimeException.
 */
package com.tallelor.platform.ini;

import com.tallelor.platform.commons.exception.PlatformRuntimeException;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;

/**
 * Every instance shares one static SAXParser, which is why parse locks it.
 */
public class PlatformConfigurationParser {

	private static SAXParserFactory styxConfiguratioSAXParserFactory = SAXParserFactory
			.newInstance();

	private static SAXParser saxParser = null;

	static {
		// do not resolve external entities in configuration files
		try {
			// A rejected feature is only printed; if the first setFeature throws, the second is
			// skipped, and creating the parser below still runs.
			styxConfiguratioSAXParserFactory.setFeature(
					"http://xml.org/sax/features/external-general-entities", false);
			styxConfiguratioSAXParserFactory.setFeature(
					"http://xml.org/sax/features/external-parameter-entities", false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			saxParser = styxConfiguratioSAXParserFactory.newSAXParser();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public synchronized PlatformConfig parse(
			PlatformConfig platformConfiguration, String resorcePathName) {
		PlatformConfigurationXMLHandler xmlHandler = new PlatformConfigurationXMLHandler(
				platformConfiguration);
		File file = new File(resorcePathName);
		try {
			synchronized (saxParser) {
				saxParser.parse(file, xmlHandler);
			}
		} catch (SAXException e) {
			// The original message and stack trace are copied onto the new exception.
			PlatformRuntimeException runtimeEx = new PlatformRuntimeException(e.getMessage());
			runtimeEx.setStackTrace(e.getStackTrace());
			throw runtimeEx;
		} catch (IOException e) {
			PlatformRuntimeException runtimeEx = new PlatformRuntimeException(e.getMessage());
			runtimeEx.setStackTrace(e.getStackTrace());
			throw runtimeEx;
		}

		// Returns the same object that was passed in, now holding every param element read from
		// the file.
		return xmlHandler.getConfiguration();
	}

}
