/*
 * Turns OrderDetails objects into stored procedure calls and back, using one JDBC connection from
 * ADO.getConnection() per data method call. The add, update and delete methods send positional
 * parameters and return the int in the first column of the first result row, with -1 standing for
 * both no row and a logged SQLException. The two readers map named result columns onto new
 * OrderDetails objects. Apart from the shared instance and the logger, no state survives between
 * calls.
 */
package com.mitanor.model;

import com.mitanor.data.OrderDetails;
import com.mitanor.service.ADO;

import java.io.IOException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.log4j.Logger;

public class OrderDetailsModel {
    private static OrderDetailsModel _instance = null;
    /**
     * Static, so every thread racing to create the instance locks the same object.
     */
    private static final Lock createLock_ = new ReentrantLock();
    protected final Logger logger = Logger.getLogger(this.getClass());

    /**
     * Tests for null once without the lock, so calls after creation never lock, and again inside
     * it, so two threads that both saw null cannot each create an instance. The declared
     * IOException still obliges callers to handle it.
     */
    public static OrderDetailsModel getInstance() throws IOException {

        if (_instance == null) {
            createLock_.lock();
            try {
                if (_instance == null) {
                    _instance = new OrderDetailsModel();
                }
            } finally {
                createLock_.unlock();
            }
        }
        return _instance;
    }

