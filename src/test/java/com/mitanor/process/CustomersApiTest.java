/*
 * Runs two customers through add, get, update, list and delete. It checks that the birth date
 * comes back as plain text, while the audit dates come back in Gson's date form.
 */
package com.mitanor.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;

public class CustomersApiTest extends ApiTest {
	/**
	 * customer_id 0 in the base set lets add generate the id. The update puts the real id in front
	 * of it.
	 */
	private static final Object[] CUSTOMER = { "customer_id", 0, "city", "Hue", "date_of_birth", "1990-05-06", "country_id", 84, "gender", 1,
			"customer_type_id", 2, "created_date", "2026-01-02", "last_modified_date", "2026-01-03", "created_by", 1, "last_modified_by", 1 };

	@Test
	public void addGetUpdateListDelete() throws Exception {
		long an = added("Customers/addCustomers", with(CUSTOMER, "customer_name", "An"));
		long binh = added("Customers/addCustomers", with(CUSTOMER, "customer_name", "Binh"));

		JsonObject customer = object("Customers/getCustomersById", "customer_id", an);
		// date_of_birth is compared as the same yyyy-mm-dd text that was sent.
		assertEquals("1990-05-06", customer.get("date_of_birth").getAsString());
		// created_date is compared with day(), which is Gson's form for a date, and not with the
		// text that was sent.
		assertEquals(day("2026-01-02"), customer.get("created_date"));

		assertEquals(1, object("Customers/updateCustomers", with(CUSTOMER, "customer_id", an, "customer_name", "An Nguyen",
				"last_modified_date", "2026-02-01")).get("err").getAsInt());
		customer = object("Customers/getCustomersById", "customer_id", an);
		assertEquals("An Nguyen", customer.get("customer_name").getAsString());
		// The update also moves last_modified_date, and the new day is read back.
		assertEquals(day("2026-02-01"), customer.get("last_modified_date"));

		assertTrue(ids(call("Customers/getListCustomers"), "customer_id").containsAll(List.of("" + an, "" + binh)));

		assertEquals(1, object("Customers/deleteCustomers", "customer_id", an).get("err").getAsInt());
		assertEquals(1, object("Customers/deleteCustomers", "customer_id", binh).get("err").getAsInt());
		assertTrue(call("Customers/getCustomersById", "customer_id", an).isJsonNull());
	}
}
