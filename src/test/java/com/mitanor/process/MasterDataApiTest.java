/*
 * Checks master data, where the caller supplies the key and rows are listed by group and by group
 * plus parent. Keys and groups are made unique, so the list comparisons only ever see this run's
 * rows.
 */
package com.mitanor.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

public class MasterDataApiTest extends ApiTest {

	/**
	 * Answers the add's err, which is 1 when the row is stored and -1 when it is refused.
	 */
	private static int add(String id, String group, String parent) throws Exception {
		return object("MasterData/addMasterData", "master_data_id", id, "master_data_name", "Name " + id, "group_id", group,
				"freefield1", "f1", "parent_id", parent).get("err").getAsInt();
	}

	@Test
	public void addGetUpdateListsDelete() throws Exception {
		// Three rows are made: a and b are in group, and c is in otherGroup. a and c share parent
		// P, while b has parent Q.
		String group = unique("G"), otherGroup = unique("H"), a = unique("A"), b = unique("B"), c = unique("C");
		assertEquals(1, add(a, group, "P"));
		assertEquals(1, add(b, group, "Q"));
		assertEquals(1, add(c, otherGroup, "P"));
		// A second add with a's key is refused with -1.
		assertEquals("the key is stored as given, once", -1, add(a, group, "P"));

		assertEquals("Name " + a, object("MasterData/getMasterDataById", "master_data_id", a).get("master_data_name").getAsString());

		assertEquals(1, object("MasterData/updateMasterData", "master_data_id", b, "master_data_name", "Renamed", "group_id", group,
				"parent_id", "Q").get("err").getAsInt());
		assertEquals("Renamed", object("MasterData/getMasterDataById", "master_data_id", b).get("master_data_name").getAsString());

		// c is in the other group, so only a and b are listed, in that order.
		assertEquals(List.of(a, b), ids(call("MasterData/getListMasterDataByGroup", "group_id", group), "master_data_id"));
		// Filtering on group and parent P leaves only a. c also has P but is in the other group.
		assertEquals(List.of(a), ids(call("MasterData/getListMasterDataByGroupParent", "group_id", group, "parent_id", "P"), "master_data_id"));

		for (String id : new String[] { a, b, c }) {
			assertEquals(1, object("MasterData/deleteMasterData", "master_data_id", id).get("err").getAsInt());
		}
		assertTrue(call("MasterData/getMasterDataById", "master_data_id", a).isJsonNull());
	}
}
