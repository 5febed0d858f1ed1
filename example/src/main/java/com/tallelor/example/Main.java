/*
 * Walks through the platform as module code would: a platform config param, then a DAO and a
 * billing delegate obtained through BookingModule, then a merged template, then a platform Spring
 * bean, each printed in turn. DAO, delegate and template lookups all go through the module name
 * "booking".
 */
package com.tallelor.example;

import com.tallelor.platform.frameworks.bizdeligate.BusinessDelegate;
import com.tallelor.platform.ini.Platform;

import java.util.HashMap;
import java.util.Map;

/**
 * Reaches each part of the platform as the booking module's own code does
 */
public class Main {

	public static void main(String[] args) {
		BookingModule booking = new BookingModule();

		System.out.println("platform param company.name: " + Platform.getInstance().getConfigParam("company.name"));
		System.out.println("DAO: " + booking.getDAO("bookingDAO", null));

		BusinessDelegate invoiceBD = booking.getBD("billing", "invoice");
		System.out.println("business delegate: " + invoiceBD.getClass().getName() + " with params " + invoiceBD.getBDParams());

		Map params = new HashMap();
		params.put("guest", "Ann");
		params.put("reference", "B-1001");
		// toString turns the merged result into text, and trim removes surrounding whitespace such
		// as a trailing newline in the template file.
		System.out.println("template: " + booking.getPharsedTemplete("confirmation.vm", params).toString().trim());

		System.out.println("platform Spring bean supportMail: " + Platform.getInstance().getSpringBean("platform", "supportMail"));
	}
}
