/*
 * Exercises the Users API end to end through helpers inherited from ApiTest. One test takes two
 * users through add, fetch, update, list and delete. The other checks the error answer for an add
 * with an empty created date. Steps in the first test must run in order, since later calls use the
 * ids returned by the adds.
 */
package com.mitanor.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;

public class UsersApiTest extends ApiTest {
	/**
	 * Field/value pairs shared by adds and updates; each call supplies the user name and, for
	 * updates, the id.
	 */
	private static final Object[] USER = { "password", "secret", "full_name", "Lan Tran", "created_date", "2026-06-01", "created_by", "admin",
			"last_modified_date", "2026-06-02", "last_modified_by", "admin" };

	@Test
	public void addGetUpdateListDelete() throws Exception {
		long lan = added("Users/addUsers", with(USER, "users_name", "lan"));
		long minh = added("Users/addUsers", with(USER, "users_name", "minh"));

		JsonObject user = object("Users/getUsersById", "users_id", lan);
		assertEquals("lan", user.get("users_name").getAsString());
		assertEquals(day("2026-06-01"), user.get("created_date"));
		assertTrue(user.get("cp_first_login").getAsBoolean());
		// A fetched user must never expose the stored password.
		assertFalse(user.has("password"));

		// Update answers err 1 on success; it resends created_date 2026-06-01, and the refetch
		// checks that the date is unchanged.
		assertEquals(1, object("Users/updateUsers", with(USER, "users_id", lan, "users_name", "lan", "email_address", "lan@example.com",
				"is_active", 0)).get("err").getAsInt());
		user = object("Users/getUsersById", "users_id", lan);
		assertEquals("lan@example.com", user.get("email_address").getAsString());
		assertEquals(false, user.get("is_active").getAsBoolean());
		assertEquals(day("2026-06-01"), user.get("created_date"));

		JsonArray list = call("Users/getListUsers").getAsJsonArray();
		// Ids are compared as strings, so the numeric ids from the adds are turned into text
		// first.
		assertTrue(ids(list, "users_id").containsAll(List.of("" + lan, "" + minh)));
		list.forEach(row -> assertFalse(row.getAsJsonObject().has("password")));

		assertEquals(1, object("Users/deleteUsers", "users_id", lan).get("err").getAsInt());
		assertEquals(1, object("Users/deleteUsers", "users_id", minh).get("err").getAsInt());
		// After delete, fetching by id yields JSON null rather than an object.
		assertTrue(call("Users/getUsersById", "users_id", lan).isJsonNull());
	}

	@Test
	public void addWithoutDateAnswersAnError() throws Exception {
		// An empty created_date must be rejected with err 0, a msg field and an empty data string.
		JsonObject answer = object("Users/addUsers", "users_name", "nodate", "created_date", "", "last_modified_date", "2026-06-02");
		assertEquals(0, answer.get("err").getAsInt());
		assertTrue(answer.has("msg"));
		assertEquals("", answer.get("data").getAsString());
	}
}
