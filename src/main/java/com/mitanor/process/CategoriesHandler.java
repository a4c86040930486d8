/*
 * Turns category requests into calls on the CategoriesModel singleton and wraps the results for
 * the caller. Add and update read a JSON body with the shared Gson from JsonResponse, while delete
 * and the lookup read a category_id parameter through ParamMapParser. Write methods return
 * FormatResponse text built from the model's result code, and read methods return the entity or
 * list serialized by a new Gson. IOException and NumberFormatException become error responses, and
 * every other exception propagates out of the method.
 */
package com.mitanor.process;

import com.google.gson.Gson;
import com.mitanor.common.JsonResponse;
import com.mitanor.common.ParamMapParser;
import com.mitanor.data.Categories;
import com.mitanor.model.CategoriesModel;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.log4j.Logger;

public class CategoriesHandler extends JsonResponse {
	private static CategoriesHandler _instance = null;
	private static final Lock createLock_ = new ReentrantLock();
	protected final Logger logger = Logger.getLogger(getClass());

	/**
	 * The constructor is private, so instances come only from getInstance.
	 */
	private CategoriesHandler() {
	}

	public static CategoriesHandler getInstance() {
		if (_instance == null) {
			createLock_.lock();
			try {
				if (_instance == null) {
					_instance = new CategoriesHandler();				
				}
			} finally {
				createLock_.unlock();
			}
		}
		return _instance;
	}

	/**
	 * Returns an empty string when the body parses to null, as Gson does for empty input, because
	 * content is set only after a non-null parse. Malformed JSON raises Gson's
	 * JsonSyntaxException, which is not among the caught types.
	 */
	public String addCategories(String data) throws Exception {
		String content = "";
		int err = 0;
		try {

			Categories categories = JsonResponse.getGson().fromJson(data,  Categories.class);
			
			if (categories != null) {

				CategoriesModel categoriesModel = CategoriesModel.getInstance();
				err = categoriesModel.addCategories(categories);
				content = FormatResponse(err, "", "");

			}
		} catch (IOException | NumberFormatException ex) {
			logger.error("CategoriesHandler.addCategories:" + ex.getMessage(), ex);
			// err is still 0 when the failure comes before the model returns, so the error
			// response carries 0 together with the exception message.
			content = FormatResponse(err, ex.getMessage(), "");
		}

		return content;
	}
	
	/**
	 * The parsed object goes to the model without a null test, and on success the response echoes
	 * it back as JSON in its third argument.
	 */
	public String updateCategories(String data) throws Exception {
		String content = "";
		int err = 0;
		try {

			Categories categories = JsonResponse.getGson().fromJson(data,  Categories.class);

			CategoriesModel categoriesModel = CategoriesModel.getInstance();
			err = categoriesModel.updateCategories(categories);
			content = FormatResponse(err, "", new Gson().toJson(categories));
		} catch (IOException | NumberFormatException ex) {
			logger.error("CategoriesHandler.updateCategories:" + ex.getMessage(), ex);
			content = FormatResponse(err, ex.getMessage(), "");
		}
		return content;
	}

	public String deleteCategories(Map<String, String[]> paramMaps) throws Exception {

		String content = "";
		int err = 0;
		try {
			ParamMapParser paramParser = new ParamMapParser(paramMaps);
			String category_id = paramParser.getParameter("category_id");
			
			CategoriesModel categoriesModel = CategoriesModel.getInstance();
			// A non-numeric or null category_id throws NumberFormatException, which is caught
			// below and turned into an error response.
			err = categoriesModel.deleteCategories(Integer.parseInt(category_id));
			content = FormatResponse(err, "", "");
			
		} catch (IOException | NumberFormatException ex) {
			logger.error("CategoriesHandler.deleteCategories :" + ex.getMessage(), ex);
			content = FormatResponse(err, ex.getMessage(), "");
		}
		return content;
	}

	/**
	 * Returns "null" when no category matches, which is Gson's output for null. It returns an error
	 * response on a non-numeric id or an IOException.
	 */
	public String getCategoriesById(Map<String, String[]> paramMaps) throws Exception {
		String content = "";
		try {

			ParamMapParser paramParser = new ParamMapParser(paramMaps);
			String category_id = paramParser.getParameter("category_id");

			CategoriesModel categoriesModel = CategoriesModel.getInstance();
			Categories categories = categoriesModel.getCategoriesById(Integer.parseInt(category_id));

			return new Gson().toJson(categories);
		} catch (IOException | NumberFormatException ex) {
			logger.error("CategoriesHandler.getCategoriesById:" + ex.getMessage(), ex);
			content = FormatResponse(0, ex.getMessage(), "");
		}
		return content;
	}

	/**
	 * An empty list serializes to "[]", while an error response signals an IOException.
	 */
	public String getListCategories(Map<String, String[]> paramMaps) throws Exception {
		String content = "";
		try {
			// No parameters are read, so paramMaps does not affect the result.
			CategoriesModel categoriesModel = CategoriesModel.getInstance();
			List<Categories> listCategories = categoriesModel.getListCategories();

			return new Gson().toJson(listCategories);
		} catch (IOException ex) {
			logger.error("CategoriesHandler.getListCategories :" + ex.getMessage(), ex);
			content = FormatResponse(0, ex.getMessage(), "");
		}
		return content;
	}
}
