/*
 * Maps MasterData entries between objects and stored procedures for insert, update, delete, lookup
 * by id, and listing by group or by group and parent. Entries are keyed by string ids. Filtering
 * by group and parent happens in the procedures, which receive those ids as parameters. The class
 * is a lazily created shared instance with no state beyond its logger, and each call opens its own
 * connection from ADO and closes it in finally. The write methods report 1 or -1 based on the kind
 * of the procedure's first result, not on a returned row.
 */
package com.mitanor.model;

import com.mitanor.data.MasterData;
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

public class MasterDataModel {

    /**
     * Shared instance, created by the first getInstance call.
     */
    private static MasterDataModel _instance = null;
    private static final Lock createLock_ = new ReentrantLock();
    protected final Logger logger = Logger.getLogger(this.getClass());

    /**
     * Double-checked creation. The unlocked test avoids locking once the instance exists, and the
     * locked test keeps a thread that waited on the lock from creating a second instance.
     */
    public static MasterDataModel getInstance() throws IOException {

        if (_instance == null) {
            createLock_.lock();
            try {
                if (_instance == null) {
                    _instance = new MasterDataModel();
                }
            } finally {
                // Released in finally so a failed construction leaves the lock free.
                createLock_.unlock();
            }
        }

        return _instance;
    }

