/*
 * Maps Orders objects, with their amount, discount, tax, shipping and payment fields, onto stored
 * procedure calls over a JDBC connection from ADO.getConnection(). addOrders and updateOrders send
 * the same 37 positional parameters in the same order, deleteOrders sends only the id, and each
 * returns the int in column 1 of the first result row or -1. getOrdersById and getListOrders read
 * the matching named columns back into new Orders objects. Apart from the lazily created shared
 * instance and the logger, nothing persists between calls; every data method opens and closes its
 * own connection, statement and result set.
 */
package com.mitanor.model;

import com.mitanor.data.Orders;
import com.mitanor.service.ADO;

import java.io.IOException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.log4j.Logger;

public class OrdersModel {
    /**
     * Null until the first getInstance call; after that every call returns this one object.
     */
    private static OrdersModel _instance = null;
    private static final Lock createLock_ = new ReentrantLock();
    /**
     * Named after the runtime class; every exception the data methods catch is written here with
     * its stack trace.
     */
    protected final Logger logger = Logger.getLogger(this.getClass());

    /**
     * Checks for null without the lock so calls after creation skip locking, then checks again
     * inside the lock so two threads that both saw null cannot each build an instance; the unlock
     * in finally runs even if construction throws.
     */
    public static OrdersModel getInstance() throws IOException {

        if (_instance == null) {
            createLock_.lock();
            try {
                if (_instance == null) {
                    _instance = new OrdersModel();
                }
            } finally {
                createLock_.unlock();
            }
        }
        return _instance;
    }

    /**
     * Calls sp_orders_add_new with every field of the order and returns column 1 of the first
     * result row as an int. SQLExceptions in the try are logged and swallowed, so the declared
     * SQLException comes only from the closes in finally; runtime exceptions, such as one from the
     * order date conversion, are not caught and leave the method after finally runs.
     */
    public int addOrders(Orders orders) throws SQLException {
        Connection connection = null;
        ResultSet rs = null;
        CallableStatement cs = null;
        // Stays -1 unless a row arrives, so -1 means either that the procedure returned no row or
        // that a SQLException was logged.
        int uid = -1;
        try {
            connection = ADO.getConnection();
            cs = connection.prepareCall("{call sp_orders_add_new(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");
            // Parameters are 1-based and count++ hands out the current index before advancing, so
            // the 37 setters fill positions 1 to 37 in line order: order id at 1, order date at 6,
            // created by at 17, last payment phone at 37. Inserting or moving a line shifts every
            // later position.
            int count = 1;
            cs.setLong(count++, orders.getOrderId());
            cs.setString(count++, orders.getOrderCode());
            cs.setInt(count++, orders.getOrderStatusId());
            cs.setInt(count++, orders.getCompanyBranchId());
            cs.setString(count++, orders.getCompanyBranchName());
            // Date.valueOf parses only the yyyy-[m]m-[d]d form, so this works when the order
            // date's toString prints that form, as java.sql.Date does; any other form throws
            // IllegalArgumentException and a null date throws NullPointerException, and the
            // SQLException catch handles neither.
            cs.setDate(count++, Date.valueOf(orders.getOrderDate().toString()));
            cs.setLong(count++, orders.getCustomerId());
            cs.setString(count++, orders.getCustomerName());
            // The amount, discount and tax values are sent as stored on the Orders object; this
            // method derives none of them from the others.
            cs.setDouble(count++, orders.getOrderAmount());
            cs.setString(count++, orders.getDiscountCode());
            cs.setDouble(count++, orders.getDiscountPercentage());
            cs.setDouble(count++, orders.getDiscountAmount());
            cs.setDouble(count++, orders.getOrderAmountAfterDiscount());
            cs.setDouble(count++, orders.getTaxRate());
            cs.setDouble(count++, orders.getTaxAmount());
            cs.setDouble(count++, orders.getOrderAmountIncludedTax());
            cs.setLong(count++, orders.getCreatedBy());
            cs.setLong(count++, orders.getConfirmedBy());
            // The shipping block takes positions 19 to 28: method id and name, two address lines,
            // state, city, country id, zip code and two phones.
            cs.setInt(count++, orders.getShippingMethodId());
            cs.setString(count++, orders.getShippingMethodName());
            cs.setString(count++, orders.getShippingAddress());
            cs.setString(count++, orders.getShippingAddress2());
            cs.setString(count++, orders.getShippingState());
            cs.setString(count++, orders.getShippingCity());
            cs.setInt(count++, orders.getShippingCountryId());
            cs.setString(count++, orders.getShippingZipCode());
            cs.setString(count++, orders.getShippingCellPhone());
            cs.setString(count++, orders.getShippingHomePhone());
            // Payment has no name parameter after its method id, unlike shipping, so the payment
            // block is one shorter and takes positions 29 to 37.
            cs.setInt(count++, orders.getPaymentMethodId());
            cs.setString(count++, orders.getPaymentAddress());
            cs.setString(count++, orders.getPaymentAddress2());
            cs.setString(count++, orders.getPaymentState());
            cs.setString(count++, orders.getPaymentCity());
            cs.setInt(count++, orders.getPaymentCountryId());
            cs.setString(count++, orders.getPaymentZipCode());
            cs.setString(count++, orders.getPaymentCellPhone());
            cs.setString(count++, orders.getPaymentHomePhone());
            // executeQuery needs the procedure to return a result set; if it returns none, JDBC
            // raises a SQLException that ends in the logged -1 path.
            rs = cs.executeQuery();
            if (rs.next()) {
                uid = rs.getInt(1);
            }
        } catch (SQLException ex) {
            logger.error("OrdersModel.addOrders : " + ex.getMessage(), ex);
        } finally {
            // Each close is guarded because an earlier failure leaves later variables null, e.g. a
            // failed getConnection leaves all three null.
            if (connection != null)
                connection.close();
            if (rs != null)
                rs.close();
            if (cs != null)
                cs.close();
        }
        return uid;
    }

