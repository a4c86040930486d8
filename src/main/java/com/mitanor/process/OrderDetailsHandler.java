/*
 * Converts request parameters into order-line records and returns JSON text. Add and update parse
 * three ids as long and unit_price, quantity and amount as double, set the text fields as given,
 * and pass the OrderDetails to the OrderDetailsModel singleton, whose integer result
 * FormatResponse wraps. Delete and the single lookup parse order_detail_id as a long, and the list
 * method does not read its parameters. Reads return Gson JSON on success, and caught parse errors
 * or IOException are logged and returned as FormatResponse errors.
 */
package com.mitanor.process;

import com.google.gson.Gson;
import com.mitanor.common.JsonResponse;
import com.mitanor.common.ParamMapParser;
import com.mitanor.data.OrderDetails;
import com.mitanor.model.OrderDetailsModel;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.log4j.Logger;

/**
 * A single stateless handler shared by all callers through getInstance.
 */
public class OrderDetailsHandler extends JsonResponse{

	private static OrderDetailsHandler _instance = null;
	private static final Lock createLock_ = new ReentrantLock();
	protected final Logger logger = Logger.getLogger(getClass());

	private OrderDetailsHandler() {
	}

	/**
	 * Checks _instance twice, once without the lock and once while holding it, so concurrent first
	 * calls build a single handler.
	 */
	public static OrderDetailsHandler getInstance() {
		if (_instance == null) {
			createLock_.lock();
			try {
				if (_instance == null) {
					_instance = new OrderDetailsHandler();
				}
			} finally {
				createLock_.unlock();
			}
		}
		return _instance;
	}
	/**
	 * Every numeric field is parsed before the model is called, so a single malformed value stops
	 * the whole add and returns an error with err 0.
	 */
	@SuppressWarnings("resource")
	public String addOrderDetails(Map<String, String[]> paramMaps) throws Exception {
		String content = "";
		int err = 0;
		try {
			ParamMapParser paramParser = new ParamMapParser(paramMaps);
			
			OrderDetails orderdetails = new OrderDetails();

			// Only add passes "0" as a second argument when reading order_detail_id, while update
			// reads it without one.
			String order_detail_id = paramParser.getParameter("order_detail_id", "0");
			String order_id = paramParser.getParameter("order_id");
			String item_id = paramParser.getParameter("item_id");
			String item_name = paramParser.getParameter("item_name");
			String item_info = paramParser.getParameter("item_info");
			String unit_price = paramParser.getParameter("unit_price");
			String quantity = paramParser.getParameter("quantity");
			String amount = paramParser.getParameter("amount");
			String description = paramParser.getParameter("description");
					
			// The three Long.parseLong calls run in order, and the first bad value stops the rest.
			// For example, order_id "12a" throws NumberFormatException before item_id is read.
			orderdetails.setOrderDetailId(Long.parseLong(order_detail_id));
			orderdetails.setOrderId(Long.parseLong(order_id));
			orderdetails.setItemId(Long.parseLong(item_id));
			orderdetails.setItemName(item_name);
			orderdetails.setItemInfo(item_info);
			// Double.parseDouble accepts forms such as "2.5" or "1e3" and trims surrounding
			// whitespace. amount is taken as sent, not computed from unit_price times quantity.
			orderdetails.setUnitPrice(Double.parseDouble(unit_price));
			orderdetails.setQuantity(Double.parseDouble(quantity));
			orderdetails.setAmount(Double.parseDouble(amount));
			orderdetails.setDescription(description);
			
			OrderDetailsModel orderdetailsModel = OrderDetailsModel.getInstance();
			err = orderdetailsModel.addOrderDetails(orderdetails);
			content = FormatResponse(err, "", "");
		} catch (IOException | NumberFormatException ex) {
			logger.error("OrderDetailsHandler.addOrderDetails:" + ex.getMessage(), ex);
			content = FormatResponse(err, ex.getMessage(), "");
		}
		return content;
	}
	/**
	 * Parses the same fields as addOrderDetails, but order_detail_id gets no second argument when
	 * it is read.
	 */
	@SuppressWarnings("resource")
	public String updateOrderDetails(Map<String, String[]> paramMaps) throws Exception {
		String content = "";
		int err = 0;
		try {
			ParamMapParser paramParser = new ParamMapParser(paramMaps);
			
			OrderDetails orderdetails = new OrderDetails();

			String order_detail_id = paramParser.getParameter("order_detail_id");
			String order_id = paramParser.getParameter("order_id");
			String item_id = paramParser.getParameter("item_id");
			String item_name = paramParser.getParameter("item_name");
			String item_info = paramParser.getParameter("item_info");
			String unit_price = paramParser.getParameter("unit_price");
			String quantity = paramParser.getParameter("quantity");
			String amount = paramParser.getParameter("amount");
			String description = paramParser.getParameter("description");
					
			// A non-numeric order_detail_id fails here, before any other field is parsed, and the
			// caught exception returns an error with err 0.
			orderdetails.setOrderDetailId(Long.parseLong(order_detail_id));
			orderdetails.setOrderId(Long.parseLong(order_id));
			orderdetails.setItemId(Long.parseLong(item_id));
			orderdetails.setItemName(item_name);
			orderdetails.setItemInfo(item_info);
			orderdetails.setUnitPrice(Double.parseDouble(unit_price));
			orderdetails.setQuantity(Double.parseDouble(quantity));
			orderdetails.setAmount(Double.parseDouble(amount));
			orderdetails.setDescription(description);
			
			OrderDetailsModel orderdetailsModel = OrderDetailsModel.getInstance();
			err = orderdetailsModel.updateOrderDetails(orderdetails);
			content = FormatResponse(err, "", "");
		} catch (IOException | NumberFormatException ex) {
			logger.error("OrderDetailsHandler.updateOrderDetails:" + ex.getMessage(), ex);
			content = FormatResponse(err, ex.getMessage(), "");
		}
		return content;
	}
	/**
	 * The id is parsed as a long before the model is reached, so only a numeric id reaches
	 * deleteOrderDetails.
	 */
	@SuppressWarnings("resource")
	public String deleteOrderDetails(Map<String, String[]> paramMaps) throws Exception {
		String content = "";
		int err = 0;
		try {
			ParamMapParser paramParser = new ParamMapParser(paramMaps);
			String order_detail_id = paramParser.getParameter("order_detail_id");
			OrderDetailsModel orderdetailsModel = OrderDetailsModel.getInstance();
			// A NumberFormatException from parsing the id is caught below and turned into an error
			// response.
			err = orderdetailsModel.deleteOrderDetails(Long.parseLong(order_detail_id));
			content = FormatResponse(err, "", "");
		} catch (IOException | NumberFormatException ex) {
			logger.error("OrderDetailsHandler.deleteOrderDetails :" + ex.getMessage(), ex);
			content = FormatResponse(err, ex.getMessage(), "");
		}
		return content;
	}
	/**
	 * Returns Gson's serialisation of the model's result, which is the text null if the model
	 * returns null.
	 */
	@SuppressWarnings("resource")
	public String getOrderDetailsById(Map<String, String[]> paramMaps) throws Exception {
		String content = "";
		try {
			ParamMapParser paramParser = new ParamMapParser(paramMaps);
			String order_detail_id = paramParser.getParameter("order_detail_id");
			OrderDetailsModel orderdetailsModel = OrderDetailsModel.getInstance();
			// As in delete, a non-numeric id is caught here, and the method then returns an error
			// response.
			OrderDetails orderdetails = orderdetailsModel.getOrderDetailsById(Long.parseLong(order_detail_id));
			return new Gson().toJson(orderdetails);
		} catch (IOException | NumberFormatException ex) {
			logger.error("OrderDetailsHandler.getOrderDetailsById :" + ex.getMessage(), ex);
			content = FormatResponse(0, ex.getMessage(), "");
		}
		return content;
	}
	/**
	 * paramMaps is not read; the model's full list is serialised as a JSON array, and only
	 * IOException is caught.
	 */
	@SuppressWarnings("resource")
	public String getListOrderDetails(Map<String, String[]> paramMaps) throws Exception {
		String content = "";
		try {
			OrderDetailsModel orderdetailsModel = OrderDetailsModel.getInstance();
			List<OrderDetails> listOrderDetails	= orderdetailsModel.getListOrderDetails();
			return new Gson().toJson(listOrderDetails);
		} catch (IOException ex) {
			logger.error("OrderDetailsHandler.getListOrderDetails :" + ex.getMessage(), ex);
			content = FormatResponse(0, ex.getMessage(), "");
		}
		return content;
	}
}
