/*
 * Maps MasterGroup records between objects and stored procedures for insert, update, delete,
 * lookup by id and listing all groups. Each call gets a new connection from ADO, binds parameters
 * by position, reads columns by name and closes its resources in finally. The only shared state is
 * the lazily created instance and its logger. Writes return 1 only when the procedure's first
 * result is a result set, and -1 otherwise. Reads return null or an empty list when nothing is
 * found or an exception is caught.
 */
package com.mitanor.model;

import com.mitanor.data.MasterGroup;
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

public class MasterGroupModel {

    /**
     * Shared instance, created by the first getInstance call.
     */
    private static MasterGroupModel _instance = null;
    private static final Lock createLock_ = new ReentrantLock();
    protected final Logger logger = Logger.getLogger(this.getClass());

    /**
     * Double-checked creation. The second test, under the lock, keeps a thread that waited for the
     * lock from building another instance.
     */
    public static MasterGroupModel getInstance() throws IOException {

        if (_instance == null) {
            createLock_.lock();
            try {
                if (_instance == null) {
                    _instance = new MasterGroupModel();
                }
            } finally {
                // Released in finally so a failed construction leaves the lock free.
                createLock_.unlock();
            }
        }

        return _instance;
    }

    /**
     * Inserts a group through sp_master_group_add_new with seven parameters: five strings, the
     * priority as an int at position 6, and the boolean from getCreatedId at position 7.
     */
    public int addMasterGroup(MasterGroup mastergroup) throws SQLException {
        Connection connection = null;
            CallableStatement cs = null;
                    int uid = -1;

            try {
                    connection = ADO.getConnection();
                    cs = connection.prepareCall("{call sp_master_group_add_new(?,?,?,?,?,?,?)}");

                    int count = 1;
                    cs.setString(count++, mastergroup.getMasterGroupId());
                    cs.setString(count++, mastergroup.getMasterGroupName());
                    cs.setString(count++, mastergroup.getPrefix());
                    cs.setString(count++, mastergroup.getParentId());
                    cs.setString(count++, mastergroup.getRemark());
                    cs.setInt(count++, mastergroup.getPriority());
                    cs.setBoolean(count++, mastergroup.getCreatedId());

                    // True only when the first result is a result set. An update count leaves -1,
                    // the same value returned after a logged SQLException.
                    if(cs.execute()) {
                        uid = 1;
                    }


            }catch (SQLException ex) {
                logger.error("MasterGroupModel.addMasterGroup : " + ex.getMessage(), ex);
                // finally still runs; an SQLException from a close call there escapes in place of
                // this -1.
                return uid;
        } finally {
            if(connection != null) {
                connection.close();
            }

            if(cs != null) {
				cs.close();
			}
		}
        return uid;
    }

    /**
     * Updates the group whose id is parameter 1, binding the same seven values in the same order
     * as addMasterGroup.
     */
    public int updateMasterGroup(MasterGroup mastergroup) throws SQLException {
        Connection connection = null;
            CallableStatement cs = null;
                    int uid = -1;

            try {
                    connection = ADO.getConnection();
                    cs = connection.prepareCall("{call sp_master_group_update(?,?,?,?,?,?,?)}");

                    int count = 1;
                    cs.setString(count++, mastergroup.getMasterGroupId());
                    cs.setString(count++, mastergroup.getMasterGroupName());
                    cs.setString(count++, mastergroup.getPrefix());
                    cs.setString(count++, mastergroup.getParentId());
                    cs.setString(count++, mastergroup.getRemark());
                    cs.setInt(count++, mastergroup.getPriority());
                    cs.setBoolean(count++, mastergroup.getCreatedId());

                    if(cs.execute()) {
                        uid = 1;
                    }


            }catch (SQLException ex) {
                logger.error("MasterGroupModel.updateMasterGroup : " + ex.getMessage(), ex);
                return uid;
        } finally {
            if(connection != null) {
                connection.close();
            }

            if(cs != null) {
				cs.close();
			}
		}
        return uid;
    }

