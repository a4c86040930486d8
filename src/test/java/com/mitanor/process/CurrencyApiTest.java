/*
 * Checks the Currency handler's life cycle and its behaviour on repeated calls, on a bad id and on
 * unknown paths. The last of these goes straight to the servlet's dispatch, so no handler runs for
 * those calls.
 */
package com.mitanor.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;

public class CurrencyApiTest extends ApiTest {

	@Test
	public void addGetUpdateListDelete() throws Exception {
		// The symbols are non-ASCII, which checks that the UTF-8 form data comes back unchanged.
		long id = added("Currency/addCurrency", "currency_code", "EUR", "currency_name", "Euro", "symbol", "€");
		long other = added("Currency/addCurrency", "currency_code", "JPY", "currency_name", "Yen", "symbol", "¥");

		JsonObject euro = object("Currency/getCurrencyById", "currency_id", id);
		assertEquals("EUR", euro.get("currency_code").getAsString());
		assertEquals("€", euro.get("symbol").getAsString());

		assertEquals(1, object("Currency/updateCurrency", "currency_id", id, "currency_code", "EUR",
				"currency_name", "Euro zone", "symbol", "€").get("err").getAsInt());
		assertEquals("Euro zone", object("Currency/getCurrencyById", "currency_id", id).get("currency_name").getAsString());

		assertTrue(ids(call("Currency/getListCurrency"), "currency_id").containsAll(List.of("" + id, "" + other)));

		assertEquals(1, object("Currency/deleteCurrency", "currency_id", id).get("err").getAsInt());
		// The deleted row must read as JSON null while the other currency still exists.
		assertTrue(call("Currency/getCurrencyById", "currency_id", id).isJsonNull());
		assertEquals(1, object("Currency/deleteCurrency", "currency_id", other).get("err").getAsInt());
	}

	@Test
	public void manyCallsShareTheConnectionPool() throws Exception {
		long id = added("Currency/addCurrency", "currency_code", "CHF", "currency_name", "Franc", "symbol", "Fr");
		// This makes 200 back-to-back lookups of the same row, and every one must still answer it.
		for (int i = 0; i < 200; i++) {
			assertEquals("CHF", object("Currency/getCurrencyById", "currency_id", id).get("currency_code").getAsString());
		}
		assertEquals(1, object("Currency/deleteCurrency", "currency_id", id).get("err").getAsInt());
	}

	@Test
	public void updateWithoutIdAnswersAnError() throws Exception {
		// An empty id cannot be parsed as a number. The handler answers err 0 with the parse
		// message rather than failing the request.
		JsonObject answer = object("Currency/updateCurrency", "currency_id", "", "currency_code", "EUR");
		assertEquals(0, answer.get("err").getAsInt());
		assertTrue(answer.get("msg").getAsString().contains("For input string"));
	}

	@Test
	public void unknownPathAnswers404() throws Exception {
		// In turn these are an unknown handler class, an unknown method on a real handler, and a
		// path with one segment, so each must get 404.
		assertEquals(404, send("Nothing/addNothing", "text/plain", "").statusCode());
		assertEquals(404, send("Currency/dropAll", "text/plain", "").statusCode());
		assertEquals(404, send("Currency", "text/plain", "").statusCode());
	}
}
