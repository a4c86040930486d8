/*
 * Maps customer records between Customers objects and stored procedures, with one procedure each
 * for insert, update, delete, fetch by id and fetch all. Callers get the lazily created shared
 * instance through getInstance and may then call the operations in any order. The instance keeps
 * no state besides its logger. Each call opens its own connection from ADO, binds parameters by
 * position, reads the returned rows and closes its resources in finally. SQLExceptions from the
 * calls are logged and turned into a sentinel result (-1, null, or an empty or partial list)
 * instead of being thrown.
 */
package com.mitanor.model;

import com.mitanor.data.Customers;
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

public class CustomersModel {

    /**
     * Shared instance; it stays null until the first getInstance call creates it.
     */
    private static CustomersModel _instance = null;
    /**
     * Serializes the creation step inside getInstance.
     */
    private static final Lock createLock_ = new ReentrantLock();
    /**
     * One logger per instance, named after the runtime class; every method sends caught failures
     * here with their stack trace.
     */
    protected final Logger logger = Logger.getLogger(this.getClass());

    /**
     * Double-checked lazy creation. The unlocked test skips the lock once the instance exists. The
     * second test, under the lock, stops a thread that waited for the lock from replacing an
     * instance another thread has just created.
     */
    public static CustomersModel getInstance() throws IOException {

        if (_instance == null) {
            createLock_.lock();
            try {
                if (_instance == null) {
                    _instance = new CustomersModel();
                }
            } finally {
                // Unlocking in finally means a failed construction does not leave the lock held,
                // which would block every later caller.
                createLock_.unlock();
            }
        }

        return _instance;
    }

    /**
     * Inserts a customer through sp_customers_add_new and returns the first column of the first
     * row the procedure yields. It returns -1 when no row comes back or the call raises
     * SQLException. The 22 placeholders take values in the order of the setters below, so adding
     * or moving a field means changing the placeholder count, this order and the procedure
     * signature together.
     */
    public int addCustomers(Customers customers) throws SQLException {
        Connection connection = null;
        ResultSet rs = null;
        CallableStatement cs = null;
        // -1 is the failure value; it is also returned unchanged when the procedure yields no row.
        int uid = -1;

        try {
            connection = ADO.getConnection();
            cs = connection.prepareCall("{call sp_customers_add_new(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");

            // count walks the parameter positions from 1; after the last setter it is 23, one past
            // the 22 placeholders.
            int count = 1;
            cs.setString(count++, customers.getCustomerName());
            cs.setString(count++, customers.getAddress());
            cs.setString(count++, customers.getAddress2());
            cs.setString(count++, customers.getState());
            cs.setString(count++, customers.getCity());
            cs.setString(count++, customers.getZipCode());
            cs.setString(count++, customers.getCellPhone());
            cs.setString(count++, customers.getHomePhone());
            cs.setString(count++, customers.getEmail());
            // Date of birth is bound as a string, unlike the two audit dates below, so its format
            // is left to the procedure.
            cs.setString(count++, customers.getDateOfBirth());
            cs.setInt(count++, customers.getCountryId());
            cs.setInt(count++, customers.getGender());
            cs.setString(count++, customers.getPassportNumber());
            cs.setString(count++, customers.getIdentifyNumber());
            cs.setString(count++, customers.getVisaNumber());
            cs.setString(count++, customers.getDrivingLicenseNumber());
            cs.setString(count++, customers.getPersonalImagePath());
            cs.setInt(count++, customers.getCustomerTypeId());

            // Date.valueOf parses only the yyyy-[m]m-[d]d form, so toString of the created and
            // last-modified dates must produce that text. Any other text raises
            // IllegalArgumentException, and a null date raises NullPointerException. The
            // SQLException catch handles neither, so they leave the method after finally runs.
            cs.setDate(count++, Date.valueOf(customers.getCreatedDate().toString()));
            cs.setDate(count++, Date.valueOf(customers.getLastModifiedDate().toString()));
            cs.setLong(count++, customers.getCreatedBy());
            cs.setLong(count++, customers.getLastModifiedBy());

            // executeQuery requires the procedure to produce a result set; if it produces none,
            // SQLException is raised and the method returns -1.
            rs = cs.executeQuery();

            // Return entry id
            if (rs.next()) {
                // Reads column 1 of the first row only; any later rows or columns are ignored.
                uid = rs.getInt(1);
            }


        } catch (SQLException ex) {
            logger.error("CustomersModel.addCustomers : " + ex.getMessage(), ex);
            // The finally block still runs after this return; if a close call there throws, that
            // SQLException escapes in place of the -1.
            return uid;
        } finally {
            if (connection != null) {
                connection.close();
            }
            if (rs != null) {
                rs.close();
            }
            if (cs != null) {
                cs.close();
            }
        }
        return uid;
    }

