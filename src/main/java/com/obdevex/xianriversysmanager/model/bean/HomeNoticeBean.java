/*
 * Holds one page of notices: data carries the page count, the unread count and dataList, with one
 * DataListBean per notice. Apart from state, every field is only read.
 */
package com.obdevex.xianriversysmanager.model.bean;

import java.util.List;

/**
 * One page of notices: total is the page count, count the number of unread notices.
 */
public class HomeNoticeBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int total;
        private int count;
        private List<DataListBean> dataList;

        /**
         * Is 0 when the reply omits it, since int fields default to 0.
         */
        public int getTotal() {
            return total;
        }

        public int getCount() {
            return count;
        }

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public static class DataListBean {
            private String state;
            private String content;
            private String createDate;
            private String msgType;
            private String problemId;
            /**
             * Both ids are kept as text and are null when the reply omits them.
             */
            private String msgId;

            public String getState() {
                return state;
            }

            /**
             * Changes only this object; nothing here sends the new state to the server.
             */
            public void setState(String state) {
                this.state = state;
            }

            public String getContent() {
                return content;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getMsgType() {
                return msgType;
            }

            public String getProblemId() {
                return problemId;
            }

            public String getMsgId() {
                return msgId;
            }
        }
    }
}
