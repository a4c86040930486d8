/*
 * Maps request parameters onto Country records and routes add, update, delete, lookup by id and
 * listing to the CountryModel singleton, returning JSON strings. Codes, name, phone code and
 * numeric code are all passed on as strings, so country_id is the only value converted, with
 * Integer.parseInt in the update, delete and lookup paths. Write paths wrap the model's integer
 * result with FormatResponse. Read paths return Gson output directly and use FormatResponse only
 * after a caught exception.
 */
package com.mitanor.process;

import com.google.gson.Gson;
import com.mitanor.common.JsonResponse;
import com.mitanor.common.ParamMapParser;
import com.mitanor.data.Country;
import com.mitanor.model.CountryModel;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.log4j.Logger;

public class CountryHandler extends JsonResponse {

	/**
	 * Single shared handler, created on first use by getInstance.
	 */
	private static CountryHandler _instance = null;
	private static final Lock createLock_ = new ReentrantLock();
	protected final Logger logger = Logger.getLogger(getClass());

	private CountryHandler() {
	}

	/**
	 * The unlocked first check avoids taking the lock once the handler exists. The second check
	 * under createLock_ keeps construction to one even when threads race past the first.
	 */
	public static CountryHandler getInstance() {
		if (_instance == null) {
			createLock_.lock();
			try {
				if (_instance == null) {
					_instance = new CountryHandler();
				}
			} finally {
				createLock_.unlock();
			}
		}

		return _instance;
	}

	public String addCountry(Map<String, String[]> paramMaps) throws Exception {
		String content = "";
		// If anything throws before the model returns, err is still 0 when the catch formats the
		// error.
		int err = 0;
		try {
			ParamMapParser paramParser = new ParamMapParser(paramMaps);

			String country_code = paramParser.getParameter("country_code");
			String country_code_iso2 = paramParser.getParameter("country_code_iso2");
			String country_name = paramParser.getParameter("country_name");
			String country_phone_code = paramParser.getParameter("country_phone_code");
			String country_num_code = paramParser.getParameter("country_num_code");

			Country country = new Country();
			
			country.setCountryCode(country_code);
			country.setCountryCodeIso2(country_code_iso2);
			country.setCountryName(country_name);
			country.setCountryPhoneCode(country_phone_code);
			// Nothing in this method parses a number; country_num_code stays a string. A
			// NumberFormatException could therefore only come from code called here.
			country.setCountryNumCode(country_num_code);

			CountryModel countryModel = CountryModel.getInstance();
			err = countryModel.addCountry(country);
			content = FormatResponse(err, "", "");
		} catch (IOException | NumberFormatException ex) {
			// Other exception types are not caught and propagate through the throws clause.
			logger.error("CountryHandler.addCountry:" + ex.getMessage(), ex);
			content = FormatResponse(err, ex.getMessage(), "");
		}
		return content;
	}

	public String updateCountry(Map<String, String[]> paramMaps) throws Exception {
		String content = "";
		int err = 0;
		try {
			ParamMapParser paramParser = new ParamMapParser(paramMaps);
			
			String country_id = paramParser.getParameter("country_id");
			String country_code = paramParser.getParameter("country_code");
			String country_code_iso2 = paramParser.getParameter("country_code_iso2");
			String country_name = paramParser.getParameter("country_name");
			String country_phone_code = paramParser.getParameter("country_phone_code");
			String country_num_code = paramParser.getParameter("country_num_code");

			Country country = new Country();

			// country_id must be a decimal int: "44" becomes 44, while a missing or non-numeric id
			// fails here before the model is called.
			country.setCountryId(Integer.parseInt(country_id));
			country.setCountryCode(country_code);
			country.setCountryCodeIso2(country_code_iso2);
			country.setCountryName(country_name);
			country.setCountryPhoneCode(country_phone_code);
			country.setCountryNumCode(country_num_code);

			CountryModel countryModel = CountryModel.getInstance();
			err = countryModel.updateCountry(country);
			content = FormatResponse(err, "", "");
		} catch (IOException | NumberFormatException ex) {
			logger.error("CountryHandler.updateCountry:" + ex.getMessage(), ex);
			content = FormatResponse(err, ex.getMessage(), "");
		}
		return content;
	}

	public String deleteCountry(Map<String, String[]> paramMaps) throws Exception {
		String content = "";
		int err = 0;
		try {
			ParamMapParser paramParser = new ParamMapParser(paramMaps);
			String country_id = paramParser.getParameter("country_id");
			CountryModel countryModel = CountryModel.getInstance();
			// The id is converted inline, so a bad country_id skips the model and is reported with
			// code 0.
			err = countryModel.deleteCountry(Integer.parseInt(country_id));
			content = FormatResponse(err, "", "");
		} catch (IOException | NumberFormatException ex) {
			logger.error("CountryHandler.deleteCountry:" + ex.getMessage(), ex);
			content = FormatResponse(err, ex.getMessage(), "");
		}
		return content;
	}

	public String getCountryById(Map<String, String[]> paramMaps) throws Exception {
		String content = "";
		try {
			ParamMapParser paramParser = new ParamMapParser(paramMaps);
			String country_id = paramParser.getParameter("country_id");
			CountryModel countryModel = CountryModel.getInstance();
			Country country = countryModel.getCountryById(Integer.parseInt(country_id));
			// A found country is returned as bare Gson JSON with no FormatResponse envelope; a
			// null result becomes the JSON literal null.
			return new Gson().toJson(country);
		} catch (IOException | NumberFormatException ex) {
			logger.error("CountryHandler.getCountryById:" + ex.getMessage(), ex);
			content = FormatResponse(0, ex.getMessage(), "");
		}
		return content;
	}

	/**
	 * Takes paramMaps for a uniform signature but ignores it; only an IOException from the model
	 * is turned into an error envelope.
	 */
	public String getListCountry(Map<String, String[]> paramMaps) throws Exception {
		String content = "";
		try {
			
			CountryModel countryModel = CountryModel.getInstance();
			List<Country> listCountry = countryModel.getListCountry();
			return new Gson().toJson(listCountry);
		} catch (IOException ex) {
			logger.error("CountryHandler.getListCountry:" + ex.getMessage(), ex);
			content = FormatResponse(0, ex.getMessage(), "");
		}
		return content;
	}
}
