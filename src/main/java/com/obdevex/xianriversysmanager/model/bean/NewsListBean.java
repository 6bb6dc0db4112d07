/*
 * Holds one page of news: data wraps DataBeanX, with the page count and a list of DataBean
 * entries, each a headline with its id, author, time and image link.
 */
package com.obdevex.xianriversysmanager.model.bean;

import java.util.List;

/**
 * One page of news; total is the page count.
 */
public class NewsListBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private int total;
        private List<DataBean> data;

        /**
         * Is 0 when the reply omits it, since int fields default to 0.
         */
        public int getTotal() {
            return total;
        }

        public List<DataBean> getData() {
            // Returned as is, so a caller's edits change this object's list.
            return data;
        }

        public static class DataBean {
            private String id;
            private String title;
            private String author;
            private String createTime;
            private String imgLink;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getAuthor() {
                return author;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getImgLink() {
                return imgLink;
            }
        }
    }
}
