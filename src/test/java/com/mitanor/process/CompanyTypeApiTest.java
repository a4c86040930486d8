/*
 * Runs two company types through add, get, update, list and delete. Both audit fields are sent on
 * every add and update.
 */
package com.mitanor.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

public class CompanyTypeApiTest extends ApiTest {

	@Test
	public void addGetUpdateListDelete() throws Exception {
		long shop = added("CompanyType/addCompanyType", "company_type_name", "Shop", "created_by", 1, "last_modified_by", 1);
		long mill = added("CompanyType/addCompanyType", "company_type_name", "Mill", "created_by", 1, "last_modified_by", 1);

		assertEquals("Shop", object("CompanyType/getCompanyTypeById", "company_type_id", shop).get("company_type_name").getAsString());

		// The update resends created_by and changes last_modified_by from 1 to 2, and that change
		// is read back.
		assertEquals(1, object("CompanyType/updateCompanyType", "company_type_id", shop, "company_type_name", "Store",
				"created_by", 1, "last_modified_by", 2).get("err").getAsInt());
		assertEquals(2, object("CompanyType/getCompanyTypeById", "company_type_id", shop).get("last_modified_by").getAsLong());

		assertTrue(ids(call("CompanyType/getListCompanyType"), "company_type_id").containsAll(List.of("" + shop, "" + mill)));

		assertEquals(1, object("CompanyType/deleteCompanyType", "company_type_id", shop).get("err").getAsInt());
		assertEquals(1, object("CompanyType/deleteCompanyType", "company_type_id", mill).get("err").getAsInt());
		// After the delete, a get answers JSON null.
		assertTrue(call("CompanyType/getCompanyTypeById", "company_type_id", shop).isJsonNull());
	}
}
