/*
 * Holds the chat server id that PomeloIOClient sends when it requests a chat address.
 */
package com.cydero.m95xiu.live2.socket;

public class ChatDomain {

	int serverId;
	
	private ChatDomain(){}
	
	public int getServerId() {
		return serverId;
	}


}