    /**
     * Calls sp_order_details_add_new with all nine fields and returns column 1 of the first result
     * row as an int. A SQLException raised in the try is logged and swallowed, leaving -1, so the
     * declared SQLException can only escape from the close calls in finally.
     */
    public int addOrderDetails(OrderDetails orderdetails) throws SQLException {
        Connection connection = null;
        ResultSet rs = null;
        CallableStatement cs = null;
        int uid = -1;
        try {
            connection = ADO.getConnection();
            cs = connection.prepareCall("{call sp_order_details_add_new(?,?,?,?,?,?,?,?,?)}");
            // JDBC parameters are 1-based, and count++ uses the current value before advancing, so
            // the nine setters fill positions 1 to 9 in line order; moving one line shifts every
            // parameter after it.
            int count = 1;
            cs.setLong(count++, orderdetails.getOrderDetailId());
            cs.setLong(count++, orderdetails.getOrderId());
            cs.setLong(count++, orderdetails.getItemId());
            cs.setString(count++, orderdetails.getItemName());
            cs.setString(count++, orderdetails.getItemInfo());
            cs.setDouble(count++, orderdetails.getUnitPrice());
            cs.setDouble(count++, orderdetails.getQuantity());
            cs.setDouble(count++, orderdetails.getAmount());
            cs.setString(count++, orderdetails.getDescription());
            // executeQuery needs the procedure to return a result set; if it returns none, JDBC
            // raises a SQLException that ends in the logged -1 path.
            rs = cs.executeQuery();
            if (rs.next()) {
                // Only the first column of the first row counts; getInt turns a SQL NULL there
                // into 0, not -1.
                uid = rs.getInt(1);
            }
        } catch (SQLException ex) {
            logger.error("OrderDetailsModel.addOrderDetails : " + ex.getMessage(), ex);
        } finally {
            // Each close is guarded because an early failure leaves later variables null, e.g. a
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
     * Same nine parameters, order and return rule as addOrderDetails, sent to
     * sp_order_details_update instead.
     */
    public int updateOrderDetails(OrderDetails orderdetails) throws SQLException {
        Connection connection = null;
        ResultSet rs = null;
        CallableStatement cs = null;
        int uid = -1;
        try {
            connection = ADO.getConnection();
            cs = connection.prepareCall("{call sp_order_details_update(?,?,?,?,?,?,?,?,?)}");
            int count = 1;
            cs.setLong(count++, orderdetails.getOrderDetailId());
            cs.setLong(count++, orderdetails.getOrderId());
            cs.setLong(count++, orderdetails.getItemId());
            cs.setString(count++, orderdetails.getItemName());
            cs.setString(count++, orderdetails.getItemInfo());
            cs.setDouble(count++, orderdetails.getUnitPrice());
            cs.setDouble(count++, orderdetails.getQuantity());
            cs.setDouble(count++, orderdetails.getAmount());
            cs.setString(count++, orderdetails.getDescription());
            rs = cs.executeQuery();
            if (rs.next()) {
                uid = rs.getInt(1);
            }
        } catch (SQLException ex) {
            logger.error("OrderDetailsModel.updateOrderDetails : " + ex.getMessage(), ex);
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
     * Sends only the id to sp_order_details_delete and returns column 1 of the first row as an
     * int, or -1 on no row or a logged SQLException.
     */
    public int deleteOrderDetails(long order_detail_id) throws SQLException {
        Connection connection = null;
        ResultSet rs = null;
        CallableStatement cs = null;
        int uid = -1;
        try {
            connection = ADO.getConnection();
            cs = connection.prepareCall("{call sp_order_details_delete(?)}");
            cs.setLong(1, order_detail_id);
            rs = cs.executeQuery();
            if (rs.next()) {
                uid = rs.getInt(1);
            }
        } catch (SQLException ex) {
            logger.error("OrderDetailsModel.deleteOrderDetails : " + ex.getMessage(), ex);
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
     * Returns a new OrderDetails built from the first row of sp_order_details_get_by_id, or null
     * when there is no row. This catch takes any Exception, so runtime failures are logged too;
     * one thrown after the object is created returns it partly filled.
     */
    public OrderDetails getOrderDetailsById(long order_detail_id) throws SQLException {
        Connection connection = null;
        ResultSet rs = null;
        CallableStatement cs = null;
        OrderDetails orderdetails = null;
        try {
            connection = ADO.getConnection();
            cs = connection.prepareCall("{call sp_order_details_get_by_id(?)}");
            cs.setLong(1, order_detail_id);
            rs = cs.executeQuery();
            if (rs.next()) {
                orderdetails = new OrderDetails();
                // Columns are read by label, so these strings must match the procedure's result
                // names; getLong and getDouble yield 0 for SQL NULL, getString yields null.
                orderdetails.setOrderDetailId(rs.getLong("order_detail_id"));
                orderdetails.setOrderId(rs.getLong("order_id"));
                orderdetails.setItemId(rs.getLong("item_id"));
                orderdetails.setItemName(rs.getString("item_name"));
                orderdetails.setItemInfo(rs.getString("item_info"));
                orderdetails.setUnitPrice(rs.getDouble("unit_price"));
                orderdetails.setQuantity(rs.getDouble("quantity"));
                orderdetails.setAmount(rs.getDouble("amount"));
                orderdetails.setDescription(rs.getString("description"));
            }
        } catch (Exception ex) {
            logger.error("OrderDetailsModel.getObjectOrderDetails : " + ex.getMessage(), ex);
        } finally {
            if (connection != null)
                connection.close();
            if (rs != null)
                rs.close();
            if (cs != null)
                cs.close();
        }
        return orderdetails;
    }

    /**
     * Builds one OrderDetails per row of sp_order_details_get_list, in arrival order. The list is
     * never null: empty when there are no rows or the call fails early, and holding the rows read
     * so far if the loop is interrupted.
     */
    public List<OrderDetails> getListOrderDetails() throws SQLException {
        Connection connection = null;
        ResultSet rs = null;
        CallableStatement cs = null;
        List<OrderDetails> listOrderDetails = new ArrayList<>();
        try {
            connection = ADO.getConnection();
            cs = connection.prepareCall("{call sp_order_details_get_list()}");
            rs = cs.executeQuery();
            while (rs.next()) {
                OrderDetails orderdetails = new OrderDetails();
                orderdetails.setOrderDetailId(rs.getLong("order_detail_id"));
                orderdetails.setOrderId(rs.getLong("order_id"));
                orderdetails.setItemId(rs.getLong("item_id"));
                orderdetails.setItemName(rs.getString("item_name"));
                orderdetails.setItemInfo(rs.getString("item_info"));
                orderdetails.setUnitPrice(rs.getDouble("unit_price"));
                orderdetails.setQuantity(rs.getDouble("quantity"));
                orderdetails.setAmount(rs.getDouble("amount"));
                orderdetails.setDescription(rs.getString("description"));
                listOrderDetails.add(orderdetails);
            }
        } catch (Exception ex) {
            logger.error("OrderDetailsModel.getListObjectOrderDetails : " + ex.getMessage(), ex);
        } finally {
            if (connection != null)
                connection.close();
            if (rs != null)
                rs.close();
            if (cs != null)
                cs.close();
        }
        return listOrderDetails;
    }

}
