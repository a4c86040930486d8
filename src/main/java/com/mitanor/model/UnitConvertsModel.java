/*
 * Reads and writes unit-conversion rows, each made of a from-unit id, a to-unit id and a ratio, by
 * calling one stored procedure per operation over a connection taken from ADO. Callers get the one
 * shared instance through getInstance and then call the add, update, delete, get-by-id or list
 * methods, none of which keep state between calls. Each method opens its own connection, binds its
 * parameters by position, reads the result set and closes everything in finally. Failures during
 * the call are logged and turned into a default result (-1, null or the list built so far) instead
 * of being thrown.
 */
package com.mitanor.model;

import com.mitanor.data.UnitConverts;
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

public class UnitConvertsModel {

    /**
     * Created lazily by getInstance and then shared by every caller; the class holds no other
     * static state.
     */
    private static UnitConvertsModel _instance = null;
    private static final Lock createLock_ = new ReentrantLock();
    protected final Logger logger = Logger.getLogger(getClass());

    /**
     * Double-checked creation: the outer check skips the lock once the instance exists, and the
     * inner check, made while holding createLock_, stops two threads that both saw null from each
     * building an instance.
     */
    public static UnitConvertsModel getInstance() throws IOException {
        if (_instance == null) {
            createLock_.lock();
            try {
                if (_instance == null) {
                    _instance = new UnitConvertsModel();
                }
            } finally {
                createLock_.unlock();
            }
        }
        return _instance;
    }

    public int addUnitConverts(UnitConverts unitconverts) throws SQLException {
        Connection connection = null;
        ResultSet rs = null;
        CallableStatement cs = null;
        // Stays -1 unless the procedure returns a row; a SQLException raised by the call is logged
        // below and also leaves -1, so callers see failure only through this value.
        int uid = -1;
        try {
            connection = ADO.getConnection();
            cs = connection.prepareCall("{call sp_unit_converts_add_new(?,?,?)}");
            // Parameters are bound through a counter, so their order must match the procedure's
            // parameters: from unit is 1, to unit 2, ratio 3.
            int count = 1;
            cs.setInt(count++, unitconverts.getFromUnitId());
            cs.setInt(count++, unitconverts.getToUnitId());
            cs.setDouble(count++, unitconverts.getRatio());
            rs = cs.executeQuery();
            if (rs.next()) {
                // The result is the first column of the first row; any further rows are ignored.
                uid = rs.getInt(1);
            }

        } catch (SQLException ex) {
            logger.error("UnitConvertsModel.addUnitConverts : " + ex.getMessage(), ex);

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

    public int updateUnitConverts(UnitConverts unitconverts) throws SQLException {
        Connection connection = null;
        ResultSet rs = null;
        CallableStatement cs = null;
        int uid = -1;
        try {
            connection = ADO.getConnection();
            cs = connection.prepareCall("{call sp_unit_converts_update(?,?,?,?)}");
            int count = 1;
            // The row id is bound first here, ahead of the three fields that follow in the same
            // order as in addUnitConverts.
            cs.setInt(count++, unitconverts.getUnitConvertId());
            cs.setInt(count++, unitconverts.getFromUnitId());
            cs.setInt(count++, unitconverts.getToUnitId());
            cs.setDouble(count++, unitconverts.getRatio());
            rs = cs.executeQuery();
            if (rs.next()) {
                uid = rs.getInt(1);
            }

        } catch (SQLException ex) {

            logger.error("UnitConvertsModel.updateUnitConverts : " + ex.getMessage(), ex);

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

    public int deleteUnitConverts(int unit_convert_id) throws SQLException {
        Connection connection = null;
        ResultSet rs = null;
        CallableStatement cs = null;
        int uid = -1;
        try {
            connection = ADO.getConnection();
            cs = connection.prepareCall("{call sp_unit_converts_delete(?)}");
            cs.setInt(1, unit_convert_id);
            rs = cs.executeQuery();
            if (rs.next()) {
                uid = rs.getInt(1);
            }

        } catch (SQLException ex) {
            logger.error("UnitConvertsModel.deleteUnitConverts : " + ex.getMessage(), ex);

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

    public UnitConverts getUnitConvertsById(int unit_convert_id) throws SQLException {
        Connection connection = null;
        ResultSet rs = null;
        CallableStatement cs = null;
        UnitConverts unitconverts = null;
        try {
            connection = ADO.getConnection();
            cs = connection.prepareCall("{call sp_unit_converts_get_by_id(?)}");
            cs.setInt(1, unit_convert_id);
            rs = cs.executeQuery();
            if (rs.next()) {
                // The object exists before any column is read, and the handler below catches
                // Exception, so a missing column returns an object holding only the fields set
                // before the failure; null means no row matched or the call itself failed.
                unitconverts = new UnitConverts();
                unitconverts.setUnitConvertId(rs.getInt("unit_convert_id"));
                unitconverts.setFromUnitId(rs.getInt("from_unit_id"));
                unitconverts.setToUnitId(rs.getInt("to_unit_id"));
                unitconverts.setRatio(rs.getDouble("ratio"));

            }
        } catch (Exception ex) {
            logger.error("UnitConvertsModel.getObjectUnitConverts : " + ex.getMessage(), ex);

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
        return unitconverts;
    }

    public List<UnitConverts> getListUnitConverts() throws SQLException {
        Connection connection = null;
        ResultSet rs = null;
        CallableStatement cs = null;
        // Created before the try, so the method never returns null; with no rows it returns an
        // empty list.
        List<UnitConverts> listUnitConverts = new ArrayList<UnitConverts>();
        try {
            connection = ADO.getConnection();
            cs = connection.prepareCall("{call sp_unit_converts_get_list()}");
            rs = cs.executeQuery();
            // Each row becomes a new UnitConverts; if reading a row throws, the rows already added
            // stay in the returned list, so a failure on the third row returns the first two.
            while (rs.next()) {
                UnitConverts unitconverts = new UnitConverts();
                unitconverts.setUnitConvertId(rs.getInt("unit_convert_id"));
                unitconverts.setFromUnitId(rs.getInt("from_unit_id"));
                unitconverts.setToUnitId(rs.getInt("to_unit_id"));
                unitconverts.setRatio(rs.getDouble("ratio"));

                listUnitConverts.add(unitconverts);
            }
        } catch (Exception ex) {
            logger.error("UnitConvertsModel.getListObjectUnitConverts : " + ex.getMessage(), ex);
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
        return listUnitConverts;
    }

}
