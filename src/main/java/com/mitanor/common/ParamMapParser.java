/*
 * Returns the first value stored under a key in a map of string arrays, or a default when no value
 * exists.
 */
package com.mitanor.common;

import java.util.Map;

public class ParamMapParser {
	
	private Map<String,String[]> _map = null;
	
	public ParamMapParser(Map<String,String[]> map) {
		_map = map;
	}
	
	public String getParameter(final String key) {
		return getParameter(key,"");
	}
	
	public String getParameter(final String key, final String defaultValue) {
		if (_map != null) {
			if (_map.containsKey(key)) {
				String[] arrValue = _map.get(key);
				// Null or empty arrays fall through to the default.
				if (arrValue != null && arrValue.length > 0) {
					return arrValue[0];
				}
			}
		}
		return defaultValue;
	}
	
}
