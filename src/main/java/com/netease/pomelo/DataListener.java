/*
 * Declares an EventListener interface whose one method receives a DataEvent.
 */
package com.netease.pomelo;

import java.util.EventListener;

public interface DataListener extends EventListener{
	public void a(DataEvent e);
}
