/*
 * Stores and reads vendor records through stored procedures, one call per method, each on a
 * connection taken from ADO and closed before the method returns. getInstance lazily creates one
 * shared instance under a lock, and checks for null again after locking so that concurrent first
 * callers build it only once. addVendors and updateVendors bind a Vendors object's fields in a
 * fixed positional order that must match the procedure's parameter list, and the two read methods
 * map result columns back by name. Failures inside each try block are logged and turned into a
 * sentinel (-1, null or a list), while an SQLException thrown while closing resources still
 * reaches the caller.
 */
package com.mitanor.model;

import com.mitanor.data.Vendors;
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

public class VendorsModel {
	private static VendorsModel _instance = null;
	private static final Lock createLock_ = new ReentrantLock();
	protected final Logger logger = Logger.getLogger(getClass());
	public static VendorsModel getInstance() throws IOException {
		if (_instance == null) {
			createLock_.lock();
			try {
				if (_instance == null) {
					_instance = new VendorsModel();				
				}
			} finally {
				createLock_.unlock();
			}
		}
		return _instance;
	}
	
	/**
	 * Returns the first column of the procedure's first row, or -1 when the call yields no row or
	 * raises SQLException.
	 */
	public int addVendors(Vendors vendors) throws SQLException {
		Connection connection = null;
		ResultSet rs = null;
		CallableStatement cs = null;

		int uid = -1;

		try {
			connection = ADO.getConnection();
			// There are seventeen placeholders, filled in order as count runs from 1 to 17 below,
			// so adding or reordering a field means changing this string and the set calls
			// together.
			cs = connection.prepareCall("{call sp_vendors_add_new(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");
			int count=1;

			cs.setString(count++, vendors.getVendorName());
			cs.setString(count++, vendors.getAddress());
			cs.setString(count++, vendors.getAddress2());
			cs.setString(count++, vendors.getState());
			cs.setString(count++, vendors.getCity());
			cs.setString(count++, vendors.getZipCode());
			cs.setInt(count++, vendors.getCountryId());
			cs.setString(count++, vendors.getCellPhone());
			cs.setString(count++, vendors.getHomePhone());
			cs.setString(count++, vendors.getEmail());
			cs.setInt(count++, vendors.getGender());
			cs.setString(count++, vendors.getTaxNumber());
			cs.setString(count++, vendors.getContactName());
			// Date.valueOf parses only yyyy-[m]m-[d]d text, so each date's toString must produce
			// that form. Other text throws IllegalArgumentException and a null date throws
			// NullPointerException, and the SQLException handler catches neither.
			cs.setDate(count++, Date.valueOf(vendors.getCreatedDate().toString()));
			cs.setDate(count++, Date.valueOf(vendors.getLastModifiedDate().toString()));
			cs.setLong(count++, vendors.getCreatedBy());
			cs.setLong(count++, vendors.getLastModifiedBy());

			rs = cs.executeQuery();
			if (rs.next()) {
				uid = rs.getInt(1);
			}

		} catch (SQLException ex) {
			logger.error("VendorsModel.addVendors : " + ex.getMessage(), ex);
			// The finally block still runs before this return, so resources are closed on the
			// failure path as well; an SQLException thrown by close itself propagates to the
			// caller.
			return uid;
		} finally {
			if (connection != null) {	connection.close(); }
			if (rs != null) {	rs.close(); }
			if (cs != null) { cs.close(); }
		}

		return uid;
	}
	

	/**
	 * Returns 1 only when the procedure's first result is a result set, because execute reports
	 * true in that case alone. An update count or an SQLException leaves the result at -1.
	 */
	public int updateVendors(Vendors vendors) throws SQLException {
		Connection connection = null;
		CallableStatement cs = null;

		int uid = -1;

		try {
			connection = ADO.getConnection();
			// There are eighteen placeholders: the vendor id comes first, followed by the same
			// seventeen fields in the order addVendors uses.
			cs = connection.prepareCall("{call sp_vendors_update(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");
			int count=1;

			cs.setLong(count++, vendors.getVendorId());
			cs.setString(count++, vendors.getVendorName());
			cs.setString(count++, vendors.getAddress());
			cs.setString(count++, vendors.getAddress2());
			cs.setString(count++, vendors.getState());
			cs.setString(count++, vendors.getCity());
			cs.setString(count++, vendors.getZipCode());
			cs.setInt(count++, vendors.getCountryId());
			cs.setString(count++, vendors.getCellPhone());
			cs.setString(count++, vendors.getHomePhone());
			cs.setString(count++, vendors.getEmail());
			cs.setInt(count++, vendors.getGender());
			cs.setString(count++, vendors.getTaxNumber());
			cs.setString(count++, vendors.getContactName());
			// The created-date slot is always bound to SQL NULL, and the object's created date is
			// not read here.
			cs.setDate(count++, null);
			cs.setDate(count++, Date.valueOf(vendors.getLastModifiedDate().toString()));
			cs.setLong(count++, vendors.getCreatedBy());
			cs.setLong(count++, vendors.getLastModifiedBy());

			if (cs.execute()) {
				uid = 1;
			}

		} catch (SQLException ex) {
			logger.error("VendorsModel.updateVendors : " + ex.getMessage(), ex);
			return uid;
		} finally {
			if (connection != null) {	connection.close(); }
			if (cs != null) { cs.close(); }
		}

		return uid;
	}