    /**
     * Same 37 parameters, order and return rule as addOrders, sent to sp_orders_update; the order
     * id is again position 1.
     */
    public int updateOrders(Orders orders) throws SQLException {
        Connection connection = null;
        ResultSet rs = null;
        CallableStatement cs = null;
        int uid = -1;
        try {
            connection = ADO.getConnection();
            cs = connection.prepareCall("{call sp_orders_update(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");
            int count = 1;
            cs.setLong(count++, orders.getOrderId());
            cs.setString(count++, orders.getOrderCode());
            cs.setInt(count++, orders.getOrderStatusId());
            cs.setInt(count++, orders.getCompanyBranchId());
            cs.setString(count++, orders.getCompanyBranchName());
            // Same conversion as in addOrders, with the same need for a non-null date whose
            // toString prints yyyy-mm-dd.
            cs.setDate(count++, Date.valueOf(orders.getOrderDate().toString()));
            cs.setLong(count++, orders.getCustomerId());
            cs.setString(count++, orders.getCustomerName());
            cs.setDouble(count++, orders.getOrderAmount());
            cs.setString(count++, orders.getDiscountCode());
            cs.setDouble(count++, orders.getDiscountPercentage());
            cs.setDouble(count++, orders.getDiscountAmount());
            cs.setDouble(count++, orders.getOrderAmountAfterDiscount());
            cs.setDouble(count++, orders.getTaxRate());
            cs.setDouble(count++, orders.getTaxAmount());
            cs.setDouble(count++, orders.getOrderAmountIncludedTax());
            cs.setLong(count++, orders.getCreatedBy());
            cs.setLong(count++, orders.getConfirmedBy());
            cs.setInt(count++, orders.getShippingMethodId());
            cs.setString(count++, orders.getShippingMethodName());
            cs.setString(count++, orders.getShippingAddress());
            cs.setString(count++, orders.getShippingAddress2());
            cs.setString(count++, orders.getShippingState());
            cs.setString(count++, orders.getShippingCity());
            cs.setInt(count++, orders.getShippingCountryId());
            cs.setString(count++, orders.getShippingZipCode());
            cs.setString(count++, orders.getShippingCellPhone());
            cs.setString(count++, orders.getShippingHomePhone());
            cs.setInt(count++, orders.getPaymentMethodId());
            cs.setString(count++, orders.getPaymentAddress());
            cs.setString(count++, orders.getPaymentAddress2());
            cs.setString(count++, orders.getPaymentState());
            cs.setString(count++, orders.getPaymentCity());
            cs.setInt(count++, orders.getPaymentCountryId());
            cs.setString(count++, orders.getPaymentZipCode());
            cs.setString(count++, orders.getPaymentCellPhone());
            cs.setString(count++, orders.getPaymentHomePhone());
            rs = cs.executeQuery();
            if (rs.next()) {
                uid = rs.getInt(1);
            }
        } catch (SQLException ex) {
            logger.error("OrdersModel.updateOrders : " + ex.getMessage(), ex);
        } finally {
            if (connection != null)
                connection.close();
            if (rs != null)
                rs.close();
            if (cs != null)
                cs.close();
        }
        return uid;
    }

