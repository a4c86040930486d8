/*
 * Checks orders and their detail lines. For both, an id of 0 on add gets a generated id and a
 * nonzero id is kept. Detail lines are deleted before the order they point at.
 */
package com.mitanor.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;

public class OrdersApiTest extends ApiTest {
	/**
	 * This base set has order_id 0 and an amount, discount, tax and total that agree: 100 less 10
	 * is 90, and 90 plus 9 tax is 99.
	 */
	private static final Object[] ORDER = { "order_id", 0, "order_status_id", 1, "company_branch_id", 2, "order_date", "2026-05-04",
			"customer_id", 3, "order_amount", 100, "discount_percentage", 10, "discount_amount", 10, "order_amount_after_discount", 90,
			"tax_rate", 10, "tax_amount", 9, "order_amount_included_tax", 99, "created_by", 1, "confirmed_by", 1, "shipping_method_id", 1,
			"shipping_country_id", 84, "payment_method_id", 1, "payment_country_id", 84 };

	@Test
	public void ordersAndTheirDetails() throws Exception {
		long order = added("Orders/addOrders", with(ORDER, "order_code", "A-1"));
		// Giving order_id 1000 past the generated one must make add answer exactly that id.
		long second = added("Orders/addOrders", with(ORDER, "order_code", "A-2", "order_id", order + 1000));
		assertEquals(order + 1000, second);

		JsonObject got = object("Orders/getOrdersById", "order_id", order);
		assertEquals("A-1", got.get("order_code").getAsString());
		assertEquals(day("2026-05-04"), got.get("order_date"));

		// The update changes the status from 1 to 2 and the date to the next day, and both are
		// read back.
		assertEquals(1, object("Orders/updateOrders", with(ORDER, "order_id", order, "order_code", "A-1", "order_status_id", 2,
				"order_date", "2026-05-05")).get("err").getAsInt());
		got = object("Orders/getOrdersById", "order_id", order);
		assertEquals(2, got.get("order_status_id").getAsInt());
		assertEquals(day("2026-05-05"), got.get("order_date"));

		assertTrue(ids(call("Orders/getListOrders"), "order_id").containsAll(List.of("" + order, "" + second)));

		// A line with quantity 4 at unit price 2.5 has amount 10. order_detail_id 0 lets add
		// generate the id.
		Object[] detail = { "order_detail_id", 0, "order_id", order, "item_id", 7, "item_name", "Pen", "unit_price", 2.5, "quantity", 4, "amount", 10 };
		long pen = added("OrderDetails/addOrderDetails", detail);
		long ink = added("OrderDetails/addOrderDetails", with(detail, "order_detail_id", pen + 1000, "item_name", "Ink"));
		assertEquals(pen + 1000, ink);
		assertEquals("Pen", object("OrderDetails/getOrderDetailsById", "order_detail_id", pen).get("item_name").getAsString());
		// The quantity is raised to 5 and the amount to 12.5, and the fractional amount must
		// survive the round trip.
		assertEquals(1, object("OrderDetails/updateOrderDetails", with(detail, "order_detail_id", pen, "quantity", 5, "amount", 12.5))
				.get("err").getAsInt());
		assertEquals(12.5, object("OrderDetails/getOrderDetailsById", "order_detail_id", pen).get("amount").getAsDouble(), 0);
		assertTrue(ids(call("OrderDetails/getListOrderDetails"), "order_detail_id").containsAll(List.of("" + pen, "" + ink)));
		assertEquals(1, object("OrderDetails/deleteOrderDetails", "order_detail_id", pen).get("err").getAsInt());
		assertEquals(1, object("OrderDetails/deleteOrderDetails", "order_detail_id", ink).get("err").getAsInt());
		assertTrue(call("OrderDetails/getOrderDetailsById", "order_detail_id", pen).isJsonNull());

		// The order is deleted only after its lines are gone.
		assertEquals(1, object("Orders/deleteOrders", "order_id", order).get("err").getAsInt());
		assertEquals(1, object("Orders/deleteOrders", "order_id", second).get("err").getAsInt());
		assertTrue(call("Orders/getOrdersById", "order_id", order).isJsonNull());
	}
}
