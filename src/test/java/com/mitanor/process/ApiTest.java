package com.mitanor.process;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mitanor.service.ApiServlet;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;

/**
 * Runs ApiServlet in an embedded Jetty on a free port, once for all tests, and calls it over HTTP.
 */
public abstract class ApiTest {
	private static String base;
	private static final HttpClient client = HttpClient.newHttpClient();

	private static synchronized String base() throws Exception {
		if (base == null) {
			Server server = new Server(0);
			ServletContextHandler context = new ServletContextHandler();
			context.addServlet(ApiServlet.class, "/api/*");
			server.setHandler(context);
			server.start();
			base = "http://127.0.0.1:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/api/";
		}
		return base;
	}

	protected static HttpResponse<String> send(String path, String contentType, String body) throws Exception {
		HttpRequest request = HttpRequest.newBuilder(URI.create(base() + path))
				.header("Content-Type", contentType)
				.POST(HttpRequest.BodyPublishers.ofString(body, StandardCharsets.UTF_8)).build();
		return client.send(request, HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8));
	}

	/** POSTs the names and values as a form and answers the body, parsed as JSON. */
	protected static JsonElement call(String path, Object... nameValues) throws Exception {
		StringBuilder form = new StringBuilder();
		for (int i = 0; i < nameValues.length; i += 2) {
			form.append(i == 0 ? "" : "&").append(nameValues[i]).append('=')
					.append(URLEncoder.encode(String.valueOf(nameValues[i + 1]), StandardCharsets.UTF_8));
		}
		return parse(send(path, "application/x-www-form-urlencoded", form.toString()));
	}

	/** POSTs the JSON body and answers the body, parsed as JSON. */
	protected static JsonObject json(String path, String body) throws Exception {
		return parse(send(path, "application/json", body)).getAsJsonObject();
	}

	private static JsonElement parse(HttpResponse<String> response) {
		assertEquals(200, response.statusCode());
		assertEquals("application/json;charset=utf-8", response.headers().firstValue("Content-Type").get().toLowerCase());
		return JsonParser.parseString(response.body());
	}

	protected static JsonObject object(String path, Object... nameValues) throws Exception {
		return call(path, nameValues).getAsJsonObject();
	}

	/** The new id an add answers in err, checked to be one. */
	protected static long added(String path, Object... nameValues) throws Exception {
		long id = object(path, nameValues).get("err").getAsLong();
		if (id <= 0) {
			throw new AssertionError(path + " answered " + id);
		}
		return id;
	}

	/** The values of field in the rows of a list answer. */
	protected static List<String> ids(JsonElement list, String field) {
		List<String> ids = new ArrayList<>();
		list.getAsJsonArray().forEach(row -> ids.add(row.getAsJsonObject().get(field).getAsString()));
		return ids;
	}

	/** The fields first, then base: a field named twice takes its first value, as the handlers read it. */
	protected static Object[] with(Object[] base, Object... fields) {
		Object[] all = Arrays.copyOf(fields, fields.length + base.length);
		System.arraycopy(base, 0, all, fields.length, base.length);
		return all;
	}

	/** How the handlers' Gson writes the day given as yyyy-mm-dd. */
	protected static JsonElement day(String date) {
		return new Gson().toJsonTree(Date.valueOf(date));
	}

	/** A key no earlier run has used. */
	protected static String unique(String prefix) {
		return prefix + Long.toString(System.nanoTime(), 36);
	}
}
