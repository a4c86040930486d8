/*
 * Handles currency requests: it builds Currency records from request parameters, calls the
 * CurrencyModel singleton and returns JSON text. Code, name and symbol are copied as strings. Only
 * currency_id, in update, delete and lookup, goes through Integer.parseInt. Write operations
 * report the model's integer through FormatResponse, while lookup and listing return Gson output
 * directly unless an exception is caught.
 */
package com.mitanor.process;

import com.google.gson.Gson;
import com.mitanor.common.JsonResponse;
import com.mitanor.common.ParamMapParser;
import com.mitanor.data.Currency;
import com.mitanor.model.CurrencyModel;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.log4j.Logger;

public class CurrencyHandler extends JsonResponse {

	/**
	 * Lazily built shared handler; getInstance is the only place it is assigned.
	 */
	private static CurrencyHandler _instance = null;
	private static final Lock createLock_ = new ReentrantLock();
	protected final Logger logger = Logger.getLogger(getClass());

	private CurrencyHandler() {
	}

	/**
	 * A null test outside the lock keeps later calls lock-free, and the repeat test inside it
	 * ensures that racing first calls create one handler.
	 */
	public static CurrencyHandler getInstance() {
		if (_instance == null) {
			createLock_.lock();
			try {
				if (_instance == null) {
					_instance = new CurrencyHandler();
				}
			} finally {
				createLock_.unlock();
			}
		}

		return _instance;
	}

	public String addCurrency(Map<String, String[]> paramMaps) throws Exception {
		String content = "";
		// Remains 0 when an exception occurs before the model returns, and that 0 is what the
		// catch reports.
		int err = 0;
		try {
			ParamMapParser paramParser = new ParamMapParser(paramMaps);
			
			// Nothing is persisted until addCurrency, so creating the record before reading
			// parameters does not change the result.
			Currency currency = new Currency();
			
			String currency_code = paramParser.getParameter("currency_code");
			String currency_name = paramParser.getParameter("currency_name");
			String symbol = paramParser.getParameter("symbol");

			currency.setCurrencyCode(currency_code);
			currency.setCurrencyName(currency_name);
			currency.setSymbol(symbol);
			
			CurrencyModel currencyModel = CurrencyModel.getInstance();
			err = currencyModel.addCurrency(currency);
			// The model's return value is passed through unchanged as the response code.
			content = FormatResponse(err, "", "");
		} catch (IOException | NumberFormatException ex) {
			// Only IOException and NumberFormatException are reported here; other exceptions
			// escape through the throws clause.
			logger.error("CurrencyHandler.addCurrency:" + ex.getMessage(), ex);
			content = FormatResponse(err, ex.getMessage(), "");
		}
		return content;
	}

	public String updateCurrency(Map<String, String[]> paramMaps) throws Exception {
		String content = "";
		int err = 0;
		try {
			ParamMapParser paramParser = new ParamMapParser(paramMaps);
			
			Currency currency = new Currency();
			String currency_id = paramParser.getParameter("currency_id");
			String currency_code = paramParser.getParameter("currency_code");
			String currency_name = paramParser.getParameter("currency_name");
			String symbol = paramParser.getParameter("symbol");

			// currency_id must parse as an int. For example "3" gives 3, but an empty, missing or
			// non-numeric value jumps to the catch before updateCurrency runs.
			currency.setCurrencyId(Integer.parseInt(currency_id));
			currency.setCurrencyCode(currency_code);
			currency.setCurrencyName(currency_name);
			currency.setSymbol(symbol);

			CurrencyModel currencyModel = CurrencyModel.getInstance();
			err = currencyModel.updateCurrency(currency);
			content = FormatResponse(err, "", "");
		} catch (IOException | NumberFormatException ex) {
			logger.error("CurrencyHandler.updateCurrency:" + ex.getMessage(), ex);
			content = FormatResponse(err, ex.getMessage(), "");
		}
		return content;
	}

	public String deleteCurrency(Map<String, String[]> paramMaps) throws Exception {
		String content = "";
		int err = 0;
		try {
			ParamMapParser paramParser = new ParamMapParser(paramMaps);
			String currency_id = paramParser.getParameter("currency_id");
			CurrencyModel currencyModel = CurrencyModel.getInstance();
			// The inline parse means an invalid id never reaches deleteCurrency.
			err = currencyModel.deleteCurrency(Integer.parseInt(currency_id));
			content = FormatResponse(err, "", "");
		} catch (IOException | NumberFormatException ex) {
			logger.error("CurrencyHandler.deleteCurrency :" + ex.getMessage(), ex);
			content = FormatResponse(err, ex.getMessage(), "");
		}
		return content;
	}

	public String getCurrencyById(Map<String, String[]> paramMaps) throws Exception {
		String content = "";
		try {
			ParamMapParser paramParser = new ParamMapParser(paramMaps);
			String currency_id = paramParser.getParameter("currency_id");
			CurrencyModel currencyModel = CurrencyModel.getInstance();
			Currency currency = currencyModel.getCurrencyById(Integer.parseInt(currency_id));
			// Success returns the record's bare Gson JSON rather than a FormatResponse envelope; a
			// null record serializes as null.
			return new Gson().toJson(currency);
		} catch (IOException | NumberFormatException ex) {
			logger.error("CurrencyHandler.getCurrencyById :" + ex.getMessage(), ex);
			content = FormatResponse(0, ex.getMessage(), "");
		}
		return content;
	}

	/**
	 * paramMaps is unused. The catch handles only IOException and reports it with code 0.
	 */
	public String getListCurrency(Map<String, String[]> paramMaps) throws Exception {
		String content = "";
		try {
			CurrencyModel currencyModel = CurrencyModel.getInstance();
			List<Currency> listCurrency = currencyModel.getListCurrency();
			return new Gson().toJson(listCurrency);
		} catch (IOException ex) {
			logger.error("CurrencyHandler.getListCurrency :" + ex.getMessage(), ex);
			content = FormatResponse(0, ex.getMessage(), "");
		}
		return content;
	}
}
