/*
 * Runs two colors through add, get, update, list and delete using form fields. Each step is
 * checked by reading the row back through getColorsById.
 */
package com.mitanor.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

public class ColorsApiTest extends ApiTest {

	@Test
	public void addGetUpdateListDelete() throws Exception {
		long red = added("Colors/addColors", "color_name", "Red", "created_by", 3);
		// Blue has no created_by, so add must accept the field being left out.
		long blue = added("Colors/addColors", "color_name", "Blue");

		assertEquals("Red", object("Colors/getColorsById", "color_id", red).get("color_name").getAsString());
		assertEquals(3, object("Colors/getColorsById", "color_id", red).get("created_by").getAsLong());

		// Update takes last_modified_by alongside the new name and answers err 1.
		assertEquals(1, object("Colors/updateColors", "color_id", red, "color_name", "Crimson", "last_modified_by", 4).get("err").getAsInt());
		assertEquals("Crimson", object("Colors/getColorsById", "color_id", red).get("color_name").getAsString());

		assertTrue(ids(call("Colors/getListColors"), "color_id").containsAll(List.of("" + red, "" + blue)));

		assertEquals(1, object("Colors/deleteColors", "color_id", red).get("err").getAsInt());
		assertEquals(1, object("Colors/deleteColors", "color_id", blue).get("err").getAsInt());
		// After the delete, a get answers JSON null.
		assertTrue(call("Colors/getColorsById", "color_id", red).isJsonNull());
	}
}
