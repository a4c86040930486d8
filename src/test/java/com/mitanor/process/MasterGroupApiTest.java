/*
 * Runs two master groups with caller-supplied keys through add, get, update, list and delete. The
 * keys are unique per run.
 */
package com.mitanor.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;

public class MasterGroupApiTest extends ApiTest {

	@Test
	public void addGetUpdateListDelete() throws Exception {
		String size = unique("S"), shape = unique("T");
		// created_id is sent as 1 here. shape's add leaves it out along with prefix.
		assertEquals(1, object("MasterGroup/addMasterGroup", "master_group_id", size, "master_group_name", "Size", "prefix", "SZ",
				"priority", 2, "created_id", 1).get("err").getAsInt());
		assertEquals(1, object("MasterGroup/addMasterGroup", "master_group_id", shape, "master_group_name", "Shape", "priority", 1).get("err").getAsInt());

		JsonObject group = object("MasterGroup/getMasterGroupById", "master_group_id", size);
		assertEquals("SZ", group.get("prefix").getAsString());
		// created_id is read back as a boolean, so the 1 that was sent answers true.
		assertTrue(group.get("created_id").getAsBoolean());

		// The update changes the name, adds a remark, raises priority to 3 and sends created_id 0.
		assertEquals(1, object("MasterGroup/updateMasterGroup", "master_group_id", size, "master_group_name", "Sizes", "prefix", "SZ",
				"remark", "clothes", "priority", 3, "created_id", 0).get("err").getAsInt());
		group = object("MasterGroup/getMasterGroupById", "master_group_id", size);
		assertEquals("clothes", group.get("remark").getAsString());
		assertEquals(3, group.get("priority").getAsInt());

		assertTrue(ids(call("MasterGroup/getListMasterGroup"), "master_group_id").containsAll(List.of(size, shape)));

		assertEquals(1, object("MasterGroup/deleteMasterGroup", "master_group_id", size).get("err").getAsInt());
		assertEquals(1, object("MasterGroup/deleteMasterGroup", "master_group_id", shape).get("err").getAsInt());
		assertTrue(call("MasterGroup/getMasterGroupById", "master_group_id", size).isJsonNull());
	}
}
