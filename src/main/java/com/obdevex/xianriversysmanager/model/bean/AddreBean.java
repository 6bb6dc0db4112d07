/*
 * Holds one address book row. The five-argument constructor fills every field but index, and only
 * firstWord and index can change afterwards, through their setters.
 */
package com.obdevex.xianriversysmanager.model.bean;

/**
 * One row of the address book: a contact, or an index row holding only its first letter.
 */
public class AddreBean {
    private String TEL;
    private String name;
    private String headerImg;
    private String river;
    private String firstWord;
    /**
     * False unless setIndex is called, even after the five-argument constructor.
     */
    private boolean index;

    /**
     * Leaves every string null and index false.
     */
    public AddreBean() {
    }

    public AddreBean(String TEL, String name, String headerImg, String river, String firstWord) {
        this.TEL = TEL;
        this.name = name;
        this.headerImg = headerImg;
        this.river = river;
        this.firstWord = firstWord;
    }

    public String getTEL() {
        return TEL;
    }

    public String getname() {
        return name;
    }

    public String getheaderImg() {
        return headerImg;
    }

    public String getriver() {
        return river;
    }

    public String getFirstWord() {
        return firstWord;
    }

    public void setFirstWord(String firstWord) {
        this.firstWord = firstWord;
    }

    public boolean isIndex() {
        return index;
    }

    public void setIndex(boolean index) {
        this.index = index;
    }
}
