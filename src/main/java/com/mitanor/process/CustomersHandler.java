/*
 * Converts request parameter maps into Customers records and sends add, update, delete, lookup and
 * list requests to the CustomersModel singleton, returning JSON strings. Ids and audit user fields
 * are parsed as long, country, gender and customer type as int, and the created and last-modified
 * dates through java.sql.Date.valueOf. Every conversion happens before the model call, so a bad
 * value aborts the request before anything reaches the model. Write paths wrap the model's integer
 * result with FormatResponse, and read paths return Gson output directly except after a caught
 * exception.
 */
package com.mitanor.process;

import com.google.gson.Gson;
import com.mitanor.common.JsonResponse;
import com.mitanor.common.ParamMapParser;
import com.mitanor.data.Customers;
import com.mitanor.model.CustomersModel;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.log4j.Logger;

public class CustomersHandler extends JsonResponse {

	/**
	 * Shared handler instance, assigned only by getInstance.
	 */
	private static CustomersHandler _instance = null;
	private static final Lock createLock_ = new ReentrantLock();
	protected final Logger logger = Logger.getLogger(getClass());

	private CustomersHandler() {
	}

	/**
	 * The first null test lets calls after creation skip the lock; the second, under createLock_,
	 * keeps two first callers from building separate handlers.
	 */
	public static CustomersHandler getInstance() {
		if (_instance == null) {
			createLock_.lock();
			try {
				if (_instance == null) {
					_instance = new CustomersHandler();
				}
			} finally {
				createLock_.unlock();
			}
		}

		return _instance;
	}

	public String addCustomers(Map<String, String[]> paramMaps) throws Exception {
		String content = "";
		// Stays 0 if parsing fails, so conversion errors are reported with code 0 and the
		// exception message.
		int err = 0;
		try {
			ParamMapParser paramParser = new ParamMapParser(paramMaps);
			Customers customers = new Customers();
			

			// Unlike the other fields, customer_id is read with a fallback of "0", which
			// Long.parseLong turns into 0. The add path can then still parse an id when the caller
			// supplies none.
			String customer_id = paramParser.getParameter("customer_id", "0");
			String customer_name = paramParser.getParameter("customer_name");
			String address = paramParser.getParameter("address");
			String address2 = paramParser.getParameter("address2");
			String state = paramParser.getParameter("state");
			String city = paramParser.getParameter("city");
			String zip_code = paramParser.getParameter("zip_code");
			String cell_phone = paramParser.getParameter("cell_phone");
			String home_phone = paramParser.getParameter("home_phone");
			String email = paramParser.getParameter("email");
			// date_of_birth is stored as the raw string, unlike created_date and
			// last_modified_date, which are converted below.
			String date_of_birth = paramParser.getParameter("date_of_birth");
			String country_id = paramParser.getParameter("country_id");
			String gender = paramParser.getParameter("gender");
			String passport_number = paramParser.getParameter("passport_number");
			String identify_number = paramParser.getParameter("identify_number");
			String visa_number = paramParser.getParameter("visa_number");
			String driving_license_number = paramParser.getParameter("driving_license_number");
			String personal_image_path = paramParser.getParameter("personal_image_path");
			String customer_type_id = paramParser.getParameter("customer_type_id");
			String created_date = paramParser.getParameter("created_date");
			String last_modified_date = paramParser.getParameter("last_modified_date");
			String created_by = paramParser.getParameter("created_by");
			String last_modified_by = paramParser.getParameter("last_modified_by");

			
			// Long.parseLong accepts ids beyond int range. For example "3000000000" parses here,
			// whereas Integer.parseInt would reject it.
			customers.setCustomerId(Long.parseLong(customer_id));
			customers.setCustomerName(customer_name);
			customers.setAddress(address);
			customers.setAddress2(address2);
			customers.setState(state);
			customers.setCity(city);
			customers.setZipCode(zip_code);
			customers.setCellPhone(cell_phone);	
			customers.setHomePhone(home_phone);
			customers.setEmail(email);
			customers.setDateOfBirth(date_of_birth);
			// country_id, gender and customer_type_id must each be decimal ints; a missing or
			// non-numeric value stops the method at the first such setter.
			customers.setCountryId(Integer.parseInt(country_id));
			customers.setGender(Integer.parseInt(gender));
			customers.setPassportNumber(passport_number);
			customers.setIdentifyNumber(identify_number);
			customers.setVisaNumber(visa_number);
			customers.setDrivingLicenseNumber(driving_license_number);
			customers.setPersonalImagePath(personal_image_path);
			customers.setCustomerTypeId(Integer.parseInt(customer_type_id));
			// Date.valueOf needs the JDBC form year-month-day joined by dashes, and throws
			// IllegalArgumentException for null or any other layout. Both date parameters are
			// therefore required.
			customers.setCreatedDate(java.sql.Date.valueOf(created_date));
			customers.setLastModifiedDate(java.sql.Date.valueOf(last_modified_date));
			// The audit user ids are parsed as long here, while CompanyTypeHandler parses the same
			// parameters as int.
			customers.setCreatedBy(Long.parseLong(created_by));
			customers.setLastModifiedBy(Long.parseLong(last_modified_by));

			CustomersModel customersModel = CustomersModel.getInstance();
			err = customersModel.addCustomers(customers);
			content = FormatResponse(err, "", "");
		} catch (IOException | IllegalArgumentException ex) {
			// The catch takes IllegalArgumentException, which also covers NumberFormatException (a
			// subclass). A bad number and a malformed date both produce an error response instead
			// of escaping.
			logger.error("CustomersHandler.addCustomers:" + ex.getMessage(), ex);
			content = FormatResponse(err, ex.getMessage(), "");
		}
		return content;
	}

