/*
 * Maps company-type records to and from stored procedure calls, one procedure per operation, over
 * connections obtained from ADO. Callers reach one shared instance through getInstance. Each
 * method opens its own connection, binds parameters by position, runs a single call and closes its
 * resources in a finally block, so nothing is held between calls. An SQLException thrown by the
 * call is logged and turned into a sentinel result (-1, null or an empty list), while an exception
 * thrown while closing reaches the caller.
 */
package com.mitanor.model;

import com.mitanor.data.CompanyType;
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

public class CompanyTypeModel {

    /**
     * Lazily created shared instance, assigned only while createLock_ is held in getInstance.
     */
    private static CompanyTypeModel _instance = null;
    private static final Lock createLock_ = new ReentrantLock();
    protected final Logger logger = Logger.getLogger(this.getClass());

    /**
     * The outer null check skips locking once the instance exists. The inner check, made under the
     * lock, stops two threads that both saw null from each building an instance.
     */
    public static CompanyTypeModel getInstance() throws IOException {
        if (_instance == null) {
            createLock_.lock();
            try {
                if (_instance == null) {
                    _instance = new CompanyTypeModel();
                }
            } finally {
                createLock_.unlock();
            }
        }
        return _instance;
    }

    /**
     * Returns the int in the first column of the first row the procedure yields, or -1 when it
     * yields no row or the call throws.
     */
    public int addCompanyType(CompanyType companytype) throws SQLException {
        Connection connection = null;
        ResultSet rs = null;
        CallableStatement cs = null;
        int uid = -1;
        try {
            connection = ADO.getConnection();
            cs = connection.prepareCall("{call sp_company_type_add_new(?,?,?,?,?)}");
            // count++ hands out positions 1 to 5 in the order of the binds below, matching the
            // five placeholders. Inserting or reordering a bind shifts every later position.
            int count = 1;
            cs.setString(count++, companytype.getCompanyTypeName());
            // Both date parameters are bound as null, so the procedure gets only the name and the
            // two user ids from the object.
            cs.setDate(count++, null);
            cs.setDate(count++, null);
            cs.setLong(count++, companytype.getCreatedBy());
            cs.setLong(count++, companytype.getLastModifiedBy());
            rs = cs.executeQuery();
            if (rs.next()) {
                uid = rs.getInt(1);
            }
        } catch (SQLException ex) {
            logger.error("CompanyTypeModel.addCompanyType : " + ex.getMessage(), ex);
        } finally {
            // Each resource is closed only if it was obtained. A failure in getConnection leaves
            // all three null, so nothing is closed.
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
     * Six placeholders: the id goes first, then the same five values in the same order as in
     * addCompanyType.
     */
    public int updateCompanyType(CompanyType companytype) throws SQLException {
        Connection connection = null;
        CallableStatement cs = null;
        int uid = -1;
        try {
            connection = ADO.getConnection();
            cs = connection.prepareCall("{call sp_company_type_update(?,?,?,?,?,?)}");
            int count = 1;
            cs.setInt(count++, companytype.getCompanyTypeId());
            cs.setString(count++, companytype.getCompanyTypeName());
            cs.setDate(count++, null);
            cs.setDate(count++, null);
            cs.setLong(count++, companytype.getCreatedBy());
            cs.setLong(count++, companytype.getLastModifiedBy());
            
            // execute() returns true only when the procedure's first result is a result set. An
            // update count or no result leaves uid at -1, the same value a logged SQLException
            // gives.
            if (cs.execute()) {
                uid = 1;
            }
        } catch (SQLException ex) {
            logger.error("CompanyTypeModel.updateCompanyType : " + ex.getMessage(), ex);
        } finally {
            if (connection != null) {
                connection.close();
            }
            if (cs != null) {
                cs.close();
            }
        }
        return uid;
    }

    /**
     * Uses the same result rule as updateCompanyType: 1 when the first result is a result set,
     * otherwise -1.
     */
    public int deleteCompanyType(int _id) throws SQLException {
        Connection connection = null;
        CallableStatement cs = null;
        int uid = -1;
        try {
            connection = ADO.getConnection();
            cs = connection
                    .prepareCall("{call sp_company_type_delete(?)}");
            cs.setInt(1, _id);
            if (cs.execute()) {
                uid = 1;
            }
        } catch (SQLException ex) {
            logger.error("CompanyTypeModel.deleteCompanyType : " + ex.getMessage(), ex);
        } finally {
            if (connection != null) {
                connection.close();
            }
            if (cs != null) {
                cs.close();
            }
        }
        return uid;
    }

    /**
     * Returns null when no row matches, and also when any exception is thrown while calling or
     * reading, because the catch takes Exception and not only SQLException. Only the first row is
     * read.
     */
    public CompanyType getCompanyTypeById(int _id) throws SQLException {
        Connection connection = null;
        ResultSet rs = null;
        CallableStatement cs = null;
        CompanyType companytype = null;
        try {
            connection = ADO.getConnection();
            cs = connection.prepareCall("{call sp_company_type_get_by_id(?)}");
            cs.setInt(1, _id);
            rs = cs.executeQuery();
            if (rs.next()) {
                companytype = new CompanyType();
                companytype.setCompanyTypeId(rs.getInt("company_type_id"));
                companytype.setCompanyTypeName(rs.getString("company_type_name"));
                companytype.setCreatedDate(rs.getDate("created_date"));
                companytype.setLastModifiedDate(rs.getDate("last_modified_date"));
                // For an SQL NULL, getLong and getInt return 0 while getDate returns null. A
                // missing user id therefore shows up as 0 and a missing date as null.
                companytype.setCreatedBy(rs.getLong("created_by"));
                companytype.setLastModifiedBy(rs.getLong("last_modified_by"));
            }
        } catch (Exception ex) {
            logger.error("CompanyTypeModel.getObjectCompanyType : " + ex.getMessage(), ex);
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
        return companytype;
    }

    /**
     * Returns one CompanyType per row, in the order the procedure yields them. The list is empty
     * when there are no rows or when the call fails before the first row. If reading fails
     * partway, the rows already built are kept.
     */
    public List<CompanyType> getListCompanyType() throws SQLException {
        Connection connection = null;
        ResultSet rs = null;
        CallableStatement cs = null;
        List<CompanyType> listCompanyType = new ArrayList<>();
        try {
            connection = ADO.getConnection();
            cs = connection
                    .prepareCall("{call sp_company_type_get_list()}");
            rs = cs.executeQuery();
            while (rs.next()) {
                CompanyType companytype = new CompanyType();
                companytype.setCompanyTypeId(rs.getInt("company_type_id"));
                companytype.setCompanyTypeName(rs.getString("company_type_name"));
                companytype.setCreatedDate(rs.getDate("created_date"));
                companytype.setLastModifiedDate(rs.getDate("last_modified_date"));
                companytype.setCreatedBy(rs.getLong("created_by"));
                companytype.setLastModifiedBy(rs.getLong("last_modified_by"));
                listCompanyType.add(companytype);
            }
        } catch (Exception ex) {
            logger.error("CompanyTypeModel.getListObjectCompanyType : " + ex.getMessage(), ex);
        } finally {
            // These close calls are outside the try, so an SQLException from closing leaves the
            // method instead of being logged.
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
        return listCompanyType;
    }
}