    /**
     * Updates the customer identified by getCustomerId through sp_customers_update. Its binding
     * matches addCustomers except for the id added as parameter 1, giving 23 placeholders. The
     * result is read the same way: the first column of the first returned row, or -1.
     */
    public int updateCustomers(Customers customers) throws SQLException {
        Connection connection = null;
        ResultSet rs = null;
        CallableStatement cs = null;
        int uid = -1;

        try {
            connection = ADO.getConnection();
            cs = connection.prepareCall("{call sp_customers_update(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");

            int count = 1;
            // Because the id goes first, every field setter below sits one position later than in
            // addCustomers; for example, customer name is parameter 2 here and 1 there.
            cs.setLong(count++, customers.getCustomerId());

            cs.setString(count++, customers.getCustomerName());
            cs.setString(count++, customers.getAddress());
            cs.setString(count++, customers.getAddress2());
            cs.setString(count++, customers.getState());
            cs.setString(count++, customers.getCity());
            cs.setString(count++, customers.getZipCode());
            cs.setString(count++, customers.getCellPhone());
            cs.setString(count++, customers.getHomePhone());
            cs.setString(count++, customers.getEmail());
            cs.setString(count++, customers.getDateOfBirth());
            cs.setInt(count++, customers.getCountryId());
            cs.setInt(count++, customers.getGender());
            cs.setString(count++, customers.getPassportNumber());
            cs.setString(count++, customers.getIdentifyNumber());
            cs.setString(count++, customers.getVisaNumber());
            cs.setString(count++, customers.getDrivingLicenseNumber());
            cs.setString(count++, customers.getPersonalImagePath());
            cs.setInt(count++, customers.getCustomerTypeId());

            cs.setDate(count++, Date.valueOf(customers.getCreatedDate().toString()));
            cs.setDate(count++, Date.valueOf(customers.getLastModifiedDate().toString()));
            cs.setLong(count++, customers.getCreatedBy());
            cs.setLong(count++, customers.getLastModifiedBy());

            rs = cs.executeQuery();

            if (rs.next()) {
                uid = rs.getInt(1);
            }


        } catch (SQLException ex) {
            logger.error("CustomersModel.updateCustomers : " + ex.getMessage(), ex);
            return uid;
        } finally {
            if (connection != null) {
                connection.close();
            }
            if (rs != null) {
                rs.close();
            }
            if (cs != null) {
                cs.close();
            }
        }
        return uid;
    }

    /**
     * Deletes by id through sp_customers_delete and returns the first column of the first row the
     * procedure produces. It returns -1 when no row comes back or SQLException is raised.
     */
    public int deleteCustomers(long customer_id) throws SQLException {
        Connection connection = null;
        ResultSet rs = null;
        CallableStatement cs = null;
        int uid = -1;

        try {
            connection = ADO.getConnection();
            cs = connection.prepareCall("{call sp_customers_delete(?)}");

            cs.setLong(1, customer_id);

            rs = cs.executeQuery();

            if (rs.next()) {
                uid = rs.getInt(1);
            }

        } catch (SQLException ex) {
            logger.error("CustomersModel.deleteCustomers : " + ex.getMessage(), ex);
            return uid;
        } finally {
            if (connection != null) {
                connection.close();
            }
            if (rs != null) {
                rs.close();
            }
            if (cs != null) {
                cs.close();
            }
        }
        return uid;
    }