	public String updateCustomers(Map<String, String[]> paramMaps) throws Exception {
		String content = "";
		int err = 0;
		try {
			ParamMapParser paramParser = new ParamMapParser(paramMaps);
			Customers customers = new Customers();
			

			// There is no fallback here, so a missing customer_id fails at parseLong below and the
			// update never reaches the model.
			String customer_id = paramParser.getParameter("customer_id");
			String customer_name = paramParser.getParameter("customer_name");
			String address = paramParser.getParameter("address");
			String address2 = paramParser.getParameter("address2");
			String state = paramParser.getParameter("state");
			String city = paramParser.getParameter("city");
			String zip_code = paramParser.getParameter("zip_code");
			String cell_phone = paramParser.getParameter("cell_phone");
			String home_phone = paramParser.getParameter("home_phone");
			String email = paramParser.getParameter("email");
			String date_of_birth = paramParser.getParameter("date_of_birth");
			String country_id = paramParser.getParameter("country_id");
			String gender = paramParser.getParameter("gender");
			String passport_number = paramParser.getParameter("passport_number");
			String identify_number = paramParser.getParameter("identify_number");
			String visa_number = paramParser.getParameter("visa_number");
			String driving_license_number = paramParser.getParameter("driving_license_number");
			String personal_image_path = paramParser.getParameter("personal_image_path");
			String customer_type_id = paramParser.getParameter("customer_type_id");
			String created_date = paramParser.getParameter("created_date");
			String last_modified_date = paramParser.getParameter("last_modified_date");
			String created_by = paramParser.getParameter("created_by");
			String last_modified_by = paramParser.getParameter("last_modified_by");

			
			// Parsing runs in setter order: the first bad value ends the method, and its message
			// alone is reported.
			customers.setCustomerId(Long.parseLong(customer_id));
			customers.setCustomerName(customer_name);
			customers.setAddress(address);
			customers.setAddress2(address2);
			customers.setState(state);
			customers.setCity(city);
			customers.setZipCode(zip_code);
			customers.setCellPhone(cell_phone);	
			customers.setHomePhone(home_phone);
			customers.setEmail(email);
			customers.setDateOfBirth(date_of_birth);
			customers.setCountryId(Integer.parseInt(country_id));
			customers.setGender(Integer.parseInt(gender));
			customers.setPassportNumber(passport_number);
			customers.setIdentifyNumber(identify_number);
			customers.setVisaNumber(visa_number);
			customers.setDrivingLicenseNumber(driving_license_number);
			customers.setPersonalImagePath(personal_image_path);
			customers.setCustomerTypeId(Integer.parseInt(customer_type_id));
			// As in add, both dates must be in the year-month-day dash form or the update is
			// rejected with IllegalArgumentException.
			customers.setCreatedDate(java.sql.Date.valueOf(created_date));
			customers.setLastModifiedDate(java.sql.Date.valueOf(last_modified_date));
			customers.setCreatedBy(Long.parseLong(created_by));
			customers.setLastModifiedBy(Long.parseLong(last_modified_by));

			CustomersModel customersModel = CustomersModel.getInstance();
			// The model's integer result becomes the response code unchanged.
			err = customersModel.updateCustomers(customers);
			content = FormatResponse(err, "", "");
		} catch (IOException | IllegalArgumentException ex) {
			logger.error("CustomersHandler.updateCustomers:" + ex.getMessage(), ex);
			content = FormatResponse(err, ex.getMessage(), "");
		}
		return content;
	}

	public String deleteCustomers(Map<String, String[]> paramMaps) throws Exception {
		String content = "";
		int err = 0;
		try {
			ParamMapParser paramParser = new ParamMapParser(paramMaps);
			String customer_id = paramParser.getParameter("customer_id");
			CustomersModel customersModel = CustomersModel.getInstance();
			// The id is parsed as long before the model call. Only NumberFormatException and
			// IOException are caught, which is enough since no date is parsed here.
			err = customersModel.deleteCustomers(Long.parseLong(customer_id));
			content = FormatResponse(err, "", "");
		} catch (IOException | NumberFormatException ex) {
			logger.error("CustomersHandler.deleteCustomers :" + ex.getMessage(), ex);
			content = FormatResponse(err, ex.getMessage(), "");
		}
		return content;
	}
	public String getCustomersById(Map<String, String[]> paramMaps) throws Exception{
        String content = "";
        try {
            ParamMapParser paramParser = new ParamMapParser(paramMaps);
            String customer_id = paramParser.getParameter("customer_id");
            CustomersModel customersModel = CustomersModel.getInstance();
            Customers customers = customersModel.getCustomersById(Long.parseLong(customer_id));
            // A found customer is returned as bare Gson JSON with no FormatResponse envelope; a
            // null result serializes as the JSON literal null.
            return new Gson().toJson(customers);
        } catch (IOException | NumberFormatException ex) {
            logger.error("CustomersHandler.getCustomersById :" + ex.getMessage(), ex);
            content = FormatResponse(0, ex.getMessage(), "");
        }
        return content;
        
    }
	/**
	 * Ignores paramMaps and returns the model's full list as a Gson array; only an IOException
	 * produces the code-0 error envelope.
	 */
	public String getListCustomers(Map<String, String[]> paramMaps) throws Exception {
        String content = "";
        try {
            CustomersModel customersModel = CustomersModel.getInstance();
            List<Customers> listCustomers = customersModel.getListCustomers();
            return new Gson().toJson(listCustomers);
        } catch (IOException ex) {
            logger.error("CustomersHandler.getListCustomers :" + ex.getMessage(), ex);
            content = FormatResponse(0, ex.getMessage(), "");
        }
        return content;
    }
}
