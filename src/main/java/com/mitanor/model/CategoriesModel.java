/*
 * Maps category rows to and from stored procedures over JDBC, with one procedure call per method.
 * Each method takes a connection from ADO, binds values by position on a CallableStatement, runs
 * the call and copies the result into an int or into Categories objects. A caught SQL error is
 * logged and replaced by -1, null or an empty list, but an SQLException from a close() in finally
 * still escapes. Callers share one object through getInstance, and no fields hold per-call state.
 */
package com.mitanor.model;

import com.mitanor.data.Categories;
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

public class CategoriesModel {
	/**
	 * Stays null until the first getInstance call creates the shared object.
	 */
	private static CategoriesModel _instance = null;
	private static final Lock createLock_ = new ReentrantLock();
	protected final Logger logger = Logger.getLogger(this.getClass());

	/**
	 * The outer null test skips the lock once the object exists; the inner test under createLock_
	 * stops two threads that both saw null from each constructing one.
	 */
	public static CategoriesModel getInstance() throws IOException {
		if (_instance == null) {
			createLock_.lock();
			try {
				if (_instance == null) {
					_instance = new CategoriesModel();
				}
			} finally {
				createLock_.unlock();
			}
		}
		return _instance;
	}

	/**
	 * psave on Categories
	 *
	 */
	public int addCategories(Categories categories) throws SQLException {

		Connection connection = null;
		ResultSet rs = null;
		CallableStatement cs=null;
		// Stays -1 when the call throws a caught SQLException or returns no row; otherwise the
		// first column of the first row is returned.
		int uid = -1;
		try {

			connection = ADO.getConnection();
			cs = connection.prepareCall("{call sp_categories_add_new(?,?,?,?,?,?,?,?)}");

			// count rises after each bind, so the values land at positions 1 to 8: name, status,
			// description, parent id, two date slots, created-by, last-modified-by. Inserting or
			// moving a line shifts every later position.
			int count = 1;
			cs.setString(count++, categories.getCategoryName());
			cs.setInt(count++, categories.getStatus());
			cs.setString(count++, categories.getDescription());
			cs.setInt(count++, categories.getParentCategoryId());
			// Both date slots are bound as SQL NULL, so no date from the Categories object reaches
			// the procedure.
			cs.setDate(count++, null);
			cs.setDate(count++, null);
			cs.setLong(count++, categories.getCreatedBy());
			cs.setLong(count++, categories.getLastModifiedBy());

			rs = cs.executeQuery();
			if (rs.next()) {
				// getInt yields 0 for a SQL NULL here, which differs from the -1 no-row result.
				uid = rs.getInt(1);
			}

		} catch (SQLException ex) {
			logger.error("CategoriesModel.addCategories : "+ex.getMessage(), ex);
		} finally {
			// Closes run in connection, result set, statement order; if one close throws, the
			// later ones are skipped and the exception leaves the method.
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
	 * pupdate on Categories
	 *
	 */
	public int updateCategories(Categories categories) throws SQLException {

		Connection connection = null;
		CallableStatement cs = null;
		ResultSet rs = null;
		int uid = -1;
		try {

			connection = ADO.getConnection();
			// Seven positions: id first, then name, status, description, parent id, created-by and
			// last-modified-by, with no date slots as the add call has.
			cs = connection.prepareCall("{call sp_categories_update(?,?,?,?,?,?,?)}");

			int count = 1;
			cs.setInt(count++, categories.getCategoryId());
			cs.setString(count++, categories.getCategoryName());
			cs.setInt(count++, categories.getStatus());
			cs.setString(count++, categories.getDescription());
			cs.setInt(count++, categories.getParentCategoryId());
			cs.setLong(count++, categories.getCreatedBy());
			cs.setLong(count++, categories.getLastModifiedBy());
			rs = cs.executeQuery();
			if (rs.next()) {
				uid = rs.getInt(1);
			}
		} catch (SQLException ex) {
			logger.error("CategoriesModel.updateCategories : "+ex.getMessage(), ex);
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
	 * pdelete on Categories
	 *
	 */
	public int deleteCategories( int _id)throws SQLException {

		Connection connection = null;
		CallableStatement cs=null;
		int uid = -1;
		try {
			connection = ADO.getConnection();
			cs = connection.prepareCall("{call sp_categories_delete(?)}");
			cs.setInt(1, _id);
			// execute returns true only when the first result is a result set, so 1 means the
			// procedure produced rows; an update count leaves -1.
			if(cs.execute())
				uid = 1;
		} catch (SQLException ex) {
			logger.error("CategoriesModel.deleteCategories : "+ex.getMessage(), ex);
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
	 * pgetById on Categories
	 *
	 */
	public Categories getCategoriesById( int _id)throws SQLException {

		Connection connection = null;
		ResultSet rs = null;
		CallableStatement cs=null;
		Categories categories=null;
		try{
			connection = ADO.getConnection();
			cs =  connection.prepareCall("{call sp_categories_get_by_id(?)}");
			cs.setInt(1, _id);
			rs = cs.executeQuery();
			// Only the first row is read; no row, or any caught Exception (wider than the
			// SQLException caught by the write methods), leaves null.
			if (rs.next()) {
				categories = new Categories();

				// Columns are read by label: getInt and getLong give 0 for SQL NULL, and getDate
				// gives null.
				categories.setCategoryId(rs.getInt("category_id"));
				categories.setCategoryName(rs.getString("category_name"));
				categories.setStatus(rs.getInt("status"));
				categories.setDescription(rs.getString("description"));
				categories.setParentCategoryId(rs.getInt("parent_category_Id"));
				categories.setCreatedDate(rs.getDate("created_date"));
				categories.setLastModifiedDate(rs.getDate("last_modified_date"));
				categories.setCreatedBy(rs.getLong("created_by"));
				categories.setLastModifiedBy(rs.getLong("last_modified_by"));
			}
		}catch(Exception ex){
			logger.error("CategoriesModel.getObjectCategories : "+ex.getMessage(), ex);
		}finally{
			if(connection != null){
				connection.close();
			}
			if (rs != null)
				rs.close();
			if (cs != null)
				cs.close();
		}
		return categories;
	}
	/**
	 * pgetList on Categories
	 *
	 */
	public List<Categories> getListCategories()throws SQLException {

		Connection connection = null;
		ResultSet rs = null;
		CallableStatement cs=null;
		// Built before the call, so a failure returns the rows copied so far, possibly none, and
		// never null.
		List<Categories> listCategories=new ArrayList<Categories>();
		try{
			connection = ADO.getConnection();
			cs =  connection.prepareCall("{call sp_categories_get_list()}");
			rs = cs.executeQuery();
			while (rs.next()) {
				Categories categories = new Categories();

				categories.setCategoryId(rs.getInt("category_id"));
				categories.setCategoryName(rs.getString("category_name"));
				categories.setStatus(rs.getInt("status"));
				categories.setDescription(rs.getString("description"));
				categories.setParentCategoryId(rs.getInt("parent_category_Id"));
				categories.setCreatedDate(rs.getDate("created_date"));
				categories.setLastModifiedDate(rs.getDate("last_modified_date"));
				categories.setCreatedBy(rs.getLong("created_by"));
				categories.setLastModifiedBy(rs.getLong("last_modified_by"));
				listCategories.add(categories);
			}

		}catch(Exception ex){
			logger.error("CategoriesModel.getListObjectCategories : "+ex.getMessage(), ex);
		}finally{
			if(connection != null){
				connection.close();
			}
			if (rs != null)
				rs.close();
			if (cs != null)
				cs.close();
		}
		return listCategories;
	}
}