    /**
     * Inserts an entry through sp_master_data_add_new, binding all eight fields as strings in this
     * order; the id is taken from the caller's object.
     */
    public int addMasterData(MasterData masterdata) throws SQLException {
        Connection connection = null;
            CallableStatement cs = null;
                    // Stays -1 unless execute reports a result set.
                    int uid = -1;

            try {
                    connection = ADO.getConnection();
                    cs = connection.prepareCall("{call sp_master_data_add_new(?,?,?,?,?,?,?,?)}");

                    int count = 1;
                    cs.setString(count++, masterdata.getMasterDataId());
                    cs.setString(count++, masterdata.getMasterDataName());
                    cs.setString(count++, masterdata.getGroupId());
                    cs.setString(count++, masterdata.getFreefield1());
                    cs.setString(count++, masterdata.getFreefield2());
                    cs.setString(count++, masterdata.getFreefield3());
                    cs.setString(count++, masterdata.getDescription());
                    cs.setString(count++, masterdata.getParentId());

                    // execute returns true only when the procedure's first result is a result set.
                    // An update count or no result leaves uid at -1, so here -1 covers both a call
                    // that raised SQLException and one whose first result was an update count. A
                    // returned result set is not read.
                    if(cs.execute()) {
                        uid = 1;
                    }


            }catch (SQLException ex) {
                logger.error("MasterDataModel.addMasterData : " + ex.getMessage(), ex);
                // finally still runs after this return; an SQLException from close there escapes
                // in place of the -1.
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
     * Updates the entry whose id is bound as parameter 1, using the same eight-parameter order as
     * addMasterData; success is reported the same way, as 1 or -1.
     */
    public int updateMasterData(MasterData masterdata) throws SQLException {
        Connection connection = null;
            CallableStatement cs = null;
                    int uid = -1;

            try {
                    connection = ADO.getConnection();
                    cs = connection.prepareCall("{call sp_master_data_update(?,?,?,?,?,?,?,?)}");

                    int count = 1;
                    cs.setString(count++, masterdata.getMasterDataId());
                    cs.setString(count++, masterdata.getMasterDataName());
                    cs.setString(count++, masterdata.getGroupId());
                    cs.setString(count++, masterdata.getFreefield1());
                    cs.setString(count++, masterdata.getFreefield2());
                    cs.setString(count++, masterdata.getFreefield3());
                    cs.setString(count++, masterdata.getDescription());
                    cs.setString(count++, masterdata.getParentId());

                    if(cs.execute()) {
                        uid = 1;
                    }


            }catch (SQLException ex) {
                logger.error("MasterDataModel.updateMasterData : " + ex.getMessage(), ex);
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
     * Deletes by string id through sp_master_data_delete. It returns 1 only when the procedure's
     * first result is a result set, and -1 otherwise.
     */
    public int deleteMasterData(String _id) throws SQLException {
        Connection connection = null;
            CallableStatement cs = null;
                    int uid = -1;

            try {
                    connection = ADO.getConnection();
                    cs = connection.prepareCall("{call sp_master_data_delete(?)}");

                    cs.setString(1, _id);

                    if(cs.execute()) {
                        uid = 1;
                    }


            }catch (SQLException ex) {
                logger.error("MasterDataModel.deleteMasterData : " + ex.getMessage(), ex);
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
     * Looks up one entry by id and maps only the first row. It returns null when no row matches or
     * when any exception is thrown while calling or mapping.
     */
    public MasterData getMasterDataById(String master_data_id) throws SQLException {
    Connection connection = null;
    ResultSet rs = null;
    CallableStatement cs = null;
    MasterData masterdata = null;
        try {
            connection = ADO.getConnection();
            cs = connection.prepareCall("{call sp_master_data_get_by_id(?)}");
            cs.setString(1, master_data_id);
            rs= cs.executeQuery();
            if(rs.next()) {
               masterdata = new MasterData();
               masterdata.setMasterDataId(rs.getString("master_data_id"));
               masterdata.setMasterDataName(rs.getString("master_data_name"));
               masterdata.setGroupId(rs.getString("group_id"));
               masterdata.setFreefield1(rs.getString("freefield1"));
               masterdata.setFreefield2(rs.getString("freefield2"));
               masterdata.setFreefield3(rs.getString("freefield3"));
               masterdata.setDescription(rs.getString("description"));
               masterdata.setParentId(rs.getString("parent_id"));
            }
        }
        catch(Exception ex) {

            logger.error("MasterDataModel.getObjectMasterData : " + ex.getMessage(), ex);
            return masterdata;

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
        return masterdata;
    }

    /**
     * Lists the entries the procedure returns for the given group id, in the procedure's row
     * order. The list is empty, never null, when nothing matches or the call fails before any row
     * is read.
     */
    public List<MasterData> getListMasterDataByGroup(String group_id) throws SQLException {
    Connection connection = null;
    ResultSet rs = null;
    CallableStatement cs = null;
    List<MasterData> listMasterData = new ArrayList<MasterData>();
        try {
            connection = ADO.getConnection();
            cs = connection.prepareCall("{call sp_master_data_get_list_by_group(?)}");
            cs.setString(1, group_id);
            rs= cs.executeQuery();
            // Entries are appended as they are read, so an exception partway through the loop
            // returns the ones already mapped.
            while(rs.next()) {
               MasterData masterdata = new MasterData();
               masterdata.setMasterDataId(rs.getString("master_data_id"));
               masterdata.setMasterDataName(rs.getString("master_data_name"));
               masterdata.setGroupId(rs.getString("group_id"));
               masterdata.setFreefield1(rs.getString("freefield1"));
               masterdata.setFreefield2(rs.getString("freefield2"));
               masterdata.setFreefield3(rs.getString("freefield3"));
               masterdata.setDescription(rs.getString("description"));
               masterdata.setParentId(rs.getString("parent_id"));

               listMasterData.add(masterdata);
            }
        }
        catch(Exception ex) {

            logger.error("MasterDataModel.getListMasterDataByGroup : " + ex.getMessage(), ex);
            return listMasterData;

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
        return listMasterData;
    }

    /**
     * Works like getListMasterDataByGroup, but the procedure also receives parent_id as parameter
     * 2, so the group id must stay first.
     */
    public List<MasterData> getListMasterDataByGroupParent(String group_id, String parent_id) throws SQLException {
    Connection connection = null;
    ResultSet rs = null;
    CallableStatement cs = null;
    List<MasterData> listMasterData = new ArrayList<MasterData>();
        try {
            connection = ADO.getConnection();
            cs = connection.prepareCall("{call sp_master_data_get_list_by_group_parent(?,?)}");
            cs.setString(1, group_id);
            cs.setString(2, parent_id);
            rs= cs.executeQuery();
            while(rs.next()) {
               MasterData masterdata = new MasterData();
               masterdata.setMasterDataId(rs.getString("master_data_id"));
               masterdata.setMasterDataName(rs.getString("master_data_name"));
               masterdata.setGroupId(rs.getString("group_id"));
               masterdata.setFreefield1(rs.getString("freefield1"));
               masterdata.setFreefield2(rs.getString("freefield2"));
               masterdata.setFreefield3(rs.getString("freefield3"));
               masterdata.setDescription(rs.getString("description"));
               masterdata.setParentId(rs.getString("parent_id"));

               listMasterData.add(masterdata);
            }
        }
        catch(Exception ex) {

            logger.error("MasterDataModel.getListMasterDataByGroupParent : " + ex.getMessage(), ex);
            return listMasterData;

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
        return listMasterData;
    }
}
