/*
 * Drives the Categories handler through the servlet. Add and update read a JSON body, while get,
 * list and delete take form fields. The test walks one parent and child pair through the whole
 * life cycle and cleans up after itself.
 */
package com.mitanor.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;

public class CategoriesApiTest extends ApiTest {

	@Test
	public void addAndUpdateTakeAJsonBody() throws Exception {
		// An add answers the new row's id in err.
		long id = json("Categories/addCategories", "{\"category_name\":\"Tools\",\"status\":1,\"description\":\"Hand tools\"}").get("err").getAsLong();
		// The child is created second, so it is expected to get the larger id. The parent id goes
		// into the JSON as a bare number.
		long child = json("Categories/addCategories", "{\"category_name\":\"Saws\",\"status\":1,\"parent_category_Id\":" + id + "}").get("err").getAsLong();
		assertTrue(id > 0 && child > id);

		JsonObject saws = object("Categories/getCategoriesById", "category_id", child);
		assertEquals("Saws", saws.get("category_name").getAsString());
		assertEquals(id, saws.get("parent_category_Id").getAsLong());

		// On success an update answers err 1, and data echoes the row as it now stands.
		JsonObject updated = json("Categories/updateCategories", "{\"category_id\":" + id + ",\"category_name\":\"Power tools\",\"status\":2,\"created_by\":7}");
		assertEquals(1, updated.get("err").getAsInt());
		assertEquals("Power tools", updated.getAsJsonObject("data").get("category_name").getAsString());
		JsonObject tools = object("Categories/getCategoriesById", "category_id", id);
		assertEquals(2, tools.get("status").getAsInt());
		assertEquals(7, tools.get("created_by").getAsLong());

		// List rows are read as strings, so the ids are compared as "" + id.
		assertTrue(ids(call("Categories/getListCategories"), "category_id").containsAll(List.of("" + id, "" + child)));

		assertEquals(1, object("Categories/deleteCategories", "category_id", id).get("err").getAsInt());
		assertEquals(1, object("Categories/deleteCategories", "category_id", child).get("err").getAsInt());
		// A row that no longer exists answers bare JSON null, not an error object.
		assertTrue(call("Categories/getCategoriesById", "category_id", id).isJsonNull());
	}
}
