/*
 * Stores and reads user accounts (login name, password, employee id, full name, email, created and
 * modified dates and authors, active and first-login flags) through one stored procedure per
 * operation on connections from ADO. Callers use the shared instance from getInstance; every
 * method opens, uses and closes its own connection and keeps nothing between calls. Values are
 * bound by position, so each run of setters has to follow the procedure's parameter order. Users
 * are keyed by a long id, while add, update and delete report an int read from the procedure's
 * result: -1 when no row comes back or a SQLException is logged.
 */
package com.mitanor.model;

import com.mitanor.data.Users;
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

public class UsersModel {

    private static UsersModel _instance = null;
    private static final Lock createLock_ = new ReentrantLock();
    protected final Logger logger = Logger.getLogger(getClass());

    /**
     * The first check skips the lock once the instance exists; repeating it under createLock_
     * means only one of several threads that saw null constructs the instance.
     */
    public static UsersModel getInstance() throws IOException {
        if (_instance == null) {
            createLock_.lock();
            try {
                if (_instance == null) {
                    _instance = new UsersModel();
                }
            } finally {
                createLock_.unlock();
            }
        }
        return _instance;
    }

    public int addUsers(Users users) throws SQLException {
        Connection connection = null;
        ResultSet rs = null;
        CallableStatement cs = null;
        int uid = -1;
        try {
            connection = ADO.getConnection();
            cs = connection.prepareCall("{call sp_users_add_new(?,?,?,?,?,?,?,?,?,?,?)}");
            // Eleven parameters in order: five strings, created date, creator, modified date,
            // modifier, then the active and first-login flags.
            int count = 1;
            cs.setString(count++, users.getUsersName());
            cs.setString(count++, users.getPassword());
            cs.setString(count++, users.getEmployeeId());
            cs.setString(count++, users.getFullName());
            cs.setString(count++, users.getEmailAddress());
            // Date.valueOf accepts only text in the form yyyy-[m]m-[d]d, so the created date's
            // toString must produce that form; a null date or any other text raises an unchecked
            // exception. The modified date two lines below follows the same rule.
            cs.setDate(count++, Date.valueOf(users.getCreatedDate().toString()));
            cs.setString(count++, users.getCreatedBy());
            cs.setDate(count++, Date.valueOf(users.getLastModifiedDate().toString()));
            cs.setString(count++, users.getLastModifiedBy());
            cs.setBoolean(count++, users.getIsActive());
            cs.setBoolean(count++, users.getCpFirstLogin());
            rs = cs.executeQuery();
            if (rs.next()) {
                uid = rs.getInt(1);
            }

        } catch (SQLException ex) {
            // Only SQLException is caught, so unchecked exceptions from the date conversion leave
            // the method once the finally block has closed what was opened.
            logger.error("UsersModel.addUsers : " + ex.getMessage(), ex);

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

    public int updateUsers(Users users) throws SQLException {
        Connection connection = null;
        ResultSet rs = null;
        CallableStatement cs = null;
        int uid = -1;
        try {
            connection = ADO.getConnection();
            cs = connection.prepareCall("{call sp_users_update(?,?,?,?,?,?,?,?,?,?,?)}");
            int count = 1;
            // The user id is bound first as a long, followed by the same fields as in addUsers up
            // to the active flag; no first-login value is bound here.
            cs.setLong(count++, users.getUsersId());
            cs.setString(count++, users.getUsersName());
            cs.setString(count++, users.getPassword());
            cs.setString(count++, users.getEmployeeId());
            cs.setString(count++, users.getFullName());
            cs.setString(count++, users.getEmailAddress());
            // Both dates go as SQL NULL here, while addUsers sends the dates held by the Users
            // object.
            cs.setDate(count++, null);
            cs.setString(count++, users.getCreatedBy());
            cs.setDate(count++, null);
            cs.setString(count++, users.getLastModifiedBy());
            cs.setBoolean(count++, users.getIsActive());
            rs = cs.executeQuery();
            if (rs.next()) {
                uid = rs.getInt(1);
            }

        } catch (SQLException ex) {

            logger.error("UsersModel.updateUsers : " + ex.getMessage(), ex);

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

    public int deleteUsers(long users_id) throws SQLException {
        Connection connection = null;
        ResultSet rs = null;
        CallableStatement cs = null;
        int uid = -1;
        try {
            connection = ADO.getConnection();
            cs = connection.prepareCall("{call sp_users_delete(?)}");
            cs.setLong(1, users_id);
            rs = cs.executeQuery();
            // The result is the first column of the first returned row; with no row it stays -1.
            if (rs.next()) {
                uid = rs.getInt(1);
            }

        } catch (SQLException ex) {
            logger.error("UsersModel.deleteUsers : " + ex.getMessage(), ex);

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

    public Users getUsersById(long users_id) throws SQLException {
        Connection connection = null;
        ResultSet rs = null;
        CallableStatement cs = null;
        Users users = null;
        try {
            connection = ADO.getConnection();
            cs = connection.prepareCall("{call sp_users_get_by_id(?)}");
            cs.setLong(1, users_id);
            rs = cs.executeQuery();
            if (rs.next()) {
                // Created before the columns are read, so a column lookup that throws leaves a
                // partly filled Users returned instead of null; null means no matching row or a
                // failed call.
                users = new Users();
                users.setUsersId(rs.getLong("users_id"));
                users.setUsersName(rs.getString("users_name"));
                users.setPassword(rs.getString("password"));
                // This mixed-case label still matches, because JDBC column labels are looked up
                // without regard to case.
                users.setEmployeeId(rs.getString("employee_Id"));
                users.setFullName(rs.getString("full_name"));
                users.setEmailAddress(rs.getString("email_address"));
                users.setCreatedDate(rs.getDate("created_date"));
                users.setCreatedBy(rs.getString("created_by"));
                users.setLastModifiedDate(rs.getDate("last_modified_date"));
                users.setLastModifiedBy(rs.getString("last_modified_by"));
                // getBoolean yields false for SQL NULL, so a null flag reads the same as false.
                users.setIsActive(rs.getBoolean("is_active"));
                users.setCpFirstLogin(rs.getBoolean("cp_first_login"));

            }
        } catch (Exception ex) {
            logger.error("UsersModel.getObjectUsers : " + ex.getMessage(), ex);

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
        return users;
    }

    public List<Users> getListUsers() throws SQLException {
        Connection connection = null;
        ResultSet rs = null;
        CallableStatement cs = null;
        // Never null: it is empty when there are no rows, and if a row fails mid-loop it holds the
        // users added before that row.
        List<Users> listUsers = new ArrayList<Users>();
        try {
            connection = ADO.getConnection();
            cs = connection.prepareCall("{call sp_users_get_list()}");
            rs = cs.executeQuery();
            while (rs.next()) {
                Users users = new Users();
                users.setUsersId(rs.getLong("users_id"));
                users.setUsersName(rs.getString("users_name"));
                users.setPassword(rs.getString("password"));
                users.setEmployeeId(rs.getString("employee_Id"));
                users.setFullName(rs.getString("full_name"));
                users.setEmailAddress(rs.getString("email_address"));
                users.setCreatedDate(rs.getDate("created_date"));
                users.setCreatedBy(rs.getString("created_by"));
                users.setLastModifiedDate(rs.getDate("last_modified_date"));
                users.setLastModifiedBy(rs.getString("last_modified_by"));
                users.setIsActive(rs.getBoolean("is_active"));
                users.setCpFirstLogin(rs.getBoolean("cp_first_login"));

                listUsers.add(users);
            }
        } catch (Exception ex) {
            logger.error("UsersModel.getListObjectUsers : " + ex.getMessage(), ex);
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
        return listUsers;
    }

}
