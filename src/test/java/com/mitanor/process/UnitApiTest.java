/*
 * Checks units and the conversions between them. Two units are made, then a conversion each way
 * between them, and everything is deleted in reverse order.
 */
package com.mitanor.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;

public class UnitApiTest extends ApiTest {

	@Test
	public void addGetUpdateListDeleteAndConvert() throws Exception {
		// unit_id 0 lets add generate the id. Is_based_unit 1 marks gram and 0 marks kilo.
		long gram = added("Unit/addUnit", "unit_id", 0, "unit_name", "gram", "Is_based_unit", 1, "created_by", 1, "last_modified_by", 1);
		long kilo = added("Unit/addUnit", "unit_id", 0, "unit_name", "kilo", "Is_based_unit", 0, "created_by", 1, "last_modified_by", 1);

		assertEquals(1, object("Unit/getUnitById", "unit_id", gram).get("Is_based_unit").getAsInt());

		// Update resends every field, renames kilo and sets last_modified_by to 2.
		assertEquals(1, object("Unit/updateUnit", "unit_id", kilo, "unit_name", "kilogram", "Is_based_unit", 0, "created_by", 1,
				"last_modified_by", 2).get("err").getAsInt());
		assertEquals("kilogram", object("Unit/getUnitById", "unit_id", kilo).get("unit_name").getAsString());

		assertTrue(ids(call("Unit/getListUnit"), "unit_id").containsAll(List.of("" + gram, "" + kilo)));

		// A conversion add answers its id both in err and as data.unit_convert_id. One kilo
		// converts to 1000 grams.
		JsonObject answer = object("UnitConverts/addUnitConverts", "from_unit_id", kilo, "to_unit_id", gram, "ratio", 1000);
		long convert = answer.get("err").getAsLong();
		assertEquals(convert, answer.getAsJsonObject("data").get("unit_convert_id").getAsLong());
		// The reverse conversion uses a fractional ratio of 0.001.
		long back = added("UnitConverts/addUnitConverts", "from_unit_id", gram, "to_unit_id", kilo, "ratio", 0.001);
		assertEquals(kilo, object("UnitConverts/getUnitConvertsById", "unit_convert_id", convert).get("from_unit_id").getAsLong());
		assertEquals(1, object("UnitConverts/updateUnitConverts", "unit_convert_id", convert, "from_unit_id", kilo, "to_unit_id", gram,
				"ratio", 1000.5).get("err").getAsInt());
		// A ratio of 1000.5 must come back unchanged.
		assertEquals(1000.5, object("UnitConverts/getUnitConvertsById", "unit_convert_id", convert).get("ratio").getAsDouble(), 0);
		assertTrue(ids(call("UnitConverts/getListUnitConverts"), "unit_convert_id").containsAll(List.of("" + convert, "" + back)));
		// The conversions are deleted before the units they name.
		assertEquals(1, object("UnitConverts/deleteUnitConverts", "unit_convert_id", convert).get("err").getAsInt());
		assertEquals(1, object("UnitConverts/deleteUnitConverts", "unit_convert_id", back).get("err").getAsInt());
		assertTrue(call("UnitConverts/getUnitConvertsById", "unit_convert_id", convert).isJsonNull());

		assertEquals(1, object("Unit/deleteUnit", "unit_id", gram).get("err").getAsInt());
		assertEquals(1, object("Unit/deleteUnit", "unit_id", kilo).get("err").getAsInt());
		assertTrue(call("Unit/getUnitById", "unit_id", gram).isJsonNull());
	}
}