    /**
     * Deletes a group by string id, returning 1 or -1 as the other write methods do.
     */
    public int deleteMasterGroup(String _id) throws SQLException {
        Connection connection = null;
            CallableStatement cs = null;
                    int uid = -1;

            try {
                    connection = ADO.getConnection();
                    cs = connection.prepareCall("{call sp_master_group_delete(?)}");

                    cs.setString(1, _id);

                    if(cs.execute()) {
                        uid = 1;
                    }


            }catch (SQLException ex) {
                logger.error("MasterGroupModel.deleteMasterGroup : " + ex.getMessage(), ex);
                return uid;
        } finally {
            if(connection != null) {
                connection.close();
            }

            if(cs != null) {
				cs.close();
			}
		}
        return uid;
    }

    /**
     * Returns the group mapped from the first row of sp_master_group_get_by_id. It returns null
     * when there is no row or any exception is caught. A NULL priority reads as 0 and a NULL
     * created_id as false.
     */
    public MasterGroup getMasterGroupById(String _id) throws SQLException {
    Connection connection = null;
    ResultSet rs = null;
    CallableStatement cs = null;
    MasterGroup mastergroup = null;
        try {
            connection = ADO.getConnection();
            cs = connection.prepareCall("{call sp_master_group_get_by_id(?)}");
            cs.setString(1, _id);
            rs= cs.executeQuery();
            if(rs.next()) {
               mastergroup = new MasterGroup();
               mastergroup.setMasterGroupId(rs.getString("master_group_id"));
               mastergroup.setMasterGroupName(rs.getString("master_group_name"));
               mastergroup.setPrefix(rs.getString("prefix"));
               mastergroup.setParentId(rs.getString("parent_id"));
               mastergroup.setRemark(rs.getString("remark"));
               mastergroup.setPriority(rs.getInt("priority"));
               mastergroup.setCreatedId(rs.getBoolean("created_id"));
            }
        }
        catch(Exception ex) {

            logger.error("MasterGroupModel.getObjectMasterGroup : " + ex.getMessage(), ex);
            return mastergroup;

        } finally {
            if(connection != null) {
                connection.close();
            }
            if(rs != null) {
                rs.close();
            }
            if(cs != null) {
                cs.close();
            }
        }
        return mastergroup;
    }

    /**
     * Lists every group the procedure returns, mapped as in getMasterGroupById. The result is
     * never null, and an exception partway through the loop returns the groups read so far.
     */
    public List<MasterGroup> getListMasterGroup() throws SQLException {
    Connection connection = null;
    ResultSet rs = null;
    CallableStatement cs = null;
    List<MasterGroup> listMasterGroup = new ArrayList<MasterGroup>();
        try {
            connection = ADO.getConnection();
            cs = connection.prepareCall("{call sp_master_group_get_list()}");
            rs= cs.executeQuery();
            while(rs.next()) {
               MasterGroup mastergroup = new MasterGroup();
               mastergroup.setMasterGroupId(rs.getString("master_group_id"));
               mastergroup.setMasterGroupName(rs.getString("master_group_name"));
               mastergroup.setPrefix(rs.getString("prefix"));
               mastergroup.setParentId(rs.getString("parent_id"));
               mastergroup.setRemark(rs.getString("remark"));
               mastergroup.setPriority(rs.getInt("priority"));
               mastergroup.setCreatedId(rs.getBoolean("created_id"));

               listMasterGroup.add(mastergroup);
            }
        }
        catch(Exception ex) {

            logger.error("MasterGroupModel.getListObjectMasterGroup : " + ex.getMessage(), ex);
            return listMasterGroup;

        } finally {
            if(connection != null) {
                connection.close();
            }
            if(rs != null) {
                rs.close();
            }
            if(cs != null) {
                cs.close();
            }
        }
        return listMasterGroup;
    }
}
