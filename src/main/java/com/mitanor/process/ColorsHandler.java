/*
 * Maps color requests given as form parameters onto the ColorsModel singleton. Add and update
 * build a Colors object field by field, while delete and the lookup take only a color_id. Write
 * methods return FormatResponse text around the model's result code, and read methods return Gson
 * JSON. IOException and NumberFormatException become error responses, and anything else
 * propagates. The handler is a lazily created singleton guarded by a lock, with a recheck after
 * locking.
 */
package com.mitanor.process;

import com.google.gson.Gson;
import com.mitanor.common.JsonResponse;
import com.mitanor.common.ParamMapParser;
import com.mitanor.data.Colors;
import com.mitanor.model.ColorsModel;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.log4j.Logger;

public class ColorsHandler extends JsonResponse {
	private static ColorsHandler _instance = null;
	private static final Lock createLock_ = new ReentrantLock();
	protected final Logger logger = Logger.getLogger(getClass());

	/**
	 * The constructor is private, so instances come only from getInstance.
	 */
	private ColorsHandler() {
	}

	public static ColorsHandler getInstance() {
		if (_instance == null) {
			createLock_.lock();
			try {
				if (_instance == null) {
					_instance = new ColorsHandler();				
				}
			} finally {
				createLock_.unlock();
			}
		}
		return _instance;
	}

	/**
	 * Builds a new Colors with no id and null dates, stores it through the model, and returns
	 * FormatResponse around the model's result code.
	 */
	public String addColors(Map<String, String[]> paramMaps) throws Exception {
		String content = "";
		int err = 0;
		try {

			ParamMapParser paramParser = new ParamMapParser(paramMaps);
			Colors colors = new Colors();

			String color_name = paramParser.getParameter("color_name");
			paramParser.getParameter("created_date");
			paramParser.getParameter("last_modified_date");
			String created_by = paramParser.getParameter("created_by");
			String last_modified_by = paramParser.getParameter("last_modified_by");

			colors.setColorName(color_name);
			colors.setCreatedDate(null);
			colors.setLastModifiedDate(null);
			// An empty audit id becomes 0, and any other value must parse as a long. For example,
			// "42" gives 42, while "abc" throws NumberFormatException and produces an error
			// response.
			colors.setCreatedBy("".equals(created_by) ? 0 : Long.parseLong(created_by));
			colors.setLastModifiedBy("".equals(last_modified_by) ? 0 : Long.parseLong(last_modified_by));

			ColorsModel colorsModel = ColorsModel.getInstance();
			err = colorsModel.addColors(colors);
			content = FormatResponse(err, "", "");

		} catch (IOException | NumberFormatException ex) {
			logger.error("ColorsHandler.addColors:" + ex.getMessage(), ex);
			// err keeps its starting value of 0 whenever the exception comes before the model
			// call, and that includes every NumberFormatException in this method.
			content = FormatResponse(err, ex.getMessage(), "");
		}

		return content;
	}
	
	/**
	 * Builds the object the same way as addColors, with the id added.
	 */
	public String updateColors(Map<String, String[]> paramMaps) throws Exception {

		String content = "";
		int err = 0;
		try {
			ParamMapParser paramParser = new ParamMapParser(paramMaps);
			Colors colors = new Colors();

			String color_id = paramParser.getParameter("color_id");
			String color_name = paramParser.getParameter("color_name");
			paramParser.getParameter("created_date");
			paramParser.getParameter("last_modified_date");
			String created_by = paramParser.getParameter("created_by");
			String last_modified_by = paramParser.getParameter("last_modified_by");

			// An empty or non-numeric color_id fails here, before the model is called, so the
			// error response carries err 0.
			colors.setColorId(Integer.parseInt(color_id));
			colors.setColorName(color_name);
			colors.setCreatedDate(null);
			colors.setLastModifiedDate(null);
			colors.setCreatedBy("".equals(created_by) ? 0 : Long.parseLong(created_by));
			colors.setLastModifiedBy("".equals(last_modified_by) ? 0 : Long.parseLong(last_modified_by));

			ColorsModel colorsModel = ColorsModel.getInstance();
			err = colorsModel.updateColors(colors);
			// Only the result code is returned, and the updated object is not echoed back.
			content = FormatResponse(err, "", "");
		} catch (IOException | NumberFormatException ex) {
			logger.error("ColorsHandler.updateColors:" + ex.getMessage(), ex);
			content = FormatResponse(err, ex.getMessage(), "");
		}
		return content;
	}

	public String deleteColors(Map<String, String[]> paramMaps) throws Exception {

		String content = "";
		int err = 0;
		try {
			ParamMapParser paramParser = new ParamMapParser(paramMaps);
			String color_id = paramParser.getParameter("color_id");
			ColorsModel colorsModel = ColorsModel.getInstance();
			// A null or non-numeric color_id throws NumberFormatException, which is caught below
			// and turned into an error response.
			err = colorsModel.deleteColors(Integer.parseInt(color_id));
			content = FormatResponse(err, "", "");
		} catch (IOException | NumberFormatException ex) {
			logger.error("ColorsHandler.deleteColors :" + ex.getMessage(), ex);
			content = FormatResponse(err, ex.getMessage(), "");
		}
		return content;
	}

	/**
	 * Returns "null" when no color matches. It returns an error response for a non-numeric id or an
	 * IOException.
	 */
	public String getColorsById(Map<String, String[]> paramMaps) throws Exception {
		String content = "";
		try {

			ParamMapParser paramParser = new ParamMapParser(paramMaps);
			String color_id = paramParser.getParameter("color_id");

			ColorsModel colorsModel = ColorsModel.getInstance();
			Colors colors = colorsModel.getColorsById(Integer.parseInt(color_id));

			return new Gson().toJson(colors);
		} catch (IOException | NumberFormatException ex) {
			logger.error("ColorsHandler.getColorsById :" + ex.getMessage(), ex);
			content = FormatResponse(0, ex.getMessage(), "");
		}
		return content;
	}

	/**
	 * An empty list serializes to "[]", while an error response signals an IOException.
	 */
	public String getListColors(Map<String, String[]> paramMaps) throws Exception {
		String content = "";
		try {
			// No parameters are read, so paramMaps does not affect the result.
			ColorsModel colorsModel = ColorsModel.getInstance();
			List<Colors> listColors = colorsModel.getListColors();

			return new Gson().toJson(listColors);
		} catch (IOException ex) {
			logger.error("ColorsHandler.getListColors :" + ex.getMessage(), ex);
			content = FormatResponse(0, ex.getMessage(), "");
		}
		return content;
	}
}
