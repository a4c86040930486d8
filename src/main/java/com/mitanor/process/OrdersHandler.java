/*
 * Turns request parameter maps into order operations and JSON text. Each public method builds a
 * ParamMapParser over the map. It converts the string values it reads into either the typed fields
 * of an Orders object or an id, and hands that to the shared OrdersModel instance obtained through
 * getInstance. Add, update and delete return the model's int result through the inherited
 * FormatResponse. The two read methods return Gson JSON of the model's result directly, and use
 * FormatResponse only when they catch an exception. The handler is a lazily created singleton
 * whose only per-instance state is its logger.
 */
package com.mitanor.process;

import com.google.gson.Gson;
import com.mitanor.common.JsonResponse;
import com.mitanor.common.ParamMapParser;
import com.mitanor.data.Orders;
import com.mitanor.model.OrdersModel;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.log4j.Logger;

/**
 * Inherits FormatResponse from JsonResponse; every write method and every catch block in this
 * class builds its reply with it.
 */
public class OrdersHandler extends JsonResponse {

    /**
     * Holds the single handler; it stays null until the first getInstance call creates it.
     */
    private static OrdersHandler _instance = null;
    /**
     * Guards creation of _instance; being static, it is the one lock shared by all callers.
     */
    private static final Lock createLock_ = new ReentrantLock();

    /**
     * 类的构造方法
     */
    private OrdersHandler() {
    }

    /**
     * 初始化类
     * 当多个线程同时进行getInstance操作时，其它线程会等待当前线程执行完后才继续执行，
     * 因此即使多线程同时进行getInstance操作也可以保证单例
     * @return
     */
    public static OrdersHandler getInstance() {
        // The unlocked check lets callers arriving after creation return without taking the lock.
        if (_instance == null) {
            createLock_.lock();
            try {
                // Checked again under the lock because another thread may have created the
                // instance while this one waited; without this second check two handlers could be
                // built.
                if (_instance == null) {
                    _instance = new OrdersHandler();
                }
            } finally {
                createLock_.unlock();
            }
        }
        return _instance;
    }

    /**
     * @Description : 记录日志
     */
    protected final Logger logger = Logger.getLogger(getClass());

