package com.obdevex.xianriversysmanager.model.bean;

/**
 * The user's rivers (outlines as [lon, lat] rings) and their monitoring stations (WGS-84): the same
 * shape as the home map's reply.
 */
public class MyRiverBean extends HomeBean {
}
