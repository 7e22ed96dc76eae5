/*
 * Debug-gated wrapper around Android logging: initDebug sets one process-wide flag, and eLog and
 * logNormal drop every message until it is true, then write long messages in chunks of 2000
 * characters.
 */
package com.lannerio.sent.basic.utils;

import android.util.Log;

public class DebugModel
{
	private static boolean m_is_debug = false;
	
	public static void initDebug(boolean is_debug)
	{
		m_is_debug = is_debug;
	}
	
	
	public static boolean isDebug() {
		return m_is_debug;
	}
	
	public static void eLog(String tag, String content)
	{
		if (!m_is_debug)
			return;
		
		// Copying a null content throws here; eLog lets that propagate, while logNormal's
		// surrounding try swallows it.
		String msg = new String(content);
		if (tag == null)
			return;
		if (tag.length() == 0)
			return;
		
		if (msg.length() == 0)
			return;
		
		if (msg.length() <= 2000){
			Log.e(tag, msg);
			return;
		}
		// Chunking example: a 4500-character message logs 2000, then 2000, and the remaining 500
		// goes out after the loop.
		while (msg.length() > 2000){
			String lit = msg.substring(0, 2000);
			msg = msg.substring(2000);
			Log.e(tag, lit);
		}
		Log.e(tag, msg);
		
	}
	
	public static void logNormal(String tag, String content)
	{
		try {
			

		
		if (!m_is_debug)
			return;
		
		String msg = new String(content);
		if (tag == null)
			return;
		if (tag.length() == 0)
			return;
		if (msg.length() == 0)
			return;
		
		if (msg.length() <= 2000){
			Log.i(tag, msg);
			return;
		}
		while (msg.length() > 2000){
			String lit = msg.substring(0, 2000);
			msg = msg.substring(2000);
			Log.i(tag, lit);
		}
		Log.i(tag, msg);
		}catch (Exception e) {
		}
		
	}
	
	public static void logNormal(String content)
	{
		logNormal("feng", content);
	}

}
