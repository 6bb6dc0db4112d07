package com.obdevex.xianriversysmanager.model.bean;

/**
 * A finished patrol in groups: the same shape as an unfinished patrol's reply.
 */
public class QueryLastlatLonBean extends UnFinishRiverBean {
}
