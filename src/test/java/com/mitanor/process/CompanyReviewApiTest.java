/*
 * Checks company reviews. This covers a generated id and an id given by the caller, a fractional
 * star rate, and a date that is changed by update. REVIEW holds every field apart from the id.
 */
package com.mitanor.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;

public class CompanyReviewApiTest extends ApiTest {
	/**
	 * The same field set is used to add and to update. The overrides from with go in front of it.
	 */
	private static final Object[] REVIEW = { "review_by_id", 5, "star_rate", 4.5, "subject", "Good", "comment", "Quick delivery",
			"review_date", "2026-03-02", "is_show_listing", 1, "is_approved", 0 };

	@Test
	public void addGetUpdateListDelete() throws Exception {
		long id = added("CompanyReview/addCompanyReview", REVIEW);
		// A caller-given id is chosen 1000 past the generated one, so it is expected to be free.
		// The add must answer that same id.
		long given = id + 1000;
		assertEquals(given, added("CompanyReview/addCompanyReview", with(REVIEW, "company_review_id", given)));

		JsonObject review = object("CompanyReview/getCompanyReviewById", "company_review_id", id);
		assertEquals(4.5, review.get("star_rate").getAsDouble(), 0);
		// review_date must come back in the form the shared Gson uses for a date.
		assertEquals(day("2026-03-02"), review.get("review_date"));

		// The update changes only the date and the approval flag. The other fields are sent again
		// from REVIEW.
		assertEquals(1, object("CompanyReview/updateCompanyReview", with(REVIEW, "company_review_id", id, "review_date", "2026-04-01",
				"is_approved", 1)).get("err").getAsInt());
		review = object("CompanyReview/getCompanyReviewById", "company_review_id", id);
		assertEquals(1, review.get("is_approved").getAsInt());
		assertEquals(day("2026-04-01"), review.get("review_date"));

		assertTrue(ids(call("CompanyReview/getListCompanyReview"), "company_review_id").containsAll(List.of("" + id, "" + given)));

		assertEquals(1, object("CompanyReview/deleteCompanyReview", "company_review_id", id).get("err").getAsInt());
		assertEquals(1, object("CompanyReview/deleteCompanyReview", "company_review_id", given).get("err").getAsInt());
		assertTrue(call("CompanyReview/getCompanyReviewById", "company_review_id", id).isJsonNull());
	}
}
