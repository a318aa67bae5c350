package com.callador.mm.init.comp;

import java.util.Map;

/**
 * 测试元件
 */
public interface ThComp {

	/**
	 * 取內容
	 * @return
	 */
    public String getVal();
    
    /**
	 * 發生錯誤訊息
	 * 
	 * @return
	 */
	public Map<String, Object> getError();
}
