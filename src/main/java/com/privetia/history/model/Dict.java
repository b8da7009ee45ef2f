/*
 * Holds one dictionary entry: an id, a headword, its gloss, a usage text and an example, plus a
 * version and a term index. Every string field starts as a single space except useMethod, which
 * starts empty. The usage text is stored raw and is only reformatted when it is read through
 * getUseMethod.
 */
package com.privetia.history.model;

import android.text.TextUtils;

public class Dict {
    private String id = " ";
    // 词条
    private String english = " ";
    // 注释
    private String chinese = " ";
    private String useMethod = "";
    private String example = " ";

    private int version;
    private int termIndex;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEnglish() {
        return english;
    }

    public void setEnglish(String english) {
        this.english = english;
    }

    public String getChinese() {
        return chinese;
    }

    public void setChinese(String chinese) {
        this.chinese = chinese;
    }

    public String getUseMethod() {
        // A null or empty usage text yields "". Otherwise each "---" becomes a blank line, so
        // "a---b" is returned as "a\n\nb". If the replacement throws, the stack trace is printed
        // and "" is returned.
        if (TextUtils.isEmpty(useMethod)) {
            return "";
        }
        String wanzhengshuyi = "";
        try {
            wanzhengshuyi = useMethod.replaceAll("---", "\n\n");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return wanzhengshuyi;
    }

    public void setUseMethod(String useMethod) {
        this.useMethod = useMethod;
    }

    public String getExample() {
        return example;
    }

    public void setExample(String example) {
        this.example = example;
    }

    public int getTermIndex() {
        return termIndex;
    }

    public void setTermIndex(int termIndex) {
        this.termIndex = termIndex;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

}
