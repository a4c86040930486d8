/*
 * Checks the Company handler: add answers the id twice, branches are listed under their parent,
 * and an overlong company code is refused. Every request starts from the same full field set. with
 * puts the overrides first, and the handler takes a field's first value.
 */
package com.mitanor.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;

public class CompanyApiTest extends ApiTest {
	/**
	 * This base set fills every field an add or update reads. A parent_company_id of 0 means the
	 * company has no parent.
	 */
	private static final Object[] COMPANY = { "company_name", "Mitanor", "city", "Hanoi", "country_id", 84, "longitude", 105.8,
			"latitude", 21.0, "email", "info@example.com", "parent_company_id", 0, "company_type_id", 1, "created_by", 1, "last_modified_by", 1,
			"created_date", "2026-01-02", "last_modified_date", "2026-01-03" };

	@Test
	public void addAnswersTheIdAndBranchesListOnlyTheirOwn() throws Exception {
		// The new id comes back both in err and as data.company_id. created_date in data must
		// equal what the shared Gson writes for that day.
		JsonObject answer = object("Company/addCompany", with(COMPANY, "company_code", "HQ"));
		long head = answer.get("err").getAsLong();
		assertTrue(head > 0);
		assertEquals(head, answer.getAsJsonObject("data").get("company_id").getAsLong());
		assertEquals(day("2026-01-02"), answer.getAsJsonObject("data").get("created_date"));
		// The branch points its parent at head. other keeps the base parent 0.
		long branch = added("Company/addCompany", with(COMPANY, "company_code", "BR", "parent_company_id", head));
		long other = added("Company/addCompany", with(COMPANY, "company_code", "OT"));

		JsonObject company = object("Company/getCompanyById", "company_id", branch);
		assertEquals("BR", company.get("company_code").getAsString());
		assertEquals(head, company.get("parent_company_id").getAsLong());
		assertEquals(105.8, company.get("longitude").getAsDouble(), 0);

		// The update resends the whole set plus the id, so every other column keeps its value.
		assertEquals(1, object("Company/updateCompany", with(COMPANY, "company_id", other, "company_code", "OT", "company_name", "Other Ltd"))
				.get("err").getAsInt());
		assertEquals("Other Ltd", object("Company/getCompanyById", "company_id", other).get("company_name").getAsString());

		// Listing head's branches must give exactly the one branch, not other.
		assertEquals(List.of("" + branch), ids(call("Company/getListBranch", "company_id", head), "company_id"));
		assertTrue(ids(call("Company/getListCompany"), "company_id").containsAll(List.of("" + head, "" + branch, "" + other)));

		// A 51-character code is refused with err -1.
		assertEquals(-1, object("Company/addCompany", with(COMPANY, "company_code", "C".repeat(51))).get("err").getAsInt());

		for (long id : new long[] { head, branch, other }) {
			assertEquals(1, object("Company/deleteCompany", "company_id", id).get("err").getAsInt());
		}
		assertTrue(call("Company/getCompanyById", "company_id", head).isJsonNull());
	}
}
