/*
 * Loads the sensitive-word data kept through SharePreUtils: a comma-separated word list, a
 * comma-separated nickname list and a regex string. load must run before the getters, which
 * otherwise return null. load splits each list into a set and builds each set into a trie of
 * nested HashMaps, where each Character key leads to a child node and an isEnd value of 1 marks a
 * node that ends a word. An exception inside load is printed and leaves the fields not yet set as
 * they were.
 */
package com.cydero.library.dobyfunction.sensitiveword;

import android.text.TextUtils;

import com.welraro.android.sdk.util.SharePreUtils;
import com.welraro.android.sdk.util.XiuLog;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 *敏感词库初始化
 */
public class SensitiveWordInit {
	
	private String charset = "GBK"; // 敏感字字符集
	private HashMap wordTree; // 敏感词库树
	private HashMap nickNameTree; // 昵称敏感词树
	private String regex; // 敏感字正则表达式

	SensitiveWordInit() {

	}

	public void load(){
		try {
			Set<String> keyWordSet = loadKeyWords(); // 读取敏感词库
            Set<String> nickNameSet = loadNickNames(); // 读取昵称敏感词库
           	regex = SharePreUtils.getString5("regular", "regular", "");

            // Both loaders return a set, possibly empty, so both trees are built; an empty set
            // gives an empty root map, against which nothing matches.
            if (keyWordSet != null) {
                buildWordTree(keyWordSet); // 构建敏感词树
            }
            
            if (nickNameSet != null) {
                buildNickNameTree(nickNameSet); // 构建昵称敏感词树
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
	}
	
	public String getRegex() {
		return this.regex;
	}
	
	public HashMap getWordTree() {
		return this.wordTree;
	}
	
	public HashMap getNickNameTree() {
		return this.nickNameTree;
	}
	
    /**
     * 传入敏感字集合构造成敏感字树
     *
     * @param keyWordSet 敏感字集合
     */
    private void buildWordTree(Set<String> keyWordSet) {
    	 // 数据量少，初始为小容量
    	wordTree = new HashMap(keyWordSet.size());
    	Map nowMap;
        Map<String, String> newWorMap;
        // The root map itself gets no isEnd entry, so no zero-length match can ever be reported.
        for (String word : keyWordSet) {
        	nowMap = wordTree;
            for (int i = 0; i < word.length(); i++) {
            	char keyChar = word.charAt(i);
            	// Reuses a node shared by an earlier word with the same prefix; for example ab and
            	// abc share the a and b nodes.
            	Object tempMap = nowMap.get(keyChar);
            	 if (tempMap != null) { 
            		 nowMap = (Map) tempMap;
            	 } else {
            		 newWorMap = new HashMap<>();
                     // New nodes start at 0, only the final character of a word sets 1, and
                     // nothing resets it, so adding abc after ab leaves b marked as an end.
                     newWorMap.put("isEnd", "0");     // 不是最后一个
                     nowMap.put(keyChar, newWorMap);
                     nowMap = newWorMap;
                 }
            	 
            	 if (i == word.length() - 1) {
                     nowMap.put("isEnd", "1");    // 最后一个
                 }
            }
        }
    }

    /**
     * 传入昵称敏感词集合构造成敏感字树
     *        
     * @param nickNameSet 昵称敏感词集合
     */
    private void buildNickNameTree(Set<String> nickNameSet) {
    	// Same construction as buildWordTree, applied to the nickname set and kept in its own root
    	// map.
    	nickNameTree = new HashMap(nickNameSet.size());
    	Map nowMap;
        Map<String, String> newWorMap;
    	for (String word : nickNameSet) {
    		nowMap = nickNameTree;
            for (int i = 0; i < word.length(); i++) {
            	char keyChar = word.charAt(i);
            	Object tempMap = nowMap.get(keyChar);
            	 if (tempMap != null) {
            		 nowMap = (Map) tempMap;
            	 } else {
            		 newWorMap = new HashMap<>();
                     newWorMap.put("isEnd", "0");     // 不是最后一个
                     nowMap.put(keyChar, newWorMap);
                     nowMap = newWorMap;
                 }
            	 
            	 if (i == word.length() - 1) {
                     nowMap.put("isEnd", "1");    // 最后一个
                 }
            }
    	}
    }
    
    /**
     * 读取敏感词库，将敏感词放入HashSet中
     * @return Set<String>
     * @throws Exception
     */
    private Set<String> loadKeyWords() throws Exception {
        Set<String> keyWordSet = new HashSet<>();
        String text = SharePreUtils.getString5("keyWord", "keyWord", "");
        if (TextUtils.isEmpty(text)) {
            XiuLog.info("readChatdSensitiveWordFile", "敏感词库不存在");
        } else {
            // split drops trailing empty strings but keeps inner ones, so a,,b yields an empty
            // entry, which adds nothing to the tree because the inner loop never runs; duplicate
            // words collapse in the set.
            Collections.addAll(keyWordSet, text.split(","));
        }

        return keyWordSet;
    }
    
    /**
     * 读取昵称敏感词库
     * @return Set<String>
     * @throws Exception
     */
    private Set<String> loadNickNames() throws Exception {
        Set<String> keyWordSet = new HashSet<>();
        String text = SharePreUtils.getString5("nickName", "nickName", "");
        if (TextUtils.isEmpty(text)) {
            XiuLog.info("readNickNameSensitiveWordFile", "敏感词库不存在");
        } else {
            Collections.addAll(keyWordSet, text.split(","));
        }
        
        return keyWordSet;
    }

}
