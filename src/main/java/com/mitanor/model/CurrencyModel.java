/*
 * Wraps currency records in stored procedure calls over connections obtained from ADO, behind one
 * shared instance returned by getInstance. Each method opens a connection and binds parameters by
 * position. It runs a single call and closes its resources in finally. Every call is read through
 * executeQuery, so add, update and delete all return the int in the first column of the first row,
 * or -1. Reads map four named columns into Currency objects. Exceptions during a call are logged;
 * exceptions while closing propagate.
 */
package com.mitanor.model;

import com.mitanor.data.Currency;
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

public class CurrencyModel {
    /**
     * Lazily created shared instance, assigned only while createLock_ is held.
     */
    private static CurrencyModel _instance = null;
    private static final Lock createLock_ = new ReentrantLock();
    protected final Logger logger = Logger.getLogger(this.getClass());
    
    /**
     * The outer check avoids locking after creation. The inner check, made under the lock, keeps
     * two threads that both saw null from constructing two instances.
     */
    public static CurrencyModel getInstance() throws IOException {
        if (_instance == null) {
            createLock_.lock();
            try {
                if (_instance == null) {
                    _instance = new CurrencyModel();
                }
            } finally {
                createLock_.unlock();
            }
        }
        return _instance;
    }

    public int addCurrency(Currency currency) throws SQLException {
        Connection connection = null;
        ResultSet rs = null;
        CallableStatement cs = null;
        int uid = -1;
        try{
            connection = ADO.getConnection();
            // Three placeholders get code, name and symbol at positions 1, 2 and 3, in the order
            // of the binds below.
            cs = connection.prepareCall("{call sp_currency_add_new(?,?,?)}");
            int count=1;
            cs.setString(count++, currency.getCurrencyCode());
            cs.setString(count++, currency.getCurrencyName());
            cs.setString(count++, currency.getSymbol());
            rs = cs.executeQuery();            
            if(rs.next()){
                uid = rs.getInt(1);
            }   
        }catch(SQLException ex){
            logger.error("CurrencyModel.addCurrency : " + ex.getMessage(), ex);
        } finally {
            // Each resource is closed only if it was obtained. A failure in getConnection leaves
            // all three null.
            if(connection != null)connection.close();
            if(rs != null) rs.close();
            if(cs != null)cs.close();
        }
        return uid;
    }
    
    /**
     * The id takes position 1, and code, name and symbol follow at 2 to 4. The result is the
     * first-column int of the first row, or -1 when the procedure yields no row or the call fails.
     */
    public int updateCurrency(Currency currency) throws SQLException{
        Connection connection = null;
        ResultSet rs = null;
        CallableStatement cs = null;
        int uid = -1;
        try{
            connection = ADO.getConnection();
            cs = connection.prepareCall("{call sp_currency_update(?,?,?,?)}");
            int count=1;
            cs.setInt(count++, currency.getCurrencyId());
            cs.setString(count++, currency.getCurrencyCode());
            cs.setString(count++, currency.getCurrencyName());
            cs.setString(count++, currency.getSymbol());
            rs = cs.executeQuery();            
            if(rs.next()){
                uid = rs.getInt(1);
            }   
        }catch(SQLException ex){
            logger.error("CurrencyModel.updateCurrency : " + ex.getMessage(), ex);
        } finally {
            if(connection != null)connection.close();
            if(rs != null) rs.close();
            if(cs != null)cs.close();
        }
        return uid;
    }
    
    /**
     * The result comes from the procedure's first row, not from execute()'s boolean. A procedure
     * that returns no row yields -1 even if a delete took place.
     */
    public int deleteCurrency(int currency_id) throws SQLException{
        Connection connection = null;
        ResultSet rs = null;
        CallableStatement cs = null;
        int uid = -1;
        try{
            connection = ADO.getConnection();
            cs = connection.prepareCall("{call sp_currency_delete(?)}");
            cs.setInt(1, currency_id);
            rs = cs.executeQuery();            
            if(rs.next()){
                uid = rs.getInt(1);
            }   
        }catch(SQLException ex){
            logger.error("CurrencyModel.deleteCurrency : " + ex.getMessage(), ex);
        } finally {
            if(connection != null)connection.close();
            if(rs != null) rs.close();
            if(cs != null)cs.close();
        }
        return uid;
    }
    
    /**
     * Returns null when no row matches or when any exception is caught during the call or while
     * mapping. Only the first row is used.
     */
    public Currency getCurrencyById(int currency_id) throws SQLException{
        Connection connection = null;
        ResultSet rs = null;
        CallableStatement cs = null;
        Currency currency = null;
        try{
            connection = ADO.getConnection();
            cs = connection.prepareCall("{call sp_currency_get_by_id(?)}");
            cs.setInt(1, currency_id);
            rs=cs.executeQuery();              
            if(rs.next()){
                currency = new Currency();
                currency.setCurrencyId(rs.getInt("currency_id"));
                currency.setCurrencyCode(rs.getString("currency_code"));
                currency.setCurrencyName(rs.getString("currency_name"));
                currency.setSymbol(rs.getString("symbol"));
            }
        } catch(Exception ex){
            logger.error("CurrencyModel.getObjectCurrency : " + ex.getMessage(), ex);
        } finally {
            if(connection != null)connection.close();
            if(rs != null) rs.close();
            if(cs != null)cs.close();
        }
        return currency;
    }
    
    /**
     * Returns one Currency per row, in result order. The list is empty when there are no rows or
     * the call fails early, and partial when reading fails midway.
     */
    public List<Currency> getListCurrency() throws SQLException{
        Connection connection = null;
        ResultSet rs = null;
        CallableStatement cs = null;
        List<Currency> listCurrency = new ArrayList<>();
        try{
            connection = ADO.getConnection();
            cs = connection.prepareCall("{call sp_currency_get_list()}");            
            rs=cs.executeQuery();              
            while(rs.next()){
                Currency currency = new Currency();
                currency.setCurrencyId(rs.getInt("currency_id"));
                currency.setCurrencyCode(rs.getString("currency_code"));
                currency.setCurrencyName(rs.getString("currency_name"));
                currency.setSymbol(rs.getString("symbol"));
                listCurrency.add(currency);
            }
        } catch(Exception ex){
            logger.error("CurrencyModel.getListObjectCurrency : " + ex.getMessage(), ex);
        } finally {
            if(connection != null)connection.close();
            if(rs != null) rs.close();
            if(cs != null)cs.close();
        }
        return listCurrency;
    }
}
