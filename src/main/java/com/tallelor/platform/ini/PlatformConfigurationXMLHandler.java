/*
 * SAX callback that turns each param element into a config entry, adding its name and value
 * attributes to the wrapped PlatformConfig.
 */
package com.tallelor.platform.ini;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class PlatformConfigurationXMLHandler extends DefaultHandler {

	private String data = ""; // charachter data (not tags)
	private PlatformConfig platformConfiguration = null;

	public PlatformConfigurationXMLHandler(
			PlatformConfig platformConfiguration) {
		this.platformConfiguration = platformConfiguration;
	}

	public void startElement(String namespace, String localname, String qName,
			Attributes attributes) throws SAXException {
		// The tag name is trimmed and then lowercased, so "Param" or "PARAM" also match, while
		// every other element is ignored.
		qName = qName.trim();
		// <param name="hmmm" value="6" />
		if (qName.toLowerCase().equals("param")) {
			// A missing attribute comes back as null, and it is still stored under that key or as
			// that value.
			String paramName = attributes.getValue("name");
			String paramValue = attributes.getValue("value");
			this.platformConfiguration.addPlatformParam(paramName, paramValue);

		}
	}

	public void endElement(String namespace, String localname, String qName)
			throws SAXException {

	}

	public void characters(char ch[], int start, int len) {
		data = new String(ch, start, len);
		data = data.trim();
	}

	public PlatformConfig getConfiguration() {
		return this.platformConfiguration;
	}

}
