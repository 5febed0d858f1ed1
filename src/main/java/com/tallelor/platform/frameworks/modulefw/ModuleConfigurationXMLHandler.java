/*
 * SAX callbacks that fill a ModuleConfiguration from module-config.xml, matching factory, dao,
 * dependent-module and param elements by trimmed, lower-cased tag name. For the first three, the
 * first entry for a name wins and later duplicates are ignored. Each param belongs to the most
 * recent dependent-module element, tracked in depModName.
 */
package com.tallelor.platform.frameworks.modulefw;

import java.util.HashMap;
import java.util.Hashtable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class ModuleConfigurationXMLHandler extends DefaultHandler {
	private String data = "";

	/**
	 * Never cleared, since endElement does nothing, so a param after a closing dependent-module
	 * tag still attaches to it.
	 */
	private String depModName = null;

	private ModuleConfiguration modConfiguration = null;

	public ModuleConfigurationXMLHandler(ModuleConfiguration modConfiguration) {
		this.modConfiguration = modConfiguration;
	}

	/**
	 * Method implementation from DefaultHandler Parsing for starting opening
	 * tag
	 */
	public void startElement(String namespace, String localname, String qName,
			Attributes attributes) throws SAXException {
		qName = qName.trim();

		if (qName.toLowerCase().equals("factory")) {

			String factoryName = attributes.getValue("name");

			String factoryClassName = attributes.getValue("class");

			String exClassName = modConfiguration
					.getDaoFactoryClassName(factoryName);

			if (exClassName == null) {

				modConfiguration.addDaoFactoryClassName(factoryName,
						factoryClassName);
			}
		} else if (qName.toLowerCase().equals("dao")) {

			String daoName = attributes.getValue("name");
			String factoryName = attributes.getValue("factory-name");

			String exName = modConfiguration.getFactoryNameForDao(daoName);

			if (exName == null) {

				modConfiguration.addFactoryNameForDao(daoName, factoryName);
			}
		} else if (qName.toLowerCase().equals("dependent-module")) {
			String moduleName = attributes.getValue("name");
			String accessMechanism = attributes.getValue("access-mechanism");

			String exMechanism = modConfiguration
					.getAccessMechanism(moduleName);

			if (exMechanism == null) {
				modConfiguration.addDependancy(moduleName, accessMechanism);
			}
			// Updated even when the mechanism was already set, so params under a repeated
			// dependent-module merge into the same table.
			depModName = moduleName;
		} else if (qName.toLowerCase().equals("param")) {
			String paramName = attributes.getValue("name");
			String paramValue = attributes.getValue("value");
			// A param before any dependent-module element is ignored.
			if (depModName != null) {
				HashMap map = modConfiguration.getDependancyParamMap();
				Hashtable hashTable = (Hashtable) map.get(depModName);
				if (hashTable == null) {
					hashTable = new Hashtable();
					map.put(depModName, hashTable);
				}
				// Hashtable rejects nulls, so a param missing its name or value attribute throws
				// NullPointerException; a repeated name keeps the last value.
				hashTable.put(paramName, paramValue);
			}
		}
	}

	/**
	 * Method implementation from DefaultHandler Parsing for ending closing tag
	 */
	public void endElement(String namespace, String localname, String qName)
			throws SAXException {
	}

	/**
	 * Method implementation from DefaultHandler Parsing data
	 */
	public void characters(char ch[], int start, int len) {
		data = new String(ch, start, len);
		data = data.trim();
	}

	public ModuleConfiguration getConfiguration() {
		return modConfiguration;
	}
}