    /**
     * Sends only the id to sp_orders_delete and returns column 1 of the first row as an int, or -1
     * when no row comes back or a SQLException is logged.
     */
    public int deleteOrders(long order_id) throws SQLException {
        Connection connection = null;
        ResultSet rs = null;
        CallableStatement cs = null;
        int uid = -1;
        try {
            connection = ADO.getConnection();
            cs = connection.prepareCall("{call sp_orders_delete(?)}");
            cs.setLong(1, order_id);
            rs = cs.executeQuery();
            if (rs.next()) {
                uid = rs.getInt(1);
            }
        } catch (SQLException ex) {
            logger.error("OrdersModel.deleteOrders : " + ex.getMessage(), ex);
        } finally {
            if (connection != null)
                connection.close();
            if (rs != null)
                rs.close();
            if (cs != null)
                cs.close();
        }
        return uid;
    }

    /**
     * Returns a new Orders built from the first row of sp_orders_get_by_id, or null when there is
     * no row. This catch takes any Exception, so runtime failures are logged too; one thrown after
     * the object is created returns it partly filled. Columns are read by label, so these strings
     * must match the procedure's result names.
     */
    public Orders getOrdersById(long order_id) throws SQLException {
        Connection connection = null;
        ResultSet rs = null;
        CallableStatement cs = null;
        Orders orders = null;
        try {
            connection = ADO.getConnection();
            cs = connection.prepareCall("{call sp_orders_get_by_id(?)}");
            cs.setLong(1, order_id);
            rs = cs.executeQuery();
            if (rs.next()) {
                orders = new Orders();
                orders.setOrderId(rs.getLong("order_id"));
                orders.setOrderCode(rs.getString("order_code"));
                orders.setOrderStatusId(rs.getInt("order_status_id"));
                orders.setCompanyBranchId(rs.getInt("company_branch_id"));
                orders.setCompanyBranchName(rs.getString("company_branch_name"));
                // rs.getDate returns null when order_date is SQL NULL, unlike the numeric getters
                // in this block, which return 0 for NULL.
                orders.setOrderDate(rs.getDate("order_date"));
                orders.setCustomerId(rs.getLong("customer_id"));
                orders.setCustomerName(rs.getString("customer_name"));
                orders.setOrderAmount(rs.getDouble("order_amount"));
                orders.setDiscountCode(rs.getString("discount_code"));
                orders.setDiscountPercentage(rs.getDouble("discount_percentage"));
                orders.setDiscountAmount(rs.getDouble("discount_amount"));
                orders.setOrderAmountAfterDiscount(rs.getDouble("order_amount_after_discount"));
                orders.setTaxRate(rs.getDouble("tax_rate"));
                orders.setTaxAmount(rs.getDouble("tax_amount"));
                orders.setOrderAmountIncludedTax(rs.getDouble("order_amount_included_tax"));
                orders.setCreatedBy(rs.getLong("created_by"));
                orders.setConfirmedBy(rs.getLong("confirmed_by"));
                orders.setShippingMethodId(rs.getInt("shipping_method_id"));
                orders.setShippingMethodName(rs.getString("shipping_method_name"));
                orders.setShippingAddress(rs.getString("shipping_address"));
                orders.setShippingAddress2(rs.getString("shipping_address2"));
                orders.setShippingState(rs.getString("shipping_state"));
                orders.setShippingCity(rs.getString("shipping_city"));
                orders.setShippingCountryId(rs.getInt("shipping_country_id"));
                orders.setShippingZipCode(rs.getString("shipping_zip_code"));
                orders.setShippingCellPhone(rs.getString("shipping_cell_phone"));
                orders.setShippingHomePhone(rs.getString("shipping_home_phone"));
                orders.setPaymentMethodId(rs.getInt("payment_method_id"));
                orders.setPaymentAddress(rs.getString("payment_address"));
                orders.setPaymentAddress2(rs.getString("payment_address2"));
                orders.setPaymentState(rs.getString("payment_state"));
                orders.setPaymentCity(rs.getString("payment_city"));
                orders.setPaymentCountryId(rs.getInt("payment_country_id"));
                orders.setPaymentZipCode(rs.getString("payment_zip_code"));
                orders.setPaymentCellPhone(rs.getString("payment_cell_phone"));
                orders.setPaymentHomePhone(rs.getString("payment_home_phone"));
            }
        } catch (Exception ex) {
            logger.error("OrdersModel.getObjectOrders : " + ex.getMessage(), ex);
        } finally {
            if (connection != null)
                connection.close();
            if (rs != null)
                rs.close();
            if (cs != null)
                cs.close();
        }
        return orders;
    }

