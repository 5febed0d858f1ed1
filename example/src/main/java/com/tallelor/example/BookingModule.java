/*
 * Supplies only the module name, under which the inherited DAO, delegate and template lookups
 * resolve.
 */
package com.tallelor.example;

import com.tallelor.platform.frameworks.modulefw.AbstractModuleDefinition;

/**
 * Definition of the booking module, whose files lie in repo/booking
 */
public class BookingModule extends AbstractModuleDefinition {

	public String getModuleName() {
		return "booking";
	}
}