    /**
     * Fetches one customer through sp_customers_get_by_id, reading columns by name. It returns
     * null when no row matches, or when any exception, runtime ones included, is thrown while
     * calling or mapping.
     */
    public Customers getCustomersById(long customer_id) throws SQLException {
        Connection connection = null;
        ResultSet rs = null;
        CallableStatement cs = null;
        Customers customers = null;
        try {
            connection = ADO.getConnection();
            cs = connection.prepareCall("{call sp_customers_get_by_id(?)}");
            cs.setLong(1, customer_id);
            rs = cs.executeQuery();
            // Only the first row is mapped; any further rows are ignored.
            if (rs.next()) {
                customers = new Customers();
                customers.setCustomerId(rs.getLong("customer_id"));
                customers.setCustomerName(rs.getString("customer_name"));
                customers.setAddress(rs.getString("address"));
                customers.setAddress2(rs.getString("address2"));
                customers.setState(rs.getString("state"));
                customers.setCity(rs.getString("city"));
                customers.setZipCode(rs.getString("zip_code"));
                customers.setCellPhone(rs.getString("cell_phone"));
                customers.setHomePhone(rs.getString("home_phone"));
                customers.setEmail(rs.getString("email"));
                customers.setDateOfBirth(rs.getString("date_of_birth"));
                // getInt and getLong yield 0 for SQL NULL, so a missing country, gender, type or
                // audit user reads as 0. String and date columns stay null instead.
                customers.setCountryId(rs.getInt("country_id"));
                customers.setGender(rs.getInt("gender"));
                customers.setPassportNumber(rs.getString("passport_number"));
                customers.setIdentifyNumber(rs.getString("identify_number"));
                customers.setVisaNumber(rs.getString("visa_number"));
                customers.setDrivingLicenseNumber(rs.getString("driving_license_number"));
                customers.setPersonalImagePath(rs.getString("personal_image_path"));
                customers.setCustomerTypeId(rs.getInt("customer_type_id"));

                customers.setCreatedDate(rs.getDate("created_date"));
                customers.setLastModifiedDate(rs.getDate("last_modified_date"));
                customers.setCreatedBy(rs.getLong("created_by"));
                customers.setLastModifiedBy(rs.getLong("last_modified_by"));

            }
        } catch (Exception ex) {

            logger.error("CustomersModel.getObjectCustomers : " + ex.getMessage(), ex);
            return customers;

        } finally {
            if (connection != null) {
                connection.close();
            }
            if (rs != null) {
                rs.close();
            }
            if (cs != null) {
                cs.close();
            }
        }
        return customers;
    }

    /**
     * Loads every customer returned by sp_customers_get_list, mapping each row as getCustomersById
     * does; the result is never null.
     */
    public List<Customers> getListCustomers() throws SQLException {
        Connection connection = null;
        ResultSet rs = null;
        CallableStatement cs = null;
        List<Customers> listCustomers = new ArrayList<Customers>();
        try {
            connection = ADO.getConnection();
            cs = connection.prepareCall("{call sp_customers_get_list()}");
            rs = cs.executeQuery();
            // Rows are appended as they are read, so if an exception breaks the loop, the catch
            // returns the customers mapped so far; for example, two customers if the third row
            // fails.
            while (rs.next()) {
                Customers customers = new Customers();
                customers.setCustomerId(rs.getLong("customer_id"));
                customers.setCustomerName(rs.getString("customer_name"));
                customers.setAddress(rs.getString("address"));
                customers.setAddress2(rs.getString("address2"));
                customers.setState(rs.getString("state"));
                customers.setCity(rs.getString("city"));
                customers.setZipCode(rs.getString("zip_code"));
                customers.setCellPhone(rs.getString("cell_phone"));
                customers.setHomePhone(rs.getString("home_phone"));
                customers.setEmail(rs.getString("email"));
                customers.setDateOfBirth(rs.getString("date_of_birth"));
                customers.setCountryId(rs.getInt("country_id"));
                customers.setGender(rs.getInt("gender"));
                customers.setPassportNumber(rs.getString("passport_number"));
                customers.setIdentifyNumber(rs.getString("identify_number"));
                customers.setVisaNumber(rs.getString("visa_number"));
                customers.setDrivingLicenseNumber(rs.getString("driving_license_number"));
                customers.setPersonalImagePath(rs.getString("personal_image_path"));
                customers.setCustomerTypeId(rs.getInt("customer_type_id"));

                customers.setCreatedDate(rs.getDate("created_date"));
                customers.setLastModifiedDate(rs.getDate("last_modified_date"));
                customers.setCreatedBy(rs.getLong("created_by"));
                customers.setLastModifiedBy(rs.getLong("last_modified_by"));

                listCustomers.add(customers);
            }
        } catch (Exception ex) {

            logger.error("CustomersModel.getListObjectCustomers : " + ex.getMessage(), ex);
            return listCustomers;

        } finally {
            if (connection != null) {
                connection.close();
            }
            if (rs != null) {
                rs.close();
            }
            if (cs != null) {
                cs.close();
            }
        }
        return listCustomers;
    }
}
