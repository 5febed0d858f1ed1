/*
 * SAX callbacks that fill a shared BDConfiguration from a module's bdconfig file. A family element
 * sets the current family, and each later bddef element registers its class under that family as
 * "moduleName.name". Definitions therefore belong to the nearest preceding family element.
 */
package com.tallelor.platform.frameworks.bizdeligate;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class BDConfigurationXMLHandler extends DefaultHandler  {
	
	private String data = "";
	
	private String family = "";
	
	private BDConfiguration bdConfiguration = null;
	
	private String moduleName = "";
	
	public BDConfigurationXMLHandler(BDConfiguration bdConfiguration,String moduleName) {
		this.bdConfiguration = bdConfiguration;
		this.moduleName = moduleName;
	}
	
	/**
	 * Method implementation from DefaultHandler
	 * Parsing for starting opening tag
	 */
	public void startElement(String namespace,String localname,String qName,Attributes attributes) throws SAXException
	{
		// Tag names are matched after trimming and lower-casing, so "BDDef" and "bddef" both
		// match.
		qName = qName.trim();

		if(qName.toLowerCase().equals("family"))
		{
		  String type = attributes.getValue("type");

		  family = type;
		  
		  bdConfiguration.addFamilyMapIfNotExists(type);
		  
		}
		else if(qName.toLowerCase().equals("bddef"))
		{
		  String className = attributes.getValue("class");
  	      String bdName = attributes.getValue("name");
  	      
  	      // This is the same "module.name" form that BDProvider and BDCache look up.
  	      String bdFullName = moduleName+"."+bdName;
  	      
  	      String exName = bdConfiguration.getBDClassName(this.family, bdFullName);
	      
	      // The first definition of a name in a family wins, which also keeps a reparse of the
	      // same file from changing entries.
	      if(exName == null){
          
	    	  bdConfiguration.addBDDefinition(family, bdFullName, className);
	    	 
	      }
		  
		}
	}

	/**
	 * Method implementation from DefaultHandler
	 * Parsing for ending closing tag
	 */
	public void endElement(String namespace,String localname,String qName) throws SAXException
	{
	}
	
	/**
	 * Method implementation from DefaultHandler
	 * Parsing data
	 */
	public void characters(char ch[],int start,int len)
	{
		data = new String(ch,start,len);
		data = data.trim();
	}
	
	public BDConfiguration getConfiguration()
	{
		return bdConfiguration;
	}	
}
