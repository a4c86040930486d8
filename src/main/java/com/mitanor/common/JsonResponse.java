package com.mitanor.common;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Base class of the handlers: formats their answers as {"err":err,"msg":msg,"data":data}.
 */
public class JsonResponse {
	private static final Gson gson = new GsonBuilder().serializeNulls().create();

	public static Gson getGson() {
		return gson;
	}

	/**
	 * A null msg is written as null. A non-empty data is JSON text and is embedded as it is; an
	 * empty or null one answers "".
	 */
	protected String FormatResponse(int err, String msg, String data) {
		JsonObject response = new JsonObject();
		response.addProperty("err", err);
		response.addProperty("msg", msg);
		if (data == null || data.isEmpty()) {
			response.addProperty("data", "");
		} else {
			response.add("data", JsonParser.parseString(data));
		}
		return gson.toJson(response);
	}
}
