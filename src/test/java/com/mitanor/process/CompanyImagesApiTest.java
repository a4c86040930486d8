/*
 * Checks company images, which are listed per company. The company ids come from the clock, so
 * rows left by other runs do not show up in the lists compared here.
 */
package com.mitanor.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

public class CompanyImagesApiTest extends ApiTest {

	@Test
	public void addGetUpdateListByCompanyDelete() throws Exception {
		// other is the next number after company, so its image goes into a separate list.
		long company = System.nanoTime(), other = company + 1;
		long front = added("CompanyImages/addCompanyImages", "company_id", company, "image_path", "/img/front.png", "image_order", 2);
		long hall = added("CompanyImages/addCompanyImages", "company_id", company, "image_path", "/img/hall.png", "image_order", 1);
		// This image has no image_order, so add must accept the field being absent.
		long elsewhere = added("CompanyImages/addCompanyImages", "company_id", other, "image_path", "/img/x.png");

		assertEquals("/img/front.png", object("CompanyImages/getCompanyImagesById", "company_image_id", front).get("image_path").getAsString());

		assertEquals(1, object("CompanyImages/updateCompanyImages", "company_image_id", front, "company_id", company,
				"image_path", "/img/door.png", "image_order", 3).get("err").getAsInt());
		assertEquals(3, object("CompanyImages/getCompanyImagesById", "company_image_id", front).get("image_order").getAsInt());

		// The expected order is hall then front. That is not id order, since front was added
		// first, but it matches their image_order values of 1 and 3.
		assertEquals(List.of("" + hall, "" + front), ids(call("CompanyImages/getListCompanyImages", "company_id", company), "company_image_id"));
		assertEquals(List.of("" + elsewhere), ids(call("CompanyImages/getListCompanyImages", "company_id", other), "company_image_id"));

		for (long id : new long[] { front, hall, elsewhere }) {
			assertEquals(1, object("CompanyImages/deleteCompanyImages", "company_image_id", id).get("err").getAsInt());
		}
		// After the deletes, the company's list is an empty array, not JSON null.
		assertTrue(call("CompanyImages/getListCompanyImages", "company_id", company).getAsJsonArray().isEmpty());
	}
}