    /**
     * 添加订单
     * 
     * @param paramMaps
     * @return json
     * @throws Exception
     */
    public String addOrders(Map<String, String[]> paramMaps) throws Exception {
        String content = "";
        // Assigned only when the model call returns, so a failure in parsing, or an IOException
        // from the model, is reported with err still 0.
        int err = 0;
        try {
            ParamMapParser paramParser = new ParamMapParser(paramMaps);
            Orders orders = new Orders();
            // Order_id is the only field here read with a second argument ("0"); updateOrders
            // reads it with the one-argument form.
            String order_id = paramParser.getParameter("order_id", "0");
            String order_code = paramParser.getParameter("order_code");
            String order_status_id = paramParser.getParameter("order_status_id");
            String company_branch_id = paramParser.getParameter("company_branch_id");
            String company_branch_name = paramParser.getParameter("company_branch_name");
            String order_date = paramParser.getParameter("order_date");
            String customer_id = paramParser.getParameter("customer_id");
            String customer_name = paramParser.getParameter("customer_name");
            String order_amount = paramParser.getParameter("order_amount");
            String discount_code = paramParser.getParameter("discount_code");
            String discount_percentage = paramParser.getParameter("discount_percentage");
            String discount_amount = paramParser.getParameter("discount_amount");
            String order_amount_after_discount = paramParser.getParameter("order_amount_after_discount");
            String tax_rate = paramParser.getParameter("tax_rate");
            String tax_amount = paramParser.getParameter("tax_amount");
            String order_amount_included_tax = paramParser.getParameter("order_amount_included_tax");
            String created_by = paramParser.getParameter("created_by");
            String confirmed_by = paramParser.getParameter("confirmed_by");
            String shipping_method_id = paramParser.getParameter("shipping_method_id");
            String shipping_method_name = paramParser.getParameter("shipping_method_name");
            String shipping_address = paramParser.getParameter("shipping_address");
            String shipping_address2 = paramParser.getParameter("shipping_address2");
            String shipping_state = paramParser.getParameter("shipping_state");
            String shipping_city = paramParser.getParameter("shipping_city");
            String shipping_country_id = paramParser.getParameter("shipping_country_id");
            String shipping_zip_code = paramParser.getParameter("shipping_zip_code");
            String shipping_cell_phone = paramParser.getParameter("shipping_cell_phone");
            String shipping_home_phone = paramParser.getParameter("shipping_home_phone");
            String payment_method_id = paramParser.getParameter("payment_method_id");
            String payment_address = paramParser.getParameter("payment_address");
            String payment_address2 = paramParser.getParameter("payment_address2");
            String payment_state = paramParser.getParameter("payment_state");
            String payment_city = paramParser.getParameter("payment_city");
            String payment_country_id = paramParser.getParameter("payment_country_id");
            String payment_zip_code = paramParser.getParameter("payment_zip_code");
            String payment_cell_phone = paramParser.getParameter("payment_cell_phone");
            String payment_home_phone = paramParser.getParameter("payment_home_phone");
    		

            // Fields are converted one by one in this order, so the first unparsable value ends
            // the try block and later fields are never parsed; for example, an order_status_id of
            // "abc" throws NumberFormatException before company_branch_id is converted.
            orders.setOrderId(Long.parseLong(order_id));
            orders.setOrderCode(order_code);
            orders.setOrderStatusId(Integer.parseInt(order_status_id));
            orders.setCompanyBranchId(Integer.parseInt(company_branch_id));
            orders.setCompanyBranchName(company_branch_name);
            // java.sql.Date.valueOf accepts only year-month-day text joined by hyphens; any other
            // form throws IllegalArgumentException, which the catch below handles.
            orders.setOrderDate(java.sql.Date.valueOf(order_date));
            orders.setCustomerId(Long.parseLong(customer_id));
            orders.setCustomerName(customer_name);
            // Amounts, discounts, rates and taxes are each parsed on their own; no relation
            // between them is computed or checked here.
            orders.setOrderAmount(Double.parseDouble(order_amount));
            orders.setDiscountCode(discount_code);
            orders.setDiscountPercentage(Double.parseDouble(discount_percentage));
            orders.setDiscountAmount(Double.parseDouble(discount_amount));
            orders.setOrderAmountAfterDiscount(Double.parseDouble(order_amount_after_discount));
            orders.setTaxRate(Double.parseDouble(tax_rate));
            orders.setTaxAmount(Double.parseDouble(tax_amount));
            orders.setOrderAmountIncludedTax(Double.parseDouble(order_amount_included_tax));
            orders.setCreatedBy(Long.parseLong(created_by));
            orders.setConfirmedBy(Long.parseLong(confirmed_by));
            orders.setShippingMethodId(Integer.parseInt(shipping_method_id));
            orders.setShippingMethodName(shipping_method_name);
            orders.setShippingAddress(shipping_address);
            orders.setShippingAddress2(shipping_address2);
            orders.setShippingState(shipping_state);
            orders.setShippingCity(shipping_city);
            orders.setShippingCountryId(Integer.parseInt(shipping_country_id));
            orders.setShippingZipCode(shipping_zip_code);
            orders.setShippingCellPhone(shipping_cell_phone);
            orders.setShippingHomePhone(shipping_home_phone);
            orders.setPaymentMethodId(Integer.parseInt(payment_method_id));
            orders.setPaymentAddress(payment_address);
            orders.setPaymentAddress2(payment_address2);
            orders.setPaymentState(payment_state);
            orders.setPaymentCity(payment_city);
            orders.setPaymentCountryId(Integer.parseInt(payment_country_id));
            orders.setPaymentZipCode(payment_zip_code);
            orders.setPaymentCellPhone(payment_cell_phone);
            orders.setPaymentHomePhone(payment_home_phone);
    		

            // The model is reached only after every field has converted, so a malformed request
            // never gets to it.
            OrdersModel ordersModel = OrdersModel.getInstance();
            // The model's int result is passed through unchanged as the err of the reply.
            err = ordersModel.addOrders(orders);
            content = FormatResponse(err, "", "");

        } catch (IOException | IllegalArgumentException ex) {
            logger.error("OrdersHandler.addOrders:" + ex.getMessage(), ex);
            // Sends the exception message with err, which is 0 on this path because the model call
            // never returned.
            content = FormatResponse(err, ex.getMessage(), "");
        }

        return content;
    }

