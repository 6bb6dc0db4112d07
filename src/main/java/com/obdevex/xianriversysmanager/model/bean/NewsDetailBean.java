/*
 * Holds one news article from its reply: data wraps the title, creation time, author and content,
 * all read-only strings that stay null when omitted.
 */
package com.obdevex.xianriversysmanager.model.bean;

/**
 * One news article; content is HTML.
 */
public class NewsDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        /**
         * A string, not a parsed date.
         */
        private String createTime;
        private String author;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getAuthor() {
            return author;
        }

        public String getContent() {
            return content;
        }
    }
}
