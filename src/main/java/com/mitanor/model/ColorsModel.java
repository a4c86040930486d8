/*
 * Reads and writes color rows through stored procedures over JDBC, following the same steps as the
 * other model classes here. Each method uses a connection from ADO, binds values by position and
 * runs one call. Caught SQL errors are logged and replaced by -1, null or an empty list.
 * getInstance hands out one shared object; the write methods report an int and the read methods
 * build Colors objects from named columns.
 */
package com.mitanor.model;

import com.mitanor.data.Colors;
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

public class ColorsModel {
	private static ColorsModel _instance = null;
	private static final Lock createLock_ = new ReentrantLock();
	protected final Logger logger = Logger.getLogger(this.getClass());

	public static ColorsModel getInstance() throws IOException {
		// The check is repeated under createLock_ so that threads that both passed the first null
		// test do not each build an object.
		if (_instance == null) {
			createLock_.lock();
			try {
				if (_instance == null) {
					_instance = new ColorsModel();
				}
			} finally {
				createLock_.unlock();
			}
		}
		return _instance;
	}

	/**
	 * psave on Colors
	 *
	 */
	public int addColors(Colors colors) throws SQLException {

		Connection connection = null;
		ResultSet rs = null;
		CallableStatement cs=null;
		int uid = -1;
		try {

			connection = ADO.getConnection();
			// Five positions: name at 1, SQL NULL dates at 2 and 3, created-by at 4 and
			// last-modified-by at 5.
			cs = connection.prepareCall("{call sp_colors_add_new(?,?,?,?,?)}");

			int count = 1;
			cs.setString(count++, colors.getColorName());
			cs.setDate(count++, null);
			cs.setDate(count++, null);
			cs.setLong(count++, colors.getCreatedBy());
			cs.setLong(count++, colors.getLastModifiedBy());

			rs = cs.executeQuery();
			if (rs.next()) {
				// Returns the first column of the first row; no row leaves -1, and a SQL NULL
				// there reads as 0.
				uid = rs.getInt(1);
			}

		} catch (SQLException ex) {
			logger.error("ColorsModel.addColors : "+ex.getMessage(), ex);
		} finally {
			if(connection != null){
				connection.close();
			}
			if (rs != null)
				rs.close();
			if (cs != null)
				cs.close();
		}
		return uid;
	}

	/**
	 * pupdate on Colors
	 *
	 */
	public int updateColors(Colors colors) throws SQLException {

		Connection connection = null;
		CallableStatement cs = null;
		int uid = -1;
		try {

			connection = ADO.getConnection();
			// Six positions: id at 1, name at 2, NULL dates at 3 and 4, created-by at 5 and
			// last-modified-by at 6.
			cs = connection.prepareCall("{call sp_colors_update(?,?,?,?,?,?)}");

			int count = 1;
			cs.setInt(count++, colors.getColorId());
			cs.setString(count++, colors.getColorName());
			cs.setDate(count++, null);
			cs.setDate(count++, null);
			cs.setLong(count++, colors.getCreatedBy());
			cs.setLong(count++, colors.getLastModifiedBy());
			// Unlike updateCategories, success here depends on execute returning true, which
			// happens only when the first result is a result set; an update count leaves -1.
			if (cs.execute()) {
				uid = 1;
			}
		} catch (SQLException ex) {
			logger.error("ColorsModel.updateColors : "+ex.getMessage(), ex);
		} finally {
			// No result set is opened here, so only the connection and statement are closed; an
			// SQLException from either close propagates.
			if(connection != null){
				connection.close();
			}
			if (cs != null)
				cs.close();
		}
		return uid;
	}
	/**
	 * pdelete on Colors
	 *
	 */
	public int deleteColors( int _id)throws SQLException {

		Connection connection = null;
		CallableStatement cs=null;
		int uid = -1;
		try {
			connection = ADO.getConnection();
			cs = connection.prepareCall("{call sp_colors_delete(?)}");
			cs.setInt(1, _id);
			// Same rule as updateColors: the result is 1 only if the first result of the procedure
			// is a result set.
			if(cs.execute())
				uid = 1;
		} catch (SQLException ex) {
			logger.error("ColorsModel.deleteColors : "+ex.getMessage(), ex);
		} finally {
			if(connection != null){
				connection.close();
			}
			if (cs != null)
				cs.close();
		}
		return uid;
	}
	/**
	 * pgetById on Colors
	 *
	 */
	public Colors getColorsById( int _id)throws SQLException {

		Connection connection = null;
		ResultSet rs = null;
		CallableStatement cs=null;
		Colors colors=null;
		try{
			connection = ADO.getConnection();
			cs =  connection.prepareCall("{call sp_colors_get_by_id(?)}");
			cs.setInt(1, _id);
			rs = cs.executeQuery();
			// At most one row is read; zero rows or any caught exception leaves null.
			if (rs.next()) {
				colors = new Colors();

				colors.setColorId(rs.getInt("color_id"));
				colors.setColorName(rs.getString("color_name"));
				colors.setCreatedDate(rs.getDate("created_date"));
				colors.setLastModifiedDate(rs.getDate("last_modified_date"));
				colors.setCreatedBy(rs.getLong("created_by"));
				colors.setLastModifiedBy(rs.getLong("last_modified_by"));
			}
		}catch(Exception ex){
			logger.error("ColorsModel.getObjectColors : "+ex.getMessage(), ex);
		}finally{
			if(connection != null){
				connection.close();
			}
			if (rs != null)
				rs.close();
			if (cs != null)
				cs.close();
		}
		return colors;
	}
	/**
	 * pgetList on Colors
	 *
	 */
	public List<Colors> getListColors()throws SQLException {

		Connection connection = null;
		ResultSet rs = null;
		CallableStatement cs=null;
		// Returned even after a failure, so callers get an empty or partly filled list, never
		// null.
		List<Colors> listColors=new ArrayList<Colors>();
		try{
			connection = ADO.getConnection();
			cs =  connection.prepareCall("{call sp_colors_get_list()}");
			rs = cs.executeQuery();
			while (rs.next()) {
				Colors colors = new Colors();

				colors.setColorId(rs.getInt("color_id"));
				colors.setColorName(rs.getString("color_name"));
				colors.setCreatedDate(rs.getDate("created_date"));
				colors.setLastModifiedDate(rs.getDate("last_modified_date"));
				colors.setCreatedBy(rs.getLong("created_by"));
				colors.setLastModifiedBy(rs.getLong("last_modified_by"));
				listColors.add(colors);
			}

		}catch(Exception ex){
			logger.error("ColorsModel.getListObjectColors : "+ex.getMessage(), ex);
		}finally{
			if(connection != null){
				connection.close();
			}
			if (rs != null)
				rs.close();
			if (cs != null)
				cs.close();
		}
		return listColors;
	}
}