    /**
     * 修改订单
     * 
     * @param paramMaps
     * @return json
     * @throws Exception
     */
    public String updateOrders(Map<String, String[]> paramMaps) throws Exception {
        String content = "";
        int err = 0;
        try {
            ParamMapParser paramParser = new ParamMapParser(paramMaps);
            Orders orders = new Orders();
            // Read with the one-argument form and parsed below as the long id carried inside the
            // Orders object passed to the model.
            String order_id = paramParser.getParameter("order_id");
            String order_code = paramParser.getParameter("order_code");
            String order_status_id = paramParser.getParameter("order_status_id");
            String company_branch_id = paramParser.getParameter("company_branch_id");
            String company_branch_name = paramParser.getParameter("company_branch_name");
            String order_date = paramParser.getParameter("order_date");
            String customer_id = paramParser.getParameter("customer_id");
            String customer_name = paramParser.getParameter("customer_name");
            String order_amount = paramParser.getParameter("order_amount");
            String discount_code = paramParser.getParameter("discount_code");
            String discount_percentage = paramParser.getParameter("discount_percentage");
            String discount_amount = paramParser.getParameter("discount_amount");
            String order_amount_after_discount = paramParser.getParameter("order_amount_after_discount");
            String tax_rate = paramParser.getParameter("tax_rate");
            String tax_amount = paramParser.getParameter("tax_amount");
            String order_amount_included_tax = paramParser.getParameter("order_amount_included_tax");
            String created_by = paramParser.getParameter("created_by");
            String confirmed_by = paramParser.getParameter("confirmed_by");
            String shipping_method_id = paramParser.getParameter("shipping_method_id");
            String shipping_method_name = paramParser.getParameter("shipping_method_name");
            String shipping_address = paramParser.getParameter("shipping_address");
            String shipping_address2 = paramParser.getParameter("shipping_address2");
            String shipping_state = paramParser.getParameter("shipping_state");
            String shipping_city = paramParser.getParameter("shipping_city");
            String shipping_country_id = paramParser.getParameter("shipping_country_id");
            String shipping_zip_code = paramParser.getParameter("shipping_zip_code");
            String shipping_cell_phone = paramParser.getParameter("shipping_cell_phone");
            String shipping_home_phone = paramParser.getParameter("shipping_home_phone");
            String payment_method_id = paramParser.getParameter("payment_method_id");
            String payment_address = paramParser.getParameter("payment_address");
            String payment_address2 = paramParser.getParameter("payment_address2");
            String payment_state = paramParser.getParameter("payment_state");
            String payment_city = paramParser.getParameter("payment_city");
            String payment_country_id = paramParser.getParameter("payment_country_id");
            String payment_zip_code = paramParser.getParameter("payment_zip_code");
            String payment_cell_phone = paramParser.getParameter("payment_cell_phone");
            String payment_home_phone = paramParser.getParameter("payment_home_phone");
    		

            // Same conversion order as addOrders; the first failing field ends the method before
            // the model is called, so nothing from a half-parsed request is sent.
            orders.setOrderId(Long.parseLong(order_id));
            orders.setOrderCode(order_code);
            orders.setOrderStatusId(Integer.parseInt(order_status_id));
            orders.setCompanyBranchId(Integer.parseInt(company_branch_id));
            orders.setCompanyBranchName(company_branch_name);
            orders.setOrderDate(java.sql.Date.valueOf(order_date));
            orders.setCustomerId(Long.parseLong(customer_id));
            orders.setCustomerName(customer_name);
            orders.setOrderAmount(Double.parseDouble(order_amount));
            orders.setDiscountCode(discount_code);
            orders.setDiscountPercentage(Double.parseDouble(discount_percentage));
            orders.setDiscountAmount(Double.parseDouble(discount_amount));
            orders.setOrderAmountAfterDiscount(Double.parseDouble(order_amount_after_discount));
            orders.setTaxRate(Double.parseDouble(tax_rate));
            orders.setTaxAmount(Double.parseDouble(tax_amount));
            orders.setOrderAmountIncludedTax(Double.parseDouble(order_amount_included_tax));
            orders.setCreatedBy(Long.parseLong(created_by));
            orders.setConfirmedBy(Long.parseLong(confirmed_by));
            orders.setShippingMethodId(Integer.parseInt(shipping_method_id));
            orders.setShippingMethodName(shipping_method_name);
            orders.setShippingAddress(shipping_address);
            orders.setShippingAddress2(shipping_address2);
            orders.setShippingState(shipping_state);
            orders.setShippingCity(shipping_city);
            orders.setShippingCountryId(Integer.parseInt(shipping_country_id));
            orders.setShippingZipCode(shipping_zip_code);
            orders.setShippingCellPhone(shipping_cell_phone);
            orders.setShippingHomePhone(shipping_home_phone);
            orders.setPaymentMethodId(Integer.parseInt(payment_method_id));
            orders.setPaymentAddress(payment_address);
            orders.setPaymentAddress2(payment_address2);
            orders.setPaymentState(payment_state);
            orders.setPaymentCity(payment_city);
            orders.setPaymentCountryId(Integer.parseInt(payment_country_id));
            orders.setPaymentZipCode(payment_zip_code);
            orders.setPaymentCellPhone(payment_cell_phone);
            orders.setPaymentHomePhone(payment_home_phone);
    		

            OrdersModel ordersModel = OrdersModel.getInstance();
            // As in addOrders, the model's int result becomes err unchanged.
            err = ordersModel.updateOrders(orders);
            content = FormatResponse(err, "", "");

        } catch (IOException | IllegalArgumentException ex) {
            logger.error("OrdersHandler.updateOrders:" + ex.getMessage(), ex);
            content = FormatResponse(err, ex.getMessage(), "");
        }

        return content;
    }

