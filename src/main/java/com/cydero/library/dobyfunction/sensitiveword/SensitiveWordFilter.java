/*
 * Finds sensitive words in text by walking a character trie built by SensitiveWordInit, then masks
 * them. findSensitiveWords moves a start index over the text and asks matchWordLength how long a
 * word begins there. replaceSensitiveWords overwrites every found word with a repeated symbol and
 * finally applies the stored regex through maskSensitiveWords. The trie and regex are read once
 * per instance in the constructor, and getInstance hands all its callers one shared instance.
 */
package com.cydero.library.dobyfunction.sensitiveword;

import android.text.TextUtils;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 敏感字过滤功能类
 */
public class SensitiveWordFilter {

    public static int defaultMatchType = 2;
    /**
     * matchWordLength stops at the first word end only when its argument equals this value, so
     * passing 1 gives the shortest match and any other value, such as defaultMatchType 2, the
     * longest.
     */
    private static int matchType = 1;//1:最小匹配,2:最大匹配
    private Map wordTree = null;
    private Map nickNameTree = null;
    private String regex;
    /**
     * @Fields instance : 单例实例
     */
    private static volatile SensitiveWordFilter instance = null;

    /**
     * 初始化
     */
    public SensitiveWordFilter() {
        SensitiveWordInit init = new SensitiveWordInit();
        init.load();
        regex = init.getRegex();
        nickNameTree = init.getNickNameTree();
        wordTree = init.getWordTree();
    }

    /**
     * 获取实例.
     *
     * @return SensitiveWordFilter
     */
    public static SensitiveWordFilter getInstance() {
        // Double-checked locking: the volatile instance field makes the fully built filter visible
        // to threads that skip the synchronized block.
        if (instance == null) {
            synchronized (SensitiveWordFilter.class) {
                if (instance == null) {
                    instance = new SensitiveWordFilter();
                }
            }
        }

        return instance;
    }

    /**
     * 找到敏感词.
     *
     * @param text    text
     * @param matType matType
     * @return Set<String>
     */
    public Set<String> findSensitiveWords(String text, int matType) {
        Set<String> sensitiveWords = new HashSet<>();
        // After a match, i jumps to the word's last character and the loop increment moves past
        // it, so matches never overlap: with the word ab and text abab, i takes the values 0 then
        // 2, and ab is found twice but stored once in the set.
        for (int i = 0; i < text.length(); i++) {
            int length = matchWordLength(text, i, matType);    //左匹配的判断,返回的是敏感词的长度
            if (length > 0) {    //左边找到一个敏感词,length+i再重新定位到右边
                String word = text.substring(i, i + length);
                i = i + length - 1;
                // 将找到的敏感词存入set中
                sensitiveWords.add(word);
            }
        }
        return sensitiveWords;
    }

    /**
     * 将敏感词替换为符号.
     *
     * @param text text
     * @param type type
     * @param ch   ch
     * @return String
     */
    public String replaceSensitiveWords(String text, int type, String ch) {
        Set<String> sensitiveWords = findSensitiveWords(text, type);
        for (String word : sensitiveWords) {
            String replacement = repeatWord(ch, word.length());
            try {
                // escapeRegex makes the word match literally; if replaceAll still throws, the
                // whole text becomes two asterisks and later words are replaced within that.
                text = text.replaceAll(escapeRegex(word), replacement);
            } catch (Exception e) {
                e.printStackTrace();
                text = "**";
            }
        }
        // The regex masking runs last, on the text with the word replacements already applied.
        return maskSensitiveWords(text);
    }

    /**
     * 将敏感词字符构造成正则规则
     *
     * @param text 字符串
     * @return 处理后的字符串
     */
    public static String escapeRegex(String text) {
        if (!TextUtils.isEmpty(text)) {
            final String[] fbsArr = {"\\", "$", "(", ")", "*", "+", ".", "[", "]", "?", "^", "{", "}", "|"};
            for (String key : fbsArr) {
                if (text.contains(key)) {
                    // Backslash comes first in the array, so the backslashes added for the other
                    // characters are not escaped again; for example a.b becomes a\.b.
                    text = text.replace(key, "\\" + key);
                }
            }
        }
        return text;
    }

    /**
     * 字符重复
     *
     * @param text     text
     * @param countNum countNum
     * @return String
     */
    private String repeatWord(String text, int countNum) {
        // A countNum of 0 or less still returns one copy of text.
        StringBuilder sb = new StringBuilder(text);
        for (int i = 1; i < countNum; i++) {
            sb.append(text);
        }
        return sb.toString();
    }

    /**
     * 敏感词匹配判断
     *
     * @param text      匹配字符串
     * @param beginIn   开始位置
     * @param matchType 敏感词过滤的类型[1:表示最小过滤范围，2:表示最大过滤范围]
     * @return 匹配到的长度，未匹配到敏感词时为0
     */
    public int matchWordLength(String text, int beginIn, int matchType) {
        if (wordTree == null) {
            return 0;
        }
        int matchFlag = 0;//匹配状态 
        boolean endFound = false;//是否经过敏感词结尾
        int endLength = 0;
        Map tempMap = wordTree;
        int i = beginIn;
        fo:
        for (; i < text.length(); i++) {
            char word = text.charAt(i);
            // Character keys lead to child nodes while the String key isEnd holds the marker, so
            // the two never collide; a missing child ends the walk.
            tempMap = (Map) tempMap.get(word);
            if (tempMap != null) {
                matchFlag++;
                if ("1".equals(tempMap.get("isEnd"))) {    //如果到了叶子节点，表示找到了存在的字符
                    endFound = true;
                    endLength = matchFlag;
                    // With the words ab and abc and the text abcd read from 0, the walk marks an
                    // end at length 2; type 1 stops there and returns 2, while type 2 goes on,
                    // marks an end at 3, fails on d and returns 3.
                    if (SensitiveWordFilter.matchType == matchType) {    //若匹配规则为最小过滤，则跳出循环
                        break fo;
                    }
                }
            } else {
                break fo;
            }
        }
        // A path that matched characters but passed no word end, such as ab when only abc is a
        // word, yields 0.
        if (matchFlag < 1 || !endFound) {    //判断是否匹配到敏感词结尾
            matchFlag = 0;    //如果没有匹配到，则默认长度为零
        }
        return endFound ? endLength : matchFlag;
    }

    private String maskSensitiveWords(String content) {
        String nstr = "*********";
        // An empty or null regex leaves the text unchanged.
        if (TextUtils.isEmpty(regex)) {
            return content;
        }
        try {
            nstr = content.replaceAll(regex, "*********");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return nstr;
    }
}
