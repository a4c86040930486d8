/*
 * Runs the Vendors API through the same ApiTest helpers. Two vendors are added, and one is
 * fetched, renamed and fetched again. Both are then found in the list and deleted, after which
 * fetching the first gives JSON null. Later steps use the ids from the adds, so the order matters.
 */
package com.mitanor.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;

public class VendorsApiTest extends ApiTest {
	/**
	 * The shared pairs carry vendor_id 0; an update supplies the real id as an extra pair.
	 */
	private static final Object[] VENDOR = { "vendor_id", 0, "country_id", 84, "gender", 0, "tax_number", "0101", "created_date", "2026-07-01",
			"last_modified_date", "2026-07-02", "created_by", 1, "last_modified_by", 1 };

	@Test
	public void addGetUpdateListDelete() throws Exception {
		long paper = added("Vendors/addVendors", with(VENDOR, "vendor_name", "Paper Co"));
		long ink = added("Vendors/addVendors", with(VENDOR, "vendor_name", "Ink Co"));

		JsonObject vendor = object("Vendors/getVendorsById", "vendor_id", paper);
		assertEquals("Paper Co", vendor.get("vendor_name").getAsString());
		assertEquals(day("2026-07-02"), vendor.get("last_modified_date"));

		// The update moves last_modified_date to 2026-08-01 while created_date stays 2026-07-01,
		// so the refetch can check that only the modified date changed.
		assertEquals(1, object("Vendors/updateVendors", with(VENDOR, "vendor_id", paper, "vendor_name", "Paper Ltd",
				"last_modified_date", "2026-08-01")).get("err").getAsInt());
		vendor = object("Vendors/getVendorsById", "vendor_id", paper);
		assertEquals("Paper Ltd", vendor.get("vendor_name").getAsString());
		assertEquals(day("2026-08-01"), vendor.get("last_modified_date"));
		assertEquals(day("2026-07-01"), vendor.get("created_date"));

		// Both ids must appear in the list as strings; other vendors may also be present.
		assertTrue(ids(call("Vendors/getListVendors"), "vendor_id").containsAll(List.of("" + paper, "" + ink)));

		assertEquals(1, object("Vendors/deleteVendors", "vendor_id", paper).get("err").getAsInt());
		assertEquals(1, object("Vendors/deleteVendors", "vendor_id", ink).get("err").getAsInt());
		assertTrue(call("Vendors/getVendorsById", "vendor_id", paper).isJsonNull());
	}
}