	/**
	 * Uses the same result rule as updateVendors: 1 when execute reports a result set, otherwise
	 * -1.
	 */
	public int deleteVendors(long vendor_id) throws SQLException {
		Connection connection = null;
		CallableStatement cs = null;

		int uid = -1;

		try {
			connection = ADO.getConnection();
			cs = connection.prepareCall("{call sp_vendors_delete(?)}");

			cs.setLong(1, vendor_id);

			if (cs.execute()) {
				uid = 1;
			}
		} catch (SQLException ex) {
			logger.error("VendorsModel.deleteVendors : " + ex.getMessage(), ex);
			return uid;
		} finally {
			if (connection != null) {	connection.close(); }
			if (cs != null) { cs.close(); }
		}

		return uid;
	}

	/**
	 * Returns a Vendors built from the first row, or null when no row matches. Any exception, not
	 * only SQLException, is logged and ends the method, so a failure part way through the mapping
	 * returns an object with only some of its fields set.
	 */
	public Vendors getVendorsById(long vendor_id) throws SQLException {
		Connection connection = null;
		ResultSet rs = null;
		CallableStatement cs = null;

		Vendors vendors = null;

		try {
			connection = ADO.getConnection();
			cs = connection.prepareCall("{call sp_vendors_get_by_id(?)}");

			cs.setLong(1, vendor_id);


			rs = cs.executeQuery();
			if (rs.next()) {

				vendors= new Vendors();
				vendors.setVendorId(rs.getLong("vendor_id"));
				vendors.setVendorName(rs.getString("vendor_name"));
				vendors.setAddress(rs.getString("address"));
				vendors.setAddress2(rs.getString("address2"));
				vendors.setState(rs.getString("state"));
				vendors.setCity(rs.getString("city"));
				vendors.setZipCode(rs.getString("zip_code"));
				// getInt and getLong return 0 for SQL NULL, so a missing numeric column becomes 0
				// rather than null.
				vendors.setCountryId(rs.getInt("country_id"));
				vendors.setCellPhone(rs.getString("cell_phone"));
				vendors.setHomePhone(rs.getString("home_phone"));
				vendors.setEmail(rs.getString("email"));
				vendors.setGender(rs.getInt("gender"));
				vendors.setTaxNumber(rs.getString("tax_number"));
				vendors.setContactName(rs.getString("contact_name"));
				vendors.setCreatedDate(rs.getDate("created_date"));
				vendors.setLastModifiedDate(rs.getDate("last_modified_date"));
				vendors.setCreatedBy(rs.getLong("created_by"));
				vendors.setLastModifiedBy(rs.getLong("last_modified_by"));
			}
		} catch (Exception ex) {
			logger.error("VendorsModel.getObjectVendors : " + ex.getMessage(), ex);
			return vendors;
		} finally {
			if (connection != null) {	connection.close(); }
			if (rs != null) {	rs.close(); }
			if (cs != null) { cs.close(); }
		}

		return vendors;
	}

	/**
	 * Builds one Vendors per row in the order the procedure returns them, and returns an empty
	 * list when there are no rows. Because any exception is caught, a failure on the third row
	 * returns the two rows already added.
	 */
	public List<Vendors> getListVendors() throws SQLException {

		Connection connection = null;
		ResultSet rs = null;
		CallableStatement cs = null;

		List<Vendors> listVendors = new ArrayList<Vendors>();

		Vendors vendors = null;

		try {
			connection = ADO.getConnection();
			cs = connection.prepareCall("{call sp_vendors_get_list()}");


			rs = cs.executeQuery();
			while (rs.next()) {

				vendors= new Vendors();

				vendors.setVendorId(rs.getLong("vendor_id"));
				vendors.setVendorName(rs.getString("vendor_name"));
				vendors.setAddress(rs.getString("address"));
				vendors.setAddress2(rs.getString("address2"));
				vendors.setState(rs.getString("state"));
				vendors.setCity(rs.getString("city"));
				vendors.setZipCode(rs.getString("zip_code"));
				vendors.setCountryId(rs.getInt("country_id"));
				vendors.setCellPhone(rs.getString("cell_phone"));
				vendors.setHomePhone(rs.getString("home_phone"));
				vendors.setEmail(rs.getString("email"));
				vendors.setGender(rs.getInt("gender"));
				vendors.setTaxNumber(rs.getString("tax_number"));
				vendors.setContactName(rs.getString("contact_name"));
				vendors.setCreatedDate(rs.getDate("created_date"));
				vendors.setLastModifiedDate(rs.getDate("last_modified_date"));
				vendors.setCreatedBy(rs.getLong("created_by"));
				vendors.setLastModifiedBy(rs.getLong("last_modified_by"));
				listVendors.add(vendors);
			}
		} catch (Exception ex) {
			logger.error("VendorsModel.getListObjectVendors : " + ex.getMessage(), ex);
			return listVendors;
		} finally {
			if (connection != null) { connection.close(); }
			if (rs != null) {	rs.close(); }
			if (cs != null) {	cs.close(); }
		}

		return listVendors;
	}
}
