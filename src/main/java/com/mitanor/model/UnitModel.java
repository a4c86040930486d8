/*
 * Reads and writes unit rows (a name, an integer based-unit flag, created and modified dates,
 * creator and modifier ids) through one stored procedure per operation, using connections from
 * ADO. Callers take the shared instance from getInstance; each method then works on its own
 * connection and leaves no state behind. Only addUnit runs inside an explicit transaction,
 * committing after it reads the procedure's result and rolling back on SQLException; the other
 * methods do not touch the commit mode. Errors from the procedure calls are logged and answered
 * with -1, null or the rows read so far.
 */
package com.mitanor.model;

import com.mitanor.data.Unit;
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

public class UnitModel {

    private static UnitModel _instance = null;
    private static final Lock createLock_ = new ReentrantLock();
    protected final Logger logger = Logger.getLogger(getClass());

    /**
     * The unlocked check avoids locking once the instance exists; the check repeated under
     * createLock_ lets only one of several racing threads construct it.
     */
    public static UnitModel getInstance() throws IOException {
        if (_instance == null) {
            createLock_.lock();
            try {
                if (_instance == null) {
                    _instance = new UnitModel();
                }
            } finally {
                createLock_.unlock();
            }
        }
        return _instance;
    }

    public int addUnit(Unit unit) throws SQLException {
        Connection connection = null;
        ResultSet rs = null;
        CallableStatement cs = null;
        // Stays -1 when the procedure returns no row or when a SQLException is caught below, so -1
        // is the only failure signal callers get.
        int uid = -1;
        try {
            connection = ADO.getConnection();
            // Manual commit mode puts everything the procedure does into one transaction, ended
            // either by the commit below or by the rollback in the catch.
            connection.setAutoCommit(false);
            cs = connection.prepareCall("{call sp_unit_add_new(?,?,?,?,?,?)}");
            int count = 1;
            cs.setString(count++, unit.getUnitName());
            cs.setInt(count++, unit.getIsBasedUnit());
            // Both date parameters are sent as SQL NULL; no dates are taken from the Unit.
            cs.setDate(count++, null);
            cs.setDate(count++, null);
            cs.setLong(count++, unit.getCreatedBy());
            cs.setLong(count++, unit.getLastModifiedBy());
            rs = cs.executeQuery();
            if (rs.next()) {
                // The result is read before the commit, so a SQLException while reading skips the
                // commit and reaches the rollback.
                uid = rs.getInt(1);
            }
            connection.commit();

        } catch (SQLException ex) {
            // The connection is null only when ADO.getConnection failed, so there is nothing to
            // undo. If rollback itself throws, that exception leaves the method from here, the
            // error below is not logged, and the finally block still restores auto-commit and
            // closes the connection.
            if (connection != null) {
                connection.rollback();
            }
            logger.error("UnitModel.addUnit : " + ex.getMessage(), ex);

        } finally {
            if (connection != null) {
                // Auto-commit is switched back on before close, so the connection is not left in
                // manual-commit mode. The connection is closed even when that fails.
                try {
                    connection.setAutoCommit(true);
                } finally {
                    connection.close();
                }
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

    public int updateUnit(Unit unit) throws SQLException {
        Connection connection = null;
        ResultSet rs = null;
        CallableStatement cs = null;
        int uid = -1;
        try {
            connection = ADO.getConnection();
            // Unlike addUnit, no transaction is set up here; the connection is used in whatever
            // commit mode ADO supplies.
            cs = connection.prepareCall("{call sp_unit_update(?,?,?,?,?,?,?)}");
            int count = 1;
            // Parameter order is id, name, based-unit flag, two null dates, creator, then
            // modifier, filling the seven placeholders.
            cs.setInt(count++, unit.getUnitId());
            cs.setString(count++, unit.getUnitName());
            cs.setInt(count++, unit.getIsBasedUnit());
            cs.setDate(count++, null);
            cs.setDate(count++, null);
            cs.setLong(count++, unit.getCreatedBy());
            cs.setLong(count++, unit.getLastModifiedBy());
            rs = cs.executeQuery();
            if (rs.next()) {
                uid = rs.getInt(1);
            }

        } catch (SQLException ex) {

            logger.error("UnitModel.updateUnit : " + ex.getMessage(), ex);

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

    public int deleteUnit(int unit_id) throws SQLException {
        Connection connection = null;
        ResultSet rs = null;
        CallableStatement cs = null;
        int uid = -1;
        try {
            connection = ADO.getConnection();
            cs = connection.prepareCall("{call sp_unit_delete(?)}");
            cs.setInt(1, unit_id);
            rs = cs.executeQuery();
            // The first column of the first returned row becomes the result; no row means -1.
            if (rs.next()) {
                uid = rs.getInt(1);
            }

        } catch (SQLException ex) {
            logger.error("UnitModel.deleteUnit : " + ex.getMessage(), ex);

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

    public Unit getUnitById(int unit_id) throws SQLException {
        Connection connection = null;
        ResultSet rs = null;
        CallableStatement cs = null;
        Unit unit = null;
        try {
            connection = ADO.getConnection();
            cs = connection.prepareCall("{call sp_unit_get_by_id(?)}");
            cs.setInt(1, unit_id);
            rs = cs.executeQuery();
            // The Unit is created before any column is read, so if a column read throws, the
            // caught exception leaves a partly filled Unit rather than null; null means no row
            // matched or the call failed.
            if (rs.next()) {
                unit = new Unit();
                unit.setUnitId(rs.getInt("unit_id"));
                unit.setUnitName(rs.getString("unit_name"));
                unit.setIsBasedUnit(rs.getInt("Is_based_unit"));
                unit.setCreatedDate(rs.getDate("created_date"));
                unit.setLastModifiedDate(rs.getDate("last_modified_date"));
                unit.setCreatedBy(rs.getLong("created_by"));
                unit.setLastModifiedBy(rs.getLong("last_modified_by"));

            }
        } catch (Exception ex) {
            logger.error("UnitModel.getObjectUnit : " + ex.getMessage(), ex);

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
        return unit;
    }

    public List<Unit> getListUnit() throws SQLException {
        Connection connection = null;
        ResultSet rs = null;
        CallableStatement cs = null;
        // Never null: it is empty when there are no rows, and on a failure mid-loop it holds the
        // units added before it, for example two units if the third row fails.
        List<Unit> listUnit = new ArrayList<Unit>();
        try {
            connection = ADO.getConnection();
            cs = connection.prepareCall("{call sp_unit_get_list()}");
            rs = cs.executeQuery();
            while (rs.next()) {
                Unit unit = new Unit();
                unit.setUnitId(rs.getInt("unit_id"));
                unit.setUnitName(rs.getString("unit_name"));
                unit.setIsBasedUnit(rs.getInt("Is_based_unit"));
                unit.setCreatedDate(rs.getDate("created_date"));
                unit.setLastModifiedDate(rs.getDate("last_modified_date"));
                unit.setCreatedBy(rs.getLong("created_by"));
                unit.setLastModifiedBy(rs.getLong("last_modified_by"));

                listUnit.add(unit);
            }
        } catch (Exception ex) {
            logger.error("UnitModel.getListObjectUnit : " + ex.getMessage(), ex);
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
        return listUnit;
    }

}
