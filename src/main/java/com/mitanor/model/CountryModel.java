/*
 * Runs country create, read, update, delete and list operations as stored procedure calls over
 * connections obtained from ADO. Callers share the single instance returned by getInstance. Each
 * method opens its own connection and binds the five string fields of Country by position. It runs
 * one call, reads any result by column name, and closes its resources in finally. Failures during
 * the call are logged and turned into -1, null or an empty list. Failures while closing propagate
 * as SQLException.
 */
package com.mitanor.model;

import com.mitanor.data.Country;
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

public class CountryModel {
    /**
     * Single shared instance, created on first use and assigned only under createLock_.
     */
    private static CountryModel _instance = null;
    private static final Lock createLock_ = new ReentrantLock();
    protected final Logger logger = Logger.getLogger(this.getClass());

    /**
     * The first null check skips the lock after creation. The second check, made under the lock,
     * ensures that only one of several racing first callers constructs the instance.
     */
    public static CountryModel getInstance() throws IOException {
        if (_instance == null) {
            createLock_.lock();
            try {
                if (_instance == null) {
                    _instance = new CountryModel();
                }
            } finally {
                createLock_.unlock();
            }
        }
        return _instance;
    }

    /**
     * Returns the first-column int of the procedure's first row, or -1 when there is no row or an
     * SQLException is logged.
     */
    public int addCountry(Country country) throws SQLException {
        Connection connection = null;
        ResultSet rs = null;
        CallableStatement cs = null;
        int uid = -1;
        try{
            connection = ADO.getConnection();
            cs = connection.prepareCall("{call sp_country_add_new(?,?,?,?,?)}");
            // Positions 1 to 5 receive code, ISO2 code, name, phone code and numeric code in that
            // order, matching the five placeholders.
            int count=1;
            cs.setString(count++, country.getCountryCode());
            cs.setString(count++, country.getCountryCodeIso2());
            cs.setString(count++, country.getCountryName());
            cs.setString(count++, country.getCountryPhoneCode());
            cs.setString(count++, country.getCountryNumCode());
            rs = cs.executeQuery();            
            if(rs.next()){
                uid = rs.getInt(1);
            }                     
        }catch(SQLException ex){
            logger.error("CountryModel.addCountry : " + ex.getMessage(), ex);
        } finally {
            // Each close runs only for a resource that was obtained. If getConnection fails, all
            // three stay null and nothing is closed.
            if(connection != null)connection.close();
            if(rs != null) rs.close();
            if(cs != null)cs.close();
        }
        return uid;
    }
    
    /**
     * Binding the id at position 1 shifts the five fields to positions 2 to 6, so the call has six
     * placeholders.
     */
    public int updateCountry(Country country) throws SQLException{
        Connection connection = null;
        CallableStatement cs = null;
        int uid = -1;
        try{
            connection = ADO.getConnection();
            cs = connection.prepareCall("{call sp_country_update(?,?,?,?,?,?)}");
            int count=1;
            cs.setInt(count++, country.getCountryId());
            cs.setString(count++, country.getCountryCode());
            cs.setString(count++, country.getCountryCodeIso2());
            cs.setString(count++, country.getCountryName());
            cs.setString(count++, country.getCountryPhoneCode());
            cs.setString(count++, country.getCountryNumCode());
            // execute() is true only when the first result is a result set. An update count or no
            // result leaves uid at -1.
            if(cs.execute()){
                uid = 1;
            }                     
        }catch(SQLException ex){
            logger.error("CountryModel.updateCountry : " + ex.getMessage(), ex);
        } finally {
            if(connection != null)connection.close();
            if(cs != null)cs.close();
        }
        return uid;
    }
    
    /**
     * Returns 1 only when the delete procedure's first result is a result set, and -1 otherwise,
     * including after a logged SQLException.
     */
    public int deleteCountry(int _id) throws SQLException{
        Connection connection = null;
        CallableStatement cs = null;
        int uid = -1;
        try{
            connection = ADO.getConnection();
            cs = connection.prepareCall("{call sp_country_delete(?)}");
            cs.setInt(1, _id);
            if(cs.execute()){
                uid = 1;
            }                     
        }catch(SQLException ex){
            logger.error("CountryModel.deleteCountry : " + ex.getMessage(), ex);
        } finally {
            if(connection != null)connection.close();
            if(cs != null)cs.close();
        }
        return uid;
    }
    
    /**
     * Returns null both when no row matches and when any exception is caught, because the catch
     * takes Exception. Only the first row is mapped.
     */
    public Country getCountryById(int _id) throws SQLException{
        Connection connection = null;
        ResultSet rs = null;
        CallableStatement cs = null;
        Country country = null;
        try{
            connection = ADO.getConnection();
            cs = connection.prepareCall("{call sp_country_get_by_id(?)}");
            cs.setInt(1, _id);
            rs=cs.executeQuery();              
            if(rs.next()){
                country = new Country();
                country.setCountryId(rs.getInt("country_id"));
                country.setCountryCode(rs.getString("country_code"));
                country.setCountryCodeIso2(rs.getString("country_code_iso2"));
                country.setCountryName(rs.getString("country_name"));
                country.setCountryPhoneCode(rs.getString("country_phone_code"));
                country.setCountryNumCode(rs.getString("country_num_code"));
            }
        } catch(Exception ex){
            logger.error("CountryModel.getObjectCountry : " + ex.getMessage(), ex);
        } finally {
            if(connection != null)connection.close();
            if(rs != null) rs.close();
            if(cs != null)cs.close();
        }
        return country;
    }
    
    /**
     * Builds one Country per row, in result order. A failure partway returns the rows read so far,
     * and a failure before the first row returns an empty list.
     */
    public List<Country> getListCountry() throws SQLException{
        Connection connection = null;
        ResultSet rs = null;
        CallableStatement cs = null;
        List<Country> listCountry = new ArrayList<>();
        try{
            connection = ADO.getConnection();
            cs = connection.prepareCall("{call sp_country_get_list()}");            
            rs=cs.executeQuery();              
            while(rs.next()){
                Country country = new Country();
                country.setCountryId(rs.getInt("country_id"));
                country.setCountryCode(rs.getString("country_code"));
                country.setCountryCodeIso2(rs.getString("country_code_iso2"));
                country.setCountryName(rs.getString("country_name"));
                country.setCountryPhoneCode(rs.getString("country_phone_code"));
                country.setCountryNumCode(rs.getString("country_num_code"));
                listCountry.add(country);
            }
        } catch(Exception ex){
            logger.error("CountryModel.getListObjectCountry : " + ex.getMessage(), ex);
        } finally {
            if(connection != null)connection.close();
            if(rs != null) rs.close();
            if(cs != null)cs.close();
        }
        return listCountry;
    }
}