    /**
     * 删除订单
     * 
     * @param paramMaps
     * @return json
     * @throws Exception
     */
    public String deleteOrders(Map<String, String[]> paramMaps) throws Exception {
        String content = "";
        int err = 0;
        try {
            ParamMapParser paramParser = new ParamMapParser(paramMaps);
            // Only order_id is read; the delete goes by this single value.
            String order_id = paramParser.getParameter("order_id");

            OrdersModel ordersModel = OrdersModel.getInstance();
            // Long.parseLong runs before the model call, so a non-numeric id never reaches
            // deleteOrders and the reply carries err 0.
            err = ordersModel.deleteOrders(Long.parseLong(order_id));
            content = FormatResponse(err, "", "");

        } catch (IOException | NumberFormatException ex) {
            logger.error("OrdersHandler.deleteOrders :" + ex.getMessage(), ex);
            content = FormatResponse(err, ex.getMessage(), "");
        }
        return content;
    }

    /**
     * 根据id获取订单
     * 
     * @param paramMaps
     * @return json
     * @throws Exception
     */
    public String getOrdersById(Map<String, String[]> paramMaps) throws Exception {
        String content = "";

        try {
            ParamMapParser paramParser = new ParamMapParser(paramMaps);
            // The id is parsed as a long in the same way as in deleteOrders.
            String order_id = paramParser.getParameter("order_id");


            OrdersModel ordersModel = OrdersModel.getInstance();
            Orders orders = ordersModel.getOrdersById(Long.parseLong(order_id));
            // Success returns Gson JSON of the Orders object itself, not wrapped by
            // FormatResponse, so success and error replies differ in shape; a null result
            // serializes as the text null.
            return new Gson().toJson(orders);

        } catch (IOException | NumberFormatException ex) {
            logger.error("OrdersHandler.getOrdersById :" + ex.getMessage(), ex);
            // Error replies use 0 because no model result exists on this path.
            content = FormatResponse(0, ex.getMessage(), "");
        }

        return content;
    }

    /**
     * 获取订单列表
     * 
     * @param paramMaps
     * @return json
     * @throws Exception
     */
    public String getListOrders(Map<String, String[]> paramMaps) throws Exception {
        String content = "";

        try {

            OrdersModel ordersModel = OrdersModel.getInstance();
            // The whole list from the model is serialized; an empty list gives the JSON text [].
            List<Orders> listOrders = ordersModel.getListOrders();
            return new Gson().toJson(listOrders);

        } catch (IOException ex) {
            logger.error("OrdersHandler.getListOrders :" + ex.getMessage(), ex);
            content = FormatResponse(0, ex.getMessage(), "");
        }

        return content;
    }

}
