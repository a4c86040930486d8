/*
 * Runs two countries through add, get, update, list and delete. France is added with only the
 * required codes and name.
 */
package com.mitanor.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;

public class CountryApiTest extends ApiTest {

	@Test
	public void addGetUpdateListDelete() throws Exception {
		long vn = added("Country/addCountry", "country_code", "VNM", "country_code_iso2", "VN", "country_name", "Viet Nam",
				"country_phone_code", "84", "country_num_code", "704");
		// The phone code and numeric code are left out here, so add must accept them being absent.
		long fr = added("Country/addCountry", "country_code", "FRA", "country_code_iso2", "FR", "country_name", "France");

		JsonObject country = object("Country/getCountryById", "country_id", vn);
		assertEquals("VN", country.get("country_code_iso2").getAsString());
		// The numeric code is sent as "704" and read back as a string.
		assertEquals("704", country.get("country_num_code").getAsString());

		// The update sends every column, and the phone code is changed from "84" to "+84".
		assertEquals(1, object("Country/updateCountry", "country_id", vn, "country_code", "VNM", "country_code_iso2", "VN",
				"country_name", "Vietnam", "country_phone_code", "+84", "country_num_code", "704").get("err").getAsInt());
		assertEquals("+84", object("Country/getCountryById", "country_id", vn).get("country_phone_code").getAsString());

		assertTrue(ids(call("Country/getListCountry"), "country_id").containsAll(List.of("" + vn, "" + fr)));

		assertEquals(1, object("Country/deleteCountry", "country_id", vn).get("err").getAsInt());
		assertEquals(1, object("Country/deleteCountry", "country_id", fr).get("err").getAsInt());
		assertTrue(call("Country/getCountryById", "country_id", vn).isJsonNull());
	}
}
