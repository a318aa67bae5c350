/*
 * Implements ThComp with fixed values: getVal returns a constant string, and getError builds a new
 * map on every call.
 */
package com.callador.mm.init.comp;

import java.util.HashMap;
import java.util.Map;

/**
 * testImpl
 */
public class ThCompImpl implements ThComp {

	@Override
	public Map<String, Object> getError() {
		Map<String, Object> map = new HashMap<>();
		Map<String, Object> subMap = new HashMap<>();
		subMap.put("code", "0000");
		subMap.put("msg", "成功");
		subMap.put("des", "執行成功");
		// The outer map is keyed by the code, so "0000" maps to its code, msg and des detail map.
		map.put("0000", subMap);
		return map;
	}
	 
	@Override
	public String getVal() {		
		return "this is thComp val";
	}

}
