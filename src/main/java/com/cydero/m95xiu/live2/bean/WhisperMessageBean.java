/*
 * Groups one whisper-chat partner with a read flag, an unread count and the list of exchanged
 * messages. The list starts empty in the constructor and grows only through addMessage.
 */
package com.cydero.m95xiu.live2.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cydero.m95xiu.live2.data.WSChater;

import java.util.ArrayList;
import java.util.List;

/**
 * 私信聊天对象
 */
public class WhisperMessageBean {
	private WSChater chater;
	private int unreadCount;
	private boolean read;

	/**
	 * getMessages returns this list itself, so a caller that modifies it changes this conversation
	 * directly.
	 */
	private List<Message> messages;

	public WhisperMessageBean(WSChater chater){
		this.chater = chater;
		messages = new ArrayList<>();
	}

	public boolean isRead() {
		return read;
	}

	public void setRead(boolean read) {
		this.read = read;
	}

	public WSChater getChater() {
		return chater;
	}

	public List<Message> getMessages() {
		return messages;
	}

	public void addMessage(Message message){
		if (messages != null)
			messages.add(message);
	}

	public int getUnreadCount() {
		return unreadCount;
	}

	public void setUnreadCount(int unreadCount) {
		this.unreadCount = unreadCount;
	}

	/**
	 * One chat line for a multi-type list adapter: itemType picks the row layout, and the optional
	 * title stays null unless set.
	 */
	public static class Message implements MultiItemEntity {

		private int itemType;
		private String content;
		private String title;

		public Message(){}

		public Message(int itemType, String content){
			this.itemType = itemType;
			this.content = content;
		}

		public String getContent() {
			return content;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		@Override
		public int getItemType() {
			return itemType;
		}

	}

}