    /**
     * Builds one Orders per row of sp_orders_get_list, in arrival order, with the same column
     * mapping as getOrdersById. The list is never null: empty when there are no rows or the call
     * fails early, and holding the rows read so far if the loop is interrupted.
     */
    public List<Orders> getListOrders() throws SQLException {
        Connection connection = null;
        ResultSet rs = null;
        CallableStatement cs = null;
        List<Orders> listOrders = new ArrayList<>();
        try {
            connection = ADO.getConnection();
            cs = connection.prepareCall("{call sp_orders_get_list()}");
            rs = cs.executeQuery();
            while (rs.next()) {
                Orders orders = new Orders();
                orders.setOrderId(rs.getLong("order_id"));
                orders.setOrderCode(rs.getString("order_code"));
                orders.setOrderStatusId(rs.getInt("order_status_id"));
                orders.setCompanyBranchId(rs.getInt("company_branch_id"));
                orders.setCompanyBranchName(rs.getString("company_branch_name"));
                orders.setOrderDate(rs.getDate("order_date"));
                orders.setCustomerId(rs.getLong("customer_id"));
                orders.setCustomerName(rs.getString("customer_name"));
                orders.setOrderAmount(rs.getDouble("order_amount"));
                orders.setDiscountCode(rs.getString("discount_code"));
                orders.setDiscountPercentage(rs.getDouble("discount_percentage"));
                orders.setDiscountAmount(rs.getDouble("discount_amount"));
                orders.setOrderAmountAfterDiscount(rs.getDouble("order_amount_after_discount"));
                orders.setTaxRate(rs.getDouble("tax_rate"));
                orders.setTaxAmount(rs.getDouble("tax_amount"));
                orders.setOrderAmountIncludedTax(rs.getDouble("order_amount_included_tax"));
                orders.setCreatedBy(rs.getLong("created_by"));
                orders.setConfirmedBy(rs.getLong("confirmed_by"));
                orders.setShippingMethodId(rs.getInt("shipping_method_id"));
                orders.setShippingMethodName(rs.getString("shipping_method_name"));
                orders.setShippingAddress(rs.getString("shipping_address"));
                orders.setShippingAddress2(rs.getString("shipping_address2"));
                orders.setShippingState(rs.getString("shipping_state"));
                orders.setShippingCity(rs.getString("shipping_city"));
                orders.setShippingCountryId(rs.getInt("shipping_country_id"));
                orders.setShippingZipCode(rs.getString("shipping_zip_code"));
                orders.setShippingCellPhone(rs.getString("shipping_cell_phone"));
                orders.setShippingHomePhone(rs.getString("shipping_home_phone"));
                orders.setPaymentMethodId(rs.getInt("payment_method_id"));
                orders.setPaymentAddress(rs.getString("payment_address"));
                orders.setPaymentAddress2(rs.getString("payment_address2"));
                orders.setPaymentState(rs.getString("payment_state"));
                orders.setPaymentCity(rs.getString("payment_city"));
                orders.setPaymentCountryId(rs.getInt("payment_country_id"));
                orders.setPaymentZipCode(rs.getString("payment_zip_code"));
                orders.setPaymentCellPhone(rs.getString("payment_cell_phone"));
                orders.setPaymentHomePhone(rs.getString("payment_home_phone"));
                // Added only after all setters succeed, so a row whose mapping throws is left out
                // of the list.
                listOrders.add(orders);
            }
        } catch (Exception ex) {
            logger.error("OrdersModel.getListObjectOrders : " + ex.getMessage(), ex);
        } finally {
            if (connection != null)
                connection.close();
            if (rs != null)
                rs.close();
            if (cs != null)
                cs.close();
        }
        return listOrders;
    }

}
