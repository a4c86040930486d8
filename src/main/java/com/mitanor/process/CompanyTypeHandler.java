/*
 * Turns request parameter maps into company-type records, passes them to the shared
 * CompanyTypeModel singleton and returns a JSON string. Add, update and delete read parameters
 * through ParamMapParser, convert the numeric fields with Integer.parseInt, call the model and
 * wrap its integer result with the inherited FormatResponse. The two read methods return Gson
 * output of the model's object or list directly on success, and use FormatResponse only when an
 * exception is caught. The handler holds no per-request state, so the one instance from
 * getInstance can serve every caller.
 */
package com.mitanor.process;

import com.google.gson.Gson;
import com.mitanor.common.JsonResponse;
import com.mitanor.common.ParamMapParser;
import com.mitanor.data.CompanyType;
import com.mitanor.model.CompanyTypeModel;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.log4j.Logger;

public class CompanyTypeHandler extends JsonResponse {

	/**
	 * Lazily created single instance, set only inside getInstance while createLock_ is held.
	 */
	private static CompanyTypeHandler _instance = null;
	private static final Lock createLock_ = new ReentrantLock();
	protected final Logger logger = Logger.getLogger(getClass());

	private CompanyTypeHandler() {
	}

	/**
	 * The outer null test skips locking once the instance exists. The inner test, made under the
	 * lock, stops two threads that both saw null from each building a handler.
	 */
	public static CompanyTypeHandler getInstance() {
		if (_instance == null) {
			createLock_.lock();
			try {
				if (_instance == null) {
					_instance = new CompanyTypeHandler();
				}
			} finally {
				// Unlocking in finally keeps the lock from staying held if the constructor throws.
				createLock_.unlock();
			}
		}

		return _instance;
	}
	
	public String addCompanyType(Map<String, String[]> paramMaps) throws Exception {
        String content = "";
        // err stays 0 unless the model call returns, so a parsing failure is reported with code 0
        // and the exception text.
        int err = 0;
        try {
            ParamMapParser paramParser = new ParamMapParser(paramMaps);            
            
            
            String company_type_name = paramParser.getParameter("company_type_name");
            String created_date = paramParser.getParameter("created_date");
            String last_modified_date = paramParser.getParameter("last_modified_date");
            String created_by = paramParser.getParameter("created_by");
            String last_modified_by = paramParser.getParameter("last_modified_by");


            CompanyType companytype = new CompanyType();
            
            
            companytype.setCompanyTypeName(company_type_name);
            // Integer.parseInt throws NumberFormatException for a null, empty or non-numeric
            // value. For example "7" gives 7, but "7x" or "3000000000" (beyond int range) fails
            // and is handled by the catch below.
            companytype.setCreatedBy(Integer.parseInt(created_by));
            companytype.setLastModifiedBy(Integer.parseInt(last_modified_by));
            
            
            CompanyTypeModel companyTypeModel = CompanyTypeModel.getInstance();
            err = companyTypeModel.addCompanyType(companytype);
            // A model result is reported through FormatResponse with empty message and data parts,
            // whatever its value.
            content = FormatResponse(err, "", "");
        } catch (IOException | NumberFormatException ex) {
            // Only IOException and NumberFormatException become a response here. Any other
            // exception leaves through the throws clause to the caller.
            logger.error("CompanyTypeHandler.addCompanyType:" + ex.getMessage(), ex);
            content = FormatResponse(err, ex.getMessage(), "");
        }
        return content;
    }
	
	public String updateCompanyType(Map<String, String[]> paramMaps) throws Exception {
        String content = "";
        int err = 0;
        try {
            ParamMapParser paramParser = new ParamMapParser(paramMaps);

            String company_type_id = paramParser.getParameter("company_type_id");
            String company_type_name = paramParser.getParameter("company_type_name");
            String created_date = paramParser.getParameter("created_date");
            String last_modified_date = paramParser.getParameter("last_modified_date");
            String created_by = paramParser.getParameter("created_by");
            String last_modified_by = paramParser.getParameter("last_modified_by");


            CompanyType company_type = new CompanyType();

            // The id is parsed before any other setter. A bad company_type_id therefore fails
            // first, and created_by and last_modified_by must also be numeric for the update to
            // reach the model.
            company_type.setCompanyTypeId(Integer.parseInt(company_type_id));
            company_type.setCompanyTypeName(company_type_name);
            company_type.setCreatedBy(Integer.parseInt(created_by));
            company_type.setLastModifiedBy(Integer.parseInt(last_modified_by));
            
            CompanyTypeModel companyTypeModel = CompanyTypeModel.getInstance();
            err = companyTypeModel.updateCompanyType(company_type);
            content = FormatResponse(err, "", "");
        } catch (IOException | NumberFormatException ex) {
            logger.error("CompanyTypeHandler.updateCompanyType:" + ex.getMessage(), ex);
            content = FormatResponse(err, ex.getMessage(), "");
        }
        return content;
    }
	public String deleteCompanyType(Map<String, String[]> paramMaps) throws Exception {
        String content = "";
        int err = 0;
        try {
            ParamMapParser paramParser = new ParamMapParser(paramMaps);
            String company_type_id = paramParser.getParameter("company_type_id");
            CompanyTypeModel companyTypeModel = CompanyTypeModel.getInstance();
            // The id is parsed inside the call, so a non-numeric id never reaches the model and
            // err is still 0 in the catch.
            err = companyTypeModel.deleteCompanyType(Integer.parseInt(company_type_id));
            content = FormatResponse(err, "", "");
        } catch (IOException | NumberFormatException ex) {
            logger.error("CompanyTypeHandler.deleteCompanyType:" + ex.getMessage(), ex);
            content = FormatResponse(err, ex.getMessage(), "");
        }
        return content;
    }
	
	 public String getCompanyTypeById(Map<String, String[]> paramMaps) throws Exception {
	        String content = "";
	        try {
	            ParamMapParser paramParser = new ParamMapParser(paramMaps);
	            String company_type_id = paramParser.getParameter("company_type_id");
	            CompanyTypeModel companyTypeModel = CompanyTypeModel.getInstance();
	            CompanyType company_type = companyTypeModel.getCompanyTypeById(Integer.parseInt(company_type_id));
	            // On success the caller gets the record's bare Gson JSON, not a FormatResponse
	            // envelope, so success and error responses differ in shape. A null record
	            // serializes as the JSON literal null.
	            return new Gson().toJson(company_type);
	        } catch (IOException | NumberFormatException ex) {
	            logger.error("CompanyTypeHandler.getCompanyTypeById:" + ex.getMessage(), ex);
	            // No model result exists on this path, so the code passed is fixed at 0.
	            content = FormatResponse(0, ex.getMessage(), "");
	        }
	        return content;
	    }
	
	/**
	 * paramMaps is never read; the whole list comes straight from the model.
	 */
	public String getListCompanyType(Map<String, String[]> paramMaps) throws Exception {
        String content = "";
        try {
            CompanyTypeModel companyTypeModel = CompanyTypeModel.getInstance();
            List<CompanyType> listCompanyType = companyTypeModel.getListCompanyType();
            return new Gson().toJson(listCompanyType);
        } catch (IOException ex) {
            logger.error("CompanyTypeHandler.getListCompanyType:" + ex.getMessage(), ex);
            // Only an IOException is caught here, so the envelope carries code 0 and its message.
            content = FormatResponse(0, ex.getMessage(), "");
        }
        return content;
    }

}
